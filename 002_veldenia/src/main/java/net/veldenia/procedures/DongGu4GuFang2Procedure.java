/*
 * Runs one step of a timed crafting process for a player whose variables have LianGu set and
 * GuFang equal to 544. Each call raises a counter, and every time the counter fills, LianGuJinDu
 * gains one point; at 100 points a random roll decides whether a DONG_GU_4 goes into menu slot 9.
 * The run's state is kept in two places: the player's PLAYER_VARIABLES attachment, and two
 * scoreboard objectives that flag whether each of two mid-run material deliveries was made in menu
 * slots 0-7. Missing the first delivery window ends the run at progress 40, and missing the second
 * ends it at 70. Slots 10-17 hold stacks kept back from the first delivery; a success discards
 * them and a failure hands them back.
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Keeps no state of its own. Everything it reads or writes sits in the player's attachment, the
 * world scoreboard or the open menu, so repeated calls on the same player carry one run forward.
 */
public class DongGu4GuFang2Procedure {
	/**
	 * Returns at once for a null entity. The effect and counter steps run whenever LianGu is true,
	 * but everything else waits for GuFang 544. Non-player entities pass the checks, yet each menu
	 * lookup falls back to an empty stack, so no delivery can match for them.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Reapplies LIAN_GU_ZHONG for 10 ticks at amplifier 0 with the ambient and visible
			// flags false. It is added only on the logical server, while lg_ke below still rises
			// on a client-side call.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts calls while LianGu is set. It is raised before the GuFang test, so
				// it also grows for GuFang values this method never advances.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 544) {
				// Turns the call counter into progress: once lg_ke divided by 20 reaches 1.5,
				// lg_ke resets to 0 and LianGuJinDu rises by one. Progress therefore advances once
				// per fixed run of calls, not every call. Because this step comes before the
				// checks below, a step from 99 to 100 completes in the same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// At exactly 100 the run ends: progress, GuFang and LianGu are cleared before
				// anything else, so later checks in this call see progress 0 and no window or
				// failure branch fires. The roll below happens only if both scoreboard flags read
				// 1.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// both mid-way additions must have been made for the refinement to have a chance
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4, plus 0.0005 per point of liupai_liandao, plus
						// 0.01 per point of LianGuChengGongLv. For example, 200 and 10 give 0.4 +
						// 0.1 + 0.1 = 0.6. Any total of 1 or more always succeeds, since
						// Math.random() stays below 1.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product is placed only when the player has a MenuAccessor menu
							// open. The rest of the success branch runs either way.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Produces a single DONG_GU_4; the count is set to 1 explicitly
								// after the copy.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.DONG_GU_4.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Pushes the slot change to the client view of the open menu.
								_player.containerMenu.broadcastChanges();
							}
							// This branch and the else branch each send their own fixed chat
							// message, only from the server. Passing false shows it as a chat line
							// rather than an action-bar overlay.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), (false));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 8, which adds 0.004 to the
								// chance of later rolls through the formula above.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both delivery flags return to 0, creating the objective first if
								// the scoreboard lacks it, so the next run must make both
								// deliveries again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks kept in slots 10-17 are discarded rather than
							// returned.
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
							// On a failed roll, each of slots 10-17 is handed back: its stack is
							// copied, the copy's count is set to the slot's count, and the copy
							// goes to the player. The fallback to an empty stack gives a count of
							// 0 when no MenuAccessor is open. The copies must be made before the
							// block below empties these slots; reversing the order would return
							// empty stacks.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr71 && _plr71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs71 ? _mArgs71.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr72 && _plr72.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs72 ? _mArgs72.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr73 && _plr73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs73 ? _mArgs73.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr74 && _plr74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs74 ? _mArgs74.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr75 && _plr75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs75 ? _mArgs75.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr76 && _plr76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs76 ? _mArgs76.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr77 && _plr77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs77 ? _mArgs77.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr78 && _plr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs78 ? _mArgs78.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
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
							// Failure costs health in proportion to zhuanshu: with zhuanshu 3 the
							// generic damage is 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 3 it becomes
								// 70, whatever it held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), (false));
							{
								// A failed roll clears both flags the same way a success does.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First delivery window: applies while the first flag is not 1 and progress is 20
				// to 40 inclusive. Slots 0-2 must be empty, and slots 3-7 must hold exact counts:
				// GUCAIYUANSHI 64, H_HAN_BING_CAO 64, YANSHANGGU 1, SHIKEJUN 5, GUCAIYUANSHI 64. A
				// stack of 63 or 65 fails. This check runs before the failure test at 40, so a
				// delivery made while progress is 40 still counts.
				if (getEntityScore("中途加材料1", entity) != 1.0 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& (((entity instanceof Player _plr120 && _plr120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs120 ? _mArgs120.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0)
						&& ((entity instanceof Player _plr123 && _plr123.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs123 ? _mArgs123.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0)
						&& ((entity instanceof Player _plr126 && _plr126.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs126 ? _mArgs126.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0)
						&& ((entity instanceof Player _plr129 && _plr129.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs129 ? _mArgs129.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 64)
						&& ((entity instanceof Player _plr134 && _plr134.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs134 ? _mArgs134.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.H_HAN_BING_CAO.get().asItem()
								&& getAmountInGUISlot(entity, 4) == 64)
						&& ((entity instanceof Player _plr137 && _plr137.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs137 ? _mArgs137.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YANSHANGGU.get() && getAmountInGUISlot(entity, 5) == 1)
						&& ((entity instanceof Player _plr142 && _plr142.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs142 ? _mArgs142.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem() && getAmountInGUISlot(entity, 6) == 5)
						&& ((entity instanceof Player _plr145 && _plr145.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs145 ? _mArgs145.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 7) == 64))
						) ? 1 : 0) == 1) {
					{
						// Setting the flag to 1 stops this window from matching again and keeps
						// the failure at progress 40 from firing.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// A stack in slots 3-7 carrying the ben_ming_gu or lian_gu_shi_bao_liu
					// enchantment at any level is copied into slot n + 10 (3 to 13, up to 7 to
					// 17). The copy is made before slots 0-7 are cleared, so that stack is kept.
					// getOrThrow throws if either enchantment key is missing from the registry.
					if ((entity instanceof Player _plr157 && _plr157.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs157 ? _mArgs157.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0
							|| (entity instanceof Player _plr161 && _plr161.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs161 ? _mArgs161.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) {
						// The copy keeps slot 3's full count, 64 in a matching delivery, and
						// overwrites whatever slot 13 held.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr171 && _plr171.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs171 ? _mArgs171.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same keep rule for slot 4, copied to slot 14.
					if ((entity instanceof Player _plr174 && _plr174.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs174 ? _mArgs174.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0
							|| (entity instanceof Player _plr178 && _plr178.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs178 ? _mArgs178.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr188 && _plr188.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs188 ? _mArgs188.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same keep rule for slot 5, copied to slot 15.
					if ((entity instanceof Player _plr191 && _plr191.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs191 ? _mArgs191.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0
							|| (entity instanceof Player _plr195 && _plr195.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs195 ? _mArgs195.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr205 && _plr205.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs205 ? _mArgs205.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same keep rule for slot 6, copied to slot 16.
					if ((entity instanceof Player _plr208 && _plr208.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs208 ? _mArgs208.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0
							|| (entity instanceof Player _plr212 && _plr212.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs212 ? _mArgs212.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr222 && _plr222.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs222 ? _mArgs222.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same keep rule for slot 7, copied to slot 17.
					if ((entity instanceof Player _plr225 && _plr225.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs225 ? _mArgs225.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0
							|| (entity instanceof Player _plr229 && _plr229.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs229 ? _mArgs229.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr239 && _plr239.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs239 ? _mArgs239.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Consumes the whole delivery by emptying slots 0-7. This must come after the
					// copies above, which read from these slots.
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
				// Second delivery window: applies while the second flag is not 1 and progress is
				// 50 to 70 inclusive. Slot 0 must hold 64 H_HAN_BING_CAO, slot 1 64 ice and slot 2
				// 64 GUCAIYUANSHI, with slots 3-7 empty. Unlike the first delivery, nothing is
				// kept in slots 10-17.
				if (getEntityScore("中途加材料2", entity) != 1.0 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (((entity instanceof Player _plr260 && _plr260.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs260 ? _mArgs260.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.H_HAN_BING_CAO.get().asItem()
								&& getAmountInGUISlot(entity, 0) == 64)
						&& ((entity instanceof Player _plr263 && _plr263.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs263 ? _mArgs263.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.ICE.asItem() && getAmountInGUISlot(entity, 1) == 64)
						&& ((entity instanceof Player _plr266 && _plr266.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs266 ? _mArgs266.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64)
						&& ((entity instanceof Player _plr271 && _plr271.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs271 ? _mArgs271.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _plr274 && _plr274.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs274 ? _mArgs274.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _plr277 && _plr277.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs277 ? _mArgs277.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plr280 && _plr280.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs280 ? _mArgs280.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plr283 && _plr283.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mArgs283 ? _mArgs283.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))
						) ? 1 : 0) == 1) {
					{
						// Marks the second delivery done, which blocks the failure at progress 70.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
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
				// If the first delivery is still missing when progress reaches 40, the run ends
				// with the same damage and hunpo loss as a failed roll. Only exact equality with
				// 40 triggers it; within this method, progress rises one point per step.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), (false));
					// Each kept stack in slots 10-17 is returned whole as a copy before its slot
					// is emptied. Taking the copy first keeps the stack from being lost.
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
						// Ends the run. With progress back at 0, the check for 70 below cannot
						// fire in the same call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// The same failure for the second delivery, checked when progress reaches 70.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), (false));
					// Slots 10-17 may still hold stacks kept from the first delivery, so they are
					// returned here as well.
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
	 * Reads the entity's score on the named objective. It returns 0 when the objective does not
	 * exist, so a flag that was never set reads as not done. When the objective exists,
	 * getOrCreatePlayerScore also adds a score entry for the entity if it has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		int _retval = 0;
		Level level = entity.level();
		final Scoreboard inst = level.getScoreboard();
		final Objective scoreboardObjective = inst.getObjective(score);
		if (scoreboardObjective != null)
			_retval = inst.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return _retval;
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu. It returns 0 when the
	 * entity is not a player or the open menu is not a MenuAccessor, and an empty slot reads as 0
	 * too, since an empty stack's count is 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}

/*
 * Advances one refinement run whose state lives in per-player attached variables and in a
 * scoreboard objective, and settles the outcome in the player's open menu. While LianGu is set,
 * each call to execute renews a short effect and counts up lg_ke. For recipe GuFang 116, that
 * counter feeds the progress value LianGuJinDu one point at a time. Between progress 50 and 70 an
 * exact set of materials in menu slots 3 to 7 sets the 中途加材料 score to 1 and moves the enchanted
 * ones into slots 13 to 17; reaching 70 without that score fails the run. At 100 with the score at
 * 1, a random roll either puts the product in slot 9 or hands slots 10 to 17 back with a penalty.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class FeiGuDunGuWanChengProcedure {
	/**
	 * Meant to be called again and again on the same entity. Each call raises progress by at most
	 * one point, and every outcome depends on values left by earlier calls. It returns at once for
	 * a null entity or when LianGu is false.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect is applied on the server side only, with a 10-tick duration and no
			// particles. Because it is renewed on every call, it lasts only while calls keep
			// arriving within 10 ticks of each other.
			if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
				_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is raised before the recipe check, so it climbs for any GuFang value, but
				// it is turned into progress and reset only for recipe 116.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 116) {
				// Once lg_ke / 20 reaches 1.5, the counter restarts at 0 and progress gains one
				// point, so each point costs a fixed number of calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This is checked right after the increment, so a run that reaches 100 in this
				// call is settled in the same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// Progress, recipe and the LianGu flag are reset before the outcome is
						// worked out, so the run ends whatever the roll gives. With the score not
						// at 1, the run simply ends here with no product and no items returned.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// A score of 1 means the mid-run materials were accepted, which is the only
					// case with a roll.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.7 plus 0.001 per liupai_liandao point plus 0.01
						// per LianGuChengGongLv point. For example, 50 and 5 give 0.7 + 0.05 +
						// 0.05 = 0.8. A sum of 1 or more always succeeds, because Math.random()
						// stays below 1.
						if (Math.random() < (0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Builds a fresh stack of the product, and setCount(1) fixes it at
								// exactly one item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.FEI_GU_DUN_GU.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. The kept materials in slots
								// 10 to 17 are consumed below.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Pushes the slot change to the client view of the open menu.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide()) {
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 here, which raises every later success
								// chance by 0.003.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// Resets the score to 0 so the next run has to add materials
								// again. The objective is created first if it is missing, so the
								// set always has a target.
								double _setval = 0;
								Scoreboard _sc = entity.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so);
								_sco.set((int) _setval);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Empties the kept slots on success. The materials in them are
								// used up, not returned.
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
							// Failed refinement: hand the kept materials back to the player
							if (entity instanceof Player _player) {
								// Each kept slot is copied with its own count, because
								// getAmountInGUISlot reads that same slot; an empty slot yields a
								// count of 0. All eight copies are handed over before the clearing
								// block further down, so returning must stay ahead of clearing or
								// the copies would be empty.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau ? _mau.getSlots().get(10).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau ? _mau.getSlots().get(11).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau ? _mau.getSlots().get(12).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau ? _mau.getSlots().get(13).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau ? _mau.getSlots().get(14).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau ? _mau.getSlots().get(15).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau ? _mau.getSlots().get(16).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau ? _mau.getSlots().get(17).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clears slots 10 to 17 only after every copy has been handed back.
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
							// Generic damage equal to zhuanshu times 10. For example, zhuanshu 2
							// deals 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set outright rather than reduced. With zuida_hunpo 100
								// and zhuanshu 2 it becomes 80, whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide()) {
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							}
							{
								// Resets the score after a failed roll too, matching the success
								// path.
								double _setval = 0;
								Scoreboard _sc = entity.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so);
								_sco.set((int) _setval);
							}
						}
					}
				}
				// Extra materials added mid-refinement (progress 50..70): mark them and move enchanted ones to the kept slots
				if (getEntityScore("中途加材料", entity) != 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
						&& ((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau100 ? _mau100.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 50
								&& (entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau106 ? _mau106.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_ZHU_GU.get()
								&& getAmountInGUISlot(entity, 4) == 1
								&& (entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau112 ? _mau112.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_ZHU_GU.get()
								&& getAmountInGUISlot(entity, 5) == 1
								&& (entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau118 ? _mau118.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_PI_GU.get()
								&& getAmountInGUISlot(entity, 6) == 1
								&& (entity instanceof Player _plr55 && _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau124 ? _mau124.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 7) == 50)) {
					{
						// Setting the score to 1 records that the materials were accepted, and it
						// also stops this block from running again in the same run. Because this
						// block comes before the progress-70 check, materials accepted in the very
						// call that reaches 70 still avoid failure.
						double _setval = 1;
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so);
						_sco.set((int) _setval);
					}
					// A slot's material is kept when it carries either enchantment at any nonzero
					// level. Both lookups use getOrThrow, so the call throws if either enchantment
					// is not registered.
					if (((((entity instanceof Player _plr61 && _plr61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau136 ? _mau136.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							? 1
							: 0) == 1
							|| ((((entity instanceof Player _plr65 && _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau136 ? _mau136.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Copies the slot 3 stack with its own count into slot 13, ten slots
						// higher. Slots 4 to 7 below follow the same mapping.
						ItemStack _setstack = (entity instanceof Player _plr69 && _plr69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau142 ? _mau142.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// This overwrites whatever slot 13 held.
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Slot 4 maps to slot 14, under the same enchantment test.
					if (((((entity instanceof Player _plr75 && _plr75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau148 ? _mau148.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							? 1
							: 0) == 1
							|| ((((entity instanceof Player _plr79 && _plr79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau148 ? _mau148.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr83 && _plr83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau154 ? _mau154.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Slot 5 maps to slot 15.
					if (((((entity instanceof Player _plr89 && _plr89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau160 ? _mau160.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							? 1
							: 0) == 1
							|| ((((entity instanceof Player _plr93 && _plr93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau160 ? _mau160.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr97 && _plr97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau166 ? _mau166.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Slot 6 maps to slot 16.
					if (((((entity instanceof Player _plr103 && _plr103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau172 ? _mau172.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							? 1
							: 0) == 1
							|| ((((entity instanceof Player _plr107 && _plr107.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau172 ? _mau172.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr111 && _plr111.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau178 ? _mau178.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Slot 7 maps to slot 17.
					if (((((entity instanceof Player _plr117 && _plr117.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau184 ? _mau184.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							? 1
							: 0) == 1
							|| ((((entity instanceof Player _plr121 && _plr121.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau184 ? _mau184.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
									? 1
									: 0) == 1))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr125 && _plr125.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau190 ? _mau190.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Clears the input slots only after all five copies are made. Materials that
					// were not copied are used up; the required counts were 50, 1, 1, 1 and 50.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Progress reached 70 without the extra materials: the refinement fails
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// Applies the same penalty as a failed roll at 100, with damage of zhuanshu
					// times 10 and hunpo set from zuida_hunpo.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide()) {
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Returns every kept slot from 10 to 17. copy() keeps each stack's count,
						// and each slot is emptied right after its copy is given.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets the score to 0 so that a new run starts without the mark.
						double _setval = 0;
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so);
						_sco.set((int) _setval);
					}
					{
						// Ends the run. With LianGu false, later calls return right after the
						// first check until something sets it again.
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
	 * Returns the entity's score on the named objective, or 0 when the objective does not exist.
	 * When the objective exists, getOrCreatePlayerScore adds an entry for the scoreboard name if
	 * there is none, so a read can create a score.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard sc = entity.level().getScoreboard();
		Objective sco = sc.getObjective(score);
		if (sco != null)
			return sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), sco).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open menu. It returns 0 for
	 * a non-player, for a menu that is not a MenuAccessor, or for an empty slot. Callers compare
	 * this with exact counts such as 50 or 1, so a larger stack does not match.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mau) {
			ItemStack retval = _mau.getSlots().get(sltid).getItem();
			if (!retval.isEmpty()) {
				return retval.getCount();
			}
		}
		return 0;
	}
}

/*
 * Runs one step of a timed crafting process for a player each time execute is called, keeping its
 * state in the entity's attachment variables and in the 中途加材料 scoreboard objective. While LianGu
 * is set and GuFang is 113, the call counter lg_ke feeds the progress counter LianGuJinDu. Between
 * progress 50 and 70 an exact set of materials in menu slots 3 to 7 sets the score to 1. At 70 a
 * missing score means failure. At 100 a random roll either makes an item in slot 9 or fails,
 * returning slots 10 to 17 and hurting the player.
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
 * There are no fields, so all state lives in the entity's attachment and the world scoreboard, and
 * nothing carries over between calls except through them.
 */
public class BingBaoGuWanChengProcedure {
	/**
	 * Each call is one step, so the process only advances while this is called repeatedly.
	 * Non-player entities still update variables and take damage, but they skip every menu, item
	 * and message step and can never pass the material check.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing runs unless LianGu is true. The completion and failure paths set it false, which
		// is how the process stops.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == true) {
			// The effect lasts 10 ticks at amplifier 0 with no particles, so repeated calls keep
			// renewing it. It is added only on the logical server.
			if (entity instanceof LivingEntity _entLiv && !_entLiv.level().isClientSide())
				_entLiv.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts calls while LianGu is set, even when GuFang is not 113, and it is
				// reset only in the 113 branch below.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// GuFang 113 selects this recipe, and every later step sits inside this check. GuFang
			// = 0, set by completion or failure, therefore stops all progress from the next call
			// on.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang) == 113) {
				// When the threshold first passes depends on lg_ke's type. As a double, 30 / 20 =
				// 1.5 passes at 30. With integer division, 30 / 20 = 1 fails and 40 / 20 = 2 is
				// the first pass.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Each passed threshold adds exactly one progress point, so reaching 100
						// takes 100 threshold crossings.
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion is checked before the material check and the 70 check. Because it
				// resets LianGuJinDu to 0, neither of those can fire in the same call.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) == 100) {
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
					// The outcome roll happens only when the score is 1. If it is anything else at
					// 100, the state above is still reset, but no item is made and nothing is
					// returned.
					if (getEntityScore("中途加材料", entity) == (1d)) {
						// Success chance is 0.7 plus 0.001 per liupai_liandao plus 0.01 per
						// LianGuChengGongLv. For example, 50 and 5 give 0.7 + 0.05 + 0.05 = 0.8.
						// Any total of 1 or more always succeeds, because Math.random() is below
						// 1.
						if ((Math.random()) < (0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							if (entity instanceof Player _player) {
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									// The product goes to slot 9, or to the player's inventory when
									// slot 9 still holds an earlier item.
									ItemStack _setstack = (new ItemStack(VeldeniaModItems.BING_BAO_GU.get())).copy();
									_setstack.setCount(1);
									if (menuAccessor.getSlots().get(9).getItem().isEmpty())
										menuAccessor.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									((Player) entity).containerMenu.broadcastChanges();
								}
							}
							// The chat message is sent only from the logical server.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the chance
								// of later rolls by 0.003.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// Resetting the score to 0 makes the next run require the
								// materials again. If the objective is missing, it is first
								// created as a dummy integer objective.
								final String _objName = "中途加材料";
								Scoreboard _sc = entity.level().getScoreboard();
								Objective _obj = _sc.getObjective(_objName);
								if (_obj == null)
									_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(0);
							}
							// On success, slots 10 to 17 are emptied without being handed back, so
							// any inputs copied there by the material check are used up.
							if (entity instanceof Player _player) {
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
									((Player) entity).containerMenu.broadcastChanges();
								}
							}
						} else {
							// On a failed roll, each of slots 10 to 17 is copied with its current
							// count and given to the player. This must happen before the clearing
							// below, because the copies are read from those slots.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerGetSlot1 && _playerGetSlot1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
										? _mra.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerGetSlot2 && _playerGetSlot2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
										? _mra.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerGetSlot3 && _playerGetSlot3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
										? _mra.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerGetSlot4 && _playerGetSlot4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
										? _mra.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerGetSlot5 && _playerGetSlot5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
										? _mra.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerGetSlot6 && _playerGetSlot6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
										? _mra.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerGetSlot7 && _playerGetSlot7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
										? _mra.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerGetSlot8 && _playerGetSlot8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
										? _mra.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing only after all eight gifts keeps the player from getting
							// both the returned stacks and the slot contents.
							if (entity instanceof Player _player) {
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
									menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
									((Player) entity).containerMenu.broadcastChanges();
								}
							}
							// Failure damage is generic and equals zhuanshu * 10, so zhuanshu 3
							// deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 3 it becomes
								// 70, whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - 10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								final String _objName = "中途加材料";
								Scoreboard _sc = entity.level().getScoreboard();
								Objective _obj = _sc.getObjective(_objName);
								if (_obj == null)
									_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(0);
							}
						}
					}
				}
				// Materials are accepted once per run, only while the score is not 1 and progress
				// is between 50 and 70 inclusive. Counts must be exact: 50 GUCAIYUANSHI in slot 3,
				// 1 BING_REN_GU in slot 4, 10 ice in slot 5, 20 H_HAN_BING_CAO in slot 6 and 50
				// GUCAIYUANSHI in slot 7. For example, 51 in slot 3 is rejected.
				if ((getEntityScore("中途加材料", entity) != (1d))
						&& (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) >= (50d)) && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) <= (70d)))
								&& ((((entity instanceof Player _playerGetSlot9 && _playerGetSlot9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
										? _mra.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (getAmountInGUISlot(entity, 3) == 50))
										&& (((entity instanceof Player _playerGetSlot10 && _playerGetSlot10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
												? _mra.getSlots().get(4).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_REN_GU.get())
												&& (getAmountInGUISlot(entity, 4) == 1))
										&& (((entity instanceof Player _playerGetSlot11 && _playerGetSlot11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
												? _mra.getSlots().get(5).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.ICE.asItem())
												&& (getAmountInGUISlot(entity, 5) == 10))
										&& (((entity instanceof Player _playerGetSlot12 && _playerGetSlot12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
												? _mra.getSlots().get(6).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.H_HAN_BING_CAO.get().asItem())
												&& (getAmountInGUISlot(entity, 6) == 20))
										&& (((entity instanceof Player _playerGetSlot13 && _playerGetSlot13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
												? _mra.getSlots().get(7).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
												&& (getAmountInGUISlot(entity, 7) == 50))))) {
					{
						final String _objName = "中途加材料";
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _obj = _sc.getObjective(_objName);
						if (_obj == null)
							_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// A score of 1 marks the materials as added. Both the 70 check and the
						// outcome roll test this value.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(1);
					}
					// An input carrying ben_ming_gu or lian_gu_shi_bao_liu at any nonzero level is
					// kept by copying it to the slot ten above, here slot 3 to slot 13. The
					// registry lookup throws if either enchantment key is not registered.
					if ((((entity instanceof Player _playerGetEnchant1 && _playerGetEnchant1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mrae
										? _mrae.getSlots().get(3).getItem()
										: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													? 1
													: 0) == 1
							|| (((entity instanceof Player _playerGetEnchant3 && _playerGetEnchant3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mrae
									? _mrae.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
													? 1
													: 0) == 1) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = (entity instanceof Player _playerGetSlot14 && _playerGetSlot14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
										? _mra.getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								// The copy overwrites whatever slot 13 held, and it keeps the
								// input's full count.
								menuAccessor.getSlots().get(13).set(_setstack);
								((Player) entity).containerMenu.broadcastChanges();
							}
						}
					}
					// The same keep rule applies to slot 4, which is copied into slot 14.
					if ((((entity instanceof Player _playerGetEnchant5 && _playerGetEnchant5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mrae
										? _mrae.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													? 1
													: 0) == 1
							|| (((entity instanceof Player _playerGetEnchant7 && _playerGetEnchant7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mrae
									? _mrae.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
													? 1
													: 0) == 1) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = (entity instanceof Player _playerGetSlot15 && _playerGetSlot15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
										? _mra.getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								menuAccessor.getSlots().get(14).set(_setstack);
								((Player) entity).containerMenu.broadcastChanges();
							}
						}
					}
					// The same keep rule applies to slot 5, which is copied into slot 15.
					if ((((entity instanceof Player _playerGetEnchant9 && _playerGetEnchant9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mrae
										? _mrae.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													? 1
													: 0) == 1
							|| (((entity instanceof Player _playerGetEnchant11 && _playerGetEnchant11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mrae
									? _mrae.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
													? 1
													: 0) == 1) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = (entity instanceof Player _playerGetSlot16 && _playerGetSlot16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
										? _mra.getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								menuAccessor.getSlots().get(15).set(_setstack);
								((Player) entity).containerMenu.broadcastChanges();
							}
						}
					}
					// The same keep rule applies to slot 6, which is copied into slot 16.
					if ((((entity instanceof Player _playerGetEnchant13 && _playerGetEnchant13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mrae
										? _mrae.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													? 1
													: 0) == 1
							|| (((entity instanceof Player _playerGetEnchant15 && _playerGetEnchant15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mrae
									? _mrae.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
													? 1
													: 0) == 1) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = (entity instanceof Player _playerGetSlot17 && _playerGetSlot17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
										? _mra.getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								menuAccessor.getSlots().get(16).set(_setstack);
								((Player) entity).containerMenu.broadcastChanges();
							}
						}
					}
					// The same keep rule applies to slot 7, which is copied into slot 17.
					if ((((entity instanceof Player _playerGetEnchant17 && _playerGetEnchant17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mrae
										? _mrae.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
													? 1
													: 0) == 1
							|| (((entity instanceof Player _playerGetEnchant19 && _playerGetEnchant19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mrae
									? _mrae.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
													? 1
													: 0) == 1) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								ItemStack _setstack = (entity instanceof Player _playerGetSlot18 && _playerGetSlot18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra
										? _mra.getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								menuAccessor.getSlots().get(17).set(_setstack);
								((Player) entity).containerMenu.broadcastChanges();
							}
						}
					}
					// All five inputs are emptied only after the copies are made. Unenchanted
					// inputs are consumed, and only the copies in slots 13 to 17 remain to be
					// returned on failure or used up on success.
					if (entity instanceof Player _player) {
						if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
							menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
							((Player) entity).containerMenu.broadcastChanges();
						}
					}
				}
				// This runs after the material check, so materials placed at exactly progress 70
				// still set the score in time to avoid failure here.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) == 70) {
					if (getEntityScore("中途加材料", entity) != (1d)) {
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - 10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
						// Here slots 10 to 17 are returned and cleared in one loop. Each stack is
						// given before its own slot is emptied, so no item is lost between the two
						// steps.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							final String _objName = "中途加材料";
							Scoreboard _sc = entity.level().getScoreboard();
							Objective _obj = _sc.getObjective(_objName);
							if (_obj == null)
								_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(0);
						}
						{
							// Zeroing progress, GuFang and LianGu together stops further steps,
							// because the next call fails the LianGu check.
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
	}

	/**
	 * Returns 0 when the objective does not exist. When it does exist, getOrCreatePlayerScore adds
	 * an entry for the entity's scoreboard name if it had none, so even a read can create a score.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = _scoreboard.getObjective(score);
		if (_scoreboardObjective != null) {
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns 0 for non-players or when the open menu is not a MenuAccessor. Otherwise it returns
	 * the stack count in slot sltid, which is 0 for an empty stack, so callers can compare counts
	 * without checking the item first.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mra) {
			ItemStack _itemStack = _mra.getSlots().get(sltid).getItem();
			if (_itemStack != null)
				return _itemStack.getCount();
		}
		return 0;
	}
}

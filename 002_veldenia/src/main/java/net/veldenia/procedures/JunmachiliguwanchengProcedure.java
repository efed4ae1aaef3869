/*
 * Runs one step of a timed refinement for a player whose LianGu flag is set. Each call refreshes
 * the LIAN_GU_ZHONG effect and counts lg_ke, and for GuFang 131 turns that count into LianGuJinDu
 * progress. Between progress 50 and 70 the player must place an exact set of materials in menu
 * slots 3 to 7; these are taken, enchanted ones are copied into slots 13 to 17, and the per-player
 * 中途加材料 scoreboard score is set to 1 to mark this. Reaching 70 without that mark, or losing a
 * random roll at 100, fails: the player takes damage, hunpo is recomputed and slots 10 to 17 are
 * handed back. Winning the roll at 100 puts the product in slot 9, and both endings clear LianGu,
 * GuFang and progress and reset the score to 0.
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
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * State lives in two places that must stay in step: the PlayerVariables attachment (LianGu,
 * GuFang, lg_ke, LianGuJinDu, hunpo) and the 中途加材料 scoreboard score. Every ending resets both.
 */
public class JunmachiliguwanchengProcedure {
	/**
	 * Returns at once for a null entity. Nothing happens unless LianGu is true, so a call after an
	 * ending clears LianGu is a no-op.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect lasts 10 ticks with amplifier 0, not ambient and without particles. It is
			// re-added on every call while LianGu holds, so it lapses soon after calls stop.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises on every call for any GuFang value. Only the GuFang 131 branch reads
				// it and resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// GuFang 131 is the only recipe handled here. For any other value a call just keeps
			// the effect going and grows lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 131) {
				// Progress advances by one every 30 ticks
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Resetting lg_ke to 0 restarts the count, so progress gains at most one
						// per call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Only the exact value 100 ends the refinement. Progress moves in steps of one, so
				// it cannot skip past 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The state is cleared before the score check, so reaching 100 ends the
						// refinement whatever the score holds. The later checks in this call read
						// LianGuJinDu as 0 and do nothing.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7 plus liupai_liandao times 0.001 plus
						// LianGuChengGongLv times 0.01. For example, 100 and 5 give 0.7 + 0.1 +
						// 0.05 = 0.85. A sum of 1 or more always succeeds, because Math.random()
						// is below 1.
						if (Math.random() < (0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// One unit of CHI_MA_JUN_LI_GU is built fresh for each success.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.CHI_MA_JUN_LI_GU.get()).copy();
								_setstack.setCount(1);
								// Checking slot 9 first keeps an item already there from being
								// overwritten.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the slot edits out to the client view of
								// the menu.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao. Through the formula
								// above, that raises the next success chance by 0.003.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// The objective is created when missing, then the score is set
								// back to 0, so the next refinement must add the midway materials
								// again.
								Entity _ent = entity;
								Scoreboard scoreboard = _ent.level().getScoreboard();
								Objective _sco = scoreboard.getObjective("中途加材料");
								if (_sco == null) {
									_sco = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).set(0);
							}
							// On success the kept copies in slots 10 to 17 are consumed: they are
							// cleared, not returned.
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
							// On failure the kept materials in slots 10-17 are returned to the player
							if (entity instanceof Player _player) {
								// Each slot's stack is copied with its own count, so the original
								// stays in the slot until the clearing step below.
								// getAmountInGUISlot returns 0 when no MenuAccessor menu is open.
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing comes only after all eight copies are handed out. Clearing
							// first would give back empty stacks.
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
							{
								// Damage is zhuanshu times 10, so zhuanshu 3 deals 30 generic
								// damage.
								entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set outright from zuida_hunpo, not reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 3 it becomes
								// 70, however much hunpo the player held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The score resets to 0 here as well, so a failed run leaves no
								// mark behind for the next one.
								Entity _ent = entity;
								Scoreboard scoreboard = _ent.level().getScoreboard();
								Objective _sco = scoreboard.getObjective("中途加材料");
								if (_sco == null) {
									_sco = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).set(0);
							}
						}
					}
				}
				// Materials added between progress 50 and 70 are consumed; enchanted ones are kept in slots 13-17
				if (!(getEntityScore("中途加材料", entity) == 1)) {
					// The window includes both 50 and 70. Once the score is 1 the outer check
					// skips this block, so the materials are taken at most once per refinement.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)) {
						// Counts must match exactly: 50 GUCAIYUANSHI in slot 3, one each of
						// BAI_SHI_GU, HEI_SHI_GU and HUA_SHI_GU in slots 4 to 6, and 50
						// GUCAIYUANSHI in slot 7. A stack of 51 or 2 does not qualify.
						if (((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 50) {
							if (((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.BAI_SHI_GU.get() && getAmountInGUISlot(entity, 4) == 1) {
								if (((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HEI_SHI_GU.get() && getAmountInGUISlot(entity, 5) == 1) {
									if (((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUA_SHI_GU.get() && getAmountInGUISlot(entity, 6) == 1) {
										if (((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 7) == 50) {
											{
												// The score is set to 1 before the progress-70
												// failure check below runs. Materials placed at
												// exactly progress 70 therefore still prevent
												// failure in the same call.
												Entity _ent = entity;
												Scoreboard scoreboard = _ent.level().getScoreboard();
												Objective _sco = scoreboard.getObjective("中途加材料");
												if (_sco == null) {
													_sco = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
												}
												scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).set(1);
											}
											// A stack is kept if either the ben_ming_gu or the
											// lian_gu_shi_bao_liu enchantment has a nonzero level
											// on it. Both keys are looked up in the world's
											// enchantment registry.
											if (((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 || ((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
												// Input slot 3 maps to keep slot 13, and so on up to
												// 7 to 17, one input to each keep slot. Slots 10 to
												// 12 are not written by this step.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 3));
													_menu.getSlots().get(13).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Same keep rule for slot 4, whose copy goes to slot
											// 14.
											if (((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 || ((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 4));
													_menu.getSlots().get(14).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Same keep rule for slot 5, whose copy goes to slot
											// 15.
											if (((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 || ((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 5));
													_menu.getSlots().get(15).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Same keep rule for slot 6, whose copy goes to slot
											// 16.
											if (((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 || ((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 6));
													_menu.getSlots().get(16).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Same keep rule for slot 7, whose copy goes to slot
											// 17.
											if (((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 || ((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = (entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 7));
													_menu.getSlots().get(17).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// The inputs are cleared only after every enchanted
											// stack has been copied, because the copies read these
											// slots.
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												_menu.getSlots().get(3).set(ItemStack.EMPTY);
												_menu.getSlots().get(4).set(ItemStack.EMPTY);
												_menu.getSlots().get(5).set(ItemStack.EMPTY);
												_menu.getSlots().get(6).set(ItemStack.EMPTY);
												_menu.getSlots().get(7).set(ItemStack.EMPTY);
												_player.containerMenu.broadcastChanges();
											}
										}
									}
								}
							}
						}
					}
				}
				// Reaching progress 70 without the midway materials fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料", entity) == 1)) {
					{
						// The same penalty as a lost roll: zhuanshu times 10 damage.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					}
					{
						// As on a lost roll, hunpo becomes zuida_hunpo minus zhuanshu times 10.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					// The failure message is sent only on the server side, so it is not shown
					// twice.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Returns slots 10 to 17 in a loop. Each slot is copied to the player and then
					// emptied before the next one.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							// The copy keeps the slot's own count. Emptying the slot right after
							// prevents the same stack from being returned again.
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score is already not 1 on this path. It is still written as 0, which
						// also creates the objective if it is missing.
						Entity _ent = entity;
						Scoreboard scoreboard = _ent.level().getScoreboard();
						Objective _sco = scoreboard.getObjective("中途加材料");
						if (_sco == null) {
							_sco = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).set(0);
					}
					{
						// Clearing LianGu ends the refinement, so later calls stop at the LianGu
						// check at the top.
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
	 * Returns 0 when the objective does not exist. Otherwise it reads the player's score, and
	 * getOrCreatePlayerScore makes an entry if there was none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective _sco = scoreboard.getObjective(score);
		return _sco != null ? scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sco).get() : 0;
	}

	/**
	 * Returns the stack count in the given slot of the open menu. It gives 0 when the entity is
	 * not a player, when the open menu is not a MenuAccessor, or when the slot holds a null stack.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

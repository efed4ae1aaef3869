/*
 * Advances a timed item-refinement run kept in the player's attached variables, and settles its
 * outcome through the slots of an open menu. While LianGu is set, each call renews an effect and
 * counts lg_ke up; when GuFang is 356, that counter is turned into LianGuJinDu progress. Between
 * 50 and 70 progress, if slots 3–7 are empty, the scoreboard score "中途加材料" is set to 1 and
 * enchanted stacks are moved into slots 12–17. At 70 without that score, or at 100 after a failed
 * random roll, the run fails with damage, a hunpo reset and slots 10–17 handed back; a passing
 * roll at 100 yields one YIN_XUE_GU. On each of those three outcomes the score goes back to 0, and
 * LianGu, LianGuJinDu and GuFang are cleared.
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
 * Stateless holder of static procedure code; all state lives in the entity's attached player
 * variables, the scoreboard and the open menu's slots.
 */
public class YinXueGuGuFang3Procedure {
	/**
	 * One refinement step; the caller decides how often it runs, and every threshold below counts
	 * calls, not time. The world supplies the enchantment registry for the enchantment checks and
	 * the damage-type holder for the damage.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every later step sits inside this check, so once an ending sets LianGu to false, further
		// calls do nothing until something sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// Each call renews a 10-tick effect, so the effect lapses once calls stop for longer
			// than that. The effect is added only on the logical server.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// The counter increments before the GuFang check, so it counts for any active run;
				// only the 356 branch below consumes and resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only runs with GuFang 356 get progress, the mid-step and an ending from this
			// procedure.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 356) {
				// Every 30 ticks the refinement progress advances by one
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) / 20 >= 1.5) {
					{
						// Setting lg_ke back to 0 while adding one to LianGuJinDu makes each
						// progress point cost a fresh count, so progress climbs by at most one per
						// call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Tested right after the increment above, so the call that brings progress from 99
				// to 100 also settles the run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run state is cleared before the outcome is decided. Because
						// LianGuJinDu is now 0, the 50–70 and ==70 checks later in this same call
						// cannot fire.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Reaching 100 with the score not at 1 leaves only the state reset above: no
					// roll, no product, no penalty and no change to the score.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.8 plus 0.002 per liupai_liandao plus 0.01 per
						// LianGuChengGongLv. For example, 50 and 5 give 0.8 + 0.1 + 0.05 = 0.95.
						// Since Math.random() is below 1, any total of 1 or more always succeeds.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Slot 0 is emptied only when its stack carries the ben_ming_gu
							// enchantment at a nonzero level; a non-player or another menu reads
							// as an empty stack, so nothing is removed.
							if ((entity instanceof Player _Skt && _Skt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot ? _mSlot.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true) {
								// The menu is re-read here and then synced to the client with
								// broadcastChanges.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YIN_XUE_GU.get()).copy();
								// The product is always a single item, no matter what the input
								// slots held.
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only on the logical server; false shows it in
							// chat rather than on the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// A successful run adds 2 to liupai_liandao, which raises the
								// success chance of later runs by 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// The objective is created when missing so the score entry can be
								// written. Setting it to 0 makes the next run repeat the mid-step
								// before it can pass the ==70 and ==100 checks.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the stacks held in slots 10–17 (including any moved
							// there by the mid-step) are discarded, not returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
							// A single sync after all eight slots are cleared sends their new
							// contents together.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_player.containerMenu.broadcastChanges();
						} else {
							// Failed refinement: return the stored materials to the player
							if (entity instanceof Player _playerHasItem) {
								// Each of the eight blocks copies one slot (10 to 17), sets the
								// copy's count from getAmountInGUISlot, and gives it to the player
								// or drops it if the inventory is full.
								ItemStack _setstack = ItemStack.EMPTY;
								if (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mh) {
									_setstack = (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMh ? _sltMh.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
									// The count read here is the slot's own stack count, so the
									// player gets back the full stack.
									_setstack.setCount(getAmountInGUISlot(entity, 10));
									ItemHandlerHelper.giveItemToPlayer(_playerHasItem, _setstack);
								}
							}
							if (entity instanceof Player _playerHasItem) {
								ItemStack _setstack = ItemStack.EMPTY;
								if (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mh) {
									_setstack = (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMh ? _sltMh.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 11));
									ItemHandlerHelper.giveItemToPlayer(_playerHasItem, _setstack);
								}
							}
							if (entity instanceof Player _playerHasItem) {
								ItemStack _setstack = ItemStack.EMPTY;
								if (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mh) {
									_setstack = (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMh ? _sltMh.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 12));
									ItemHandlerHelper.giveItemToPlayer(_playerHasItem, _setstack);
								}
							}
							if (entity instanceof Player _playerHasItem) {
								ItemStack _setstack = ItemStack.EMPTY;
								if (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mh) {
									_setstack = (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMh ? _sltMh.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 13));
									ItemHandlerHelper.giveItemToPlayer(_playerHasItem, _setstack);
								}
							}
							if (entity instanceof Player _playerHasItem) {
								ItemStack _setstack = ItemStack.EMPTY;
								if (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mh) {
									_setstack = (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMh ? _sltMh.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 14));
									ItemHandlerHelper.giveItemToPlayer(_playerHasItem, _setstack);
								}
							}
							if (entity instanceof Player _playerHasItem) {
								ItemStack _setstack = ItemStack.EMPTY;
								if (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mh) {
									_setstack = (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMh ? _sltMh.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 15));
									ItemHandlerHelper.giveItemToPlayer(_playerHasItem, _setstack);
								}
							}
							if (entity instanceof Player _playerHasItem) {
								ItemStack _setstack = ItemStack.EMPTY;
								if (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mh) {
									_setstack = (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMh ? _sltMh.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 16));
									ItemHandlerHelper.giveItemToPlayer(_playerHasItem, _setstack);
								}
							}
							if (entity instanceof Player _playerHasItem) {
								ItemStack _setstack = ItemStack.EMPTY;
								if (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mh) {
									_setstack = (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMh ? _sltMh.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 17));
									ItemHandlerHelper.giveItemToPlayer(_playerHasItem, _setstack);
								}
							}
							// Clearing comes after all eight copies have been given; clearing
							// first would hand back empty stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_player.containerMenu.broadcastChanges();
							// Failure damage is 10 per zhuanshu, so zhuanshu 3 deals 30 generic
							// damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not reduced from its current
								// value. With zuida_hunpo 100 and zhuanshu 3 it becomes 70,
								// whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The score is reset so the mid-step is required again on the next
								// run.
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
				// Between 50 and 70 progress with slots 3-7 empty, the mid-refinement material step is marked and protected items are moved to slots 12-17
				if (getEntityScore("中途加材料", entity) != 1) {
					// Inclusive bounds: progress 50 and progress 70 both qualify, so the mid-step
					// check runs on 21 distinct progress values.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// A slot counts as empty only if its item is air and its count is 0. For
						// an entity that is not a player with a MenuAccessor menu open, every slot
						// reads as ItemStack.EMPTY, so the test passes and the score still becomes
						// 1.
						if ((((entity instanceof Player _Skt && _Skt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot) ? (_mSlot.getSlots().get(3).getItem()) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 3) == 0)
								&& ((((entity instanceof Player _Skt && _Skt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot) ? (_mSlot.getSlots().get(4).getItem()) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& (getAmountInGUISlot(entity, 4) == 0))
								&& ((((entity instanceof Player _Skt && _Skt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot) ? (_mSlot.getSlots().get(5).getItem()) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& (getAmountInGUISlot(entity, 5) == 0))
								&& ((((entity instanceof Player _Skt && _Skt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot) ? (_mSlot.getSlots().get(6).getItem()) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& (getAmountInGUISlot(entity, 6) == 0)
								&& (((entity instanceof Player _Skt && _Skt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot) ? (_mSlot.getSlots().get(7).getItem()) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& (getAmountInGUISlot(entity, 7) == 0))) {
							{
								// Once the score is 1, the outer check above stops this block from
								// running again during the same run.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// Slot 2's stack is kept when it has either the ben_ming_gu or the
							// lian_gu_shi_bao_liu enchantment at a nonzero level. The registry
							// lookups throw if either enchantment is not registered.
							if ((entity instanceof Player _Skt && _Skt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot ? _mSlot.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									|| (entity instanceof Player _Skt && _Skt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot ? _mSlot.getSlots().get(2).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
								if (entity instanceof Player _playerHasItem) {
									ItemStack _setstack = ItemStack.EMPTY;
									if (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mh) {
										_setstack = (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMh ? _sltMh.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
										_setstack.setCount(getAmountInGUISlot(entity, 2));
										// The copy overwrites whatever slot 12 held, and it is not
										// merged with it.
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_menu.getSlots().get(12).set(_setstack);
										// Slot 2 is emptied right after its copy is placed, so the
										// stack ends up in slot 12 alone.
										_mh.getSlots().get(2).set(ItemStack.EMPTY);
										_playerHasItem.containerMenu.broadcastChanges();
									}
								}
							}
							// Slots 3 to 7 use the same enchantment test and are mapped to slots
							// 13 to 17 in order, with slot n going to slot n + 10.
							if ((entity instanceof Player _Skt && _Skt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot ? _mSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									|| (entity instanceof Player _Skt && _Skt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot ? _mSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
								if (entity instanceof Player _playerHasItem) {
									ItemStack _setstack = ItemStack.EMPTY;
									if (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mh) {
										_setstack = (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMh ? _sltMh.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
										_setstack.setCount(getAmountInGUISlot(entity, 3));
										// Unlike slot 2, this source slot is not emptied here; the
										// clearing steps after these blocks empty slots 3–7.
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_menu.getSlots().get(13).set(_setstack);
										_playerHasItem.containerMenu.broadcastChanges();
									}
								}
							}
							if ((entity instanceof Player _Skt && _Skt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot ? _mSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									|| (entity instanceof Player _Skt && _Skt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot ? _mSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
								if (entity instanceof Player _playerHasItem) {
									ItemStack _setstack = ItemStack.EMPTY;
									if (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mh) {
										_setstack = (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMh ? _sltMh.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
										_setstack.setCount(getAmountInGUISlot(entity, 4));
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_menu.getSlots().get(14).set(_setstack);
										_playerHasItem.containerMenu.broadcastChanges();
									}
								}
							}
							if ((entity instanceof Player _Skt && _Skt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot ? _mSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									|| (entity instanceof Player _Skt && _Skt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot ? _mSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
								if (entity instanceof Player _playerHasItem) {
									ItemStack _setstack = ItemStack.EMPTY;
									if (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mh) {
										_setstack = (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMh ? _sltMh.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
										_setstack.setCount(getAmountInGUISlot(entity, 5));
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_menu.getSlots().get(15).set(_setstack);
										_playerHasItem.containerMenu.broadcastChanges();
									}
								}
							}
							if ((entity instanceof Player _Skt && _Skt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot ? _mSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									|| (entity instanceof Player _Skt && _Skt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot ? _mSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
								if (entity instanceof Player _playerHasItem) {
									ItemStack _setstack = ItemStack.EMPTY;
									if (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mh) {
										_setstack = (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMh ? _sltMh.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
										_setstack.setCount(getAmountInGUISlot(entity, 6));
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_menu.getSlots().get(16).set(_setstack);
										_playerHasItem.containerMenu.broadcastChanges();
									}
								}
							}
							if ((entity instanceof Player _Skt && _Skt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot ? _mSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									|| (entity instanceof Player _Skt && _Skt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot ? _mSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
								if (entity instanceof Player _playerHasItem) {
									ItemStack _setstack = ItemStack.EMPTY;
									if (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mh) {
										_setstack = (_playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _sltMh ? _sltMh.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
										_setstack.setCount(getAmountInGUISlot(entity, 7));
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_menu.getSlots().get(17).set(_setstack);
										_playerHasItem.containerMenu.broadcastChanges();
									}
								}
							}
							// Slots 3–7 are emptied once the marker is set and any protected
							// stacks have been copied.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(3).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(4).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(5).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(6).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(7).set(ItemStack.EMPTY);
							// A single sync sends the cleared slots 3–7 to the client.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Reaching exactly 70 progress without the "中途加材料" score at 1 fails the
				// refinement. The 50–70 block above runs first in the same call, so if slots 3–6
				// are empty at 70 the score becomes 1 before this check and the failure is
				// avoided. As with the failure at 100, the stacks kept in slots 10–17 go back to
				// the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// The penalty matches the failure at 100: 10 damage per zhuanshu, and hunpo
					// set to zuida_hunpo minus the same amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Slots 10 to 17 are handled in order. Each slot's stack is copied whole and
					// given to the player before that slot is emptied, so the copy still holds the
					// items.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score is reset so the next run has to repeat the mid-step.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu ends the run, so later calls stop at the first check
						// until a new run starts.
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
	 * Reads the entity's score on the named objective, keyed by its scoreboard name.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		// getOrCreatePlayerScore adds an entry for this holder if there is none, so reading also
		// creates the score entry.
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		// A missing objective reads as 0, which the callers treat as "mid-step not done".
		return 0;
	}

	/**
	 * Count of the stack in a slot of the open menu, or 0 when the entity is not a player or the
	 * open menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// The null check only guards the stack; an empty stack returns its count through
			// getCount().
			return _stk != null ? _stk.getCount() : 0;
		}
		return 0;
	}
}

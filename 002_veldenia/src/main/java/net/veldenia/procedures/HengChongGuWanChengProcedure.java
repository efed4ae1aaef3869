/*
 * Runs one step of a timed crafting run for a player whose LianGu flag is set, and it is meant to
 * be called again and again. Each call counts up lg_ke and turns that count into progress in
 * LianGuJinDu; when GuFang is 111 it also settles the run. Shared state lives in the
 * player-variables attachment and in the scoreboard objective "中途加材料", whose score of 1 marks that
 * the mid-run materials were added. Within one call the order is: the outcome at progress 100,
 * then the mid-run material check, then the failure at progress 70.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds the static entry point for this crafting step and two read-only helpers. The helpers read
 * a scoreboard value and a menu slot count.
 */
public class HengChongGuWanChengProcedure {
	/**
	 * Reads and writes the player attachment through entity.getData. It reads slots 3-17 of the
	 * open menu only when the entity is a Player whose containerMenu implements MenuAccessor. A
	 * null entity returns at once. If LianGu is false, nothing at all is changed.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Everything below, including the counter, runs only while LianGu is true, and every
		// branch that ends a run sets it back to false. That makes this flag the switch that stops
		// later calls from doing anything.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect is applied again on every call, with a duration of 10 ticks and no
			// ambient flag or particles. It therefore ends 10 ticks after the last call that
			// applied it, and it is only added on the logical server.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls in the run whatever GuFang is. For values other than 111,
				// this increment and the effect are all that happens.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 111) {
				// Once lg_ke divided by 20 reaches 1.5, progress rises by one and lg_ke starts
				// again from 0, so one progress step takes a fixed number of calls. With a
				// floating lg_ke that is 30 calls. Integer division would need 40, because 30/20
				// gives 1.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Resetting lg_ke in the same block that bumps LianGuJinDu keeps a step to
						// one per threshold crossing. Without the reset, progress would advance on
						// every later call.
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This check comes before the 50-70 and ==70 checks. Because it sets progress back
				// to 0, those later checks cannot fire in the same call. If the score is not 1 at
				// this point, the run only ends with the reset below and gives neither product nor
				// penalty.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Clearing progress, GuFang and LianGu together ends the run for good. The
						// next call then only sees LianGu false and does nothing.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// getEntityScore returns 0 when the objective does not exist yet. An absent
					// objective therefore counts the same as materials not added.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Math.random() returns a value in [0, 1), so the run succeeds when it
						// falls below 0.7 plus 0.001 per liupai_liandao point plus 0.01 per
						// LianGuChengGongLv point. For example, 50 and 5 give 0.7 + 0.05 + 0.05 =
						// 0.8, an 80% chance. Once the sum reaches 1 the roll always succeeds.
						if (Math.random() < (0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// A fresh single-item stack of the product is built for each
								// success, so it shares no state with any slot content.
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.HENG_CHONG_GU.get())).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slot contents to the client
								// side of the open menu.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao. That raises the next
								// run's success chance by 0.003 through the formula above.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// The objective is created if it is missing, and the player's
								// score is set back to 0. This lets the mid-run material check
								// accept a new set in the next run.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// On success, slots 10-17 are emptied without being given back.
								// Any stacks kept there, including the copies placed in 13-17
								// during the run, are used up.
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
							// Each of slots 10-17 is copied at its current count and handed to the
							// player, one block per slot. These copies must be taken before the
							// slots are emptied below, or the player would receive empty stacks.
							if (entity instanceof Player _player) {
								ItemStack _setstack;
								if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_setstack = _menu.getSlots().get(10).getItem();
								} else
									_setstack = ItemStack.EMPTY;
								// Copying detaches the given stack from the slot's own stack.
								// Clearing the slot afterwards then cannot change what the player
								// received.
								_setstack = (_setstack).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack;
								if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_setstack = _menu.getSlots().get(11).getItem();
								} else
									_setstack = ItemStack.EMPTY;
								_setstack = (_setstack).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack;
								if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_setstack = _menu.getSlots().get(12).getItem();
								} else
									_setstack = ItemStack.EMPTY;
								_setstack = (_setstack).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack;
								if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_setstack = _menu.getSlots().get(13).getItem();
								} else
									_setstack = ItemStack.EMPTY;
								_setstack = (_setstack).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack;
								if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_setstack = _menu.getSlots().get(14).getItem();
								} else
									_setstack = ItemStack.EMPTY;
								_setstack = (_setstack).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack;
								if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_setstack = _menu.getSlots().get(15).getItem();
								} else
									_setstack = ItemStack.EMPTY;
								_setstack = (_setstack).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack;
								if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_setstack = _menu.getSlots().get(16).getItem();
								} else
									_setstack = ItemStack.EMPTY;
								_setstack = (_setstack).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack;
								if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_setstack = _menu.getSlots().get(17).getItem();
								} else
									_setstack = ItemStack.EMPTY;
								_setstack = (_setstack).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after all eight copies have been given.
							// Changing that order would lose the items instead of returning them.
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
							// Failure deals generic damage of zhuanshu * 10 to the entity, whether
							// or not it is a player. For example, zhuanshu 3 gives 30 damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set to an absolute value, zuida_hunpo minus zhuanshu *
								// 10, not reduced from its current value. With zuida_hunpo 100 and
								// zhuanshu 3 it becomes 70, whatever it was before the failure.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// On failure the mark is also cleared, so a later run starts with
								// the mid-run material check open again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Between 50 and 70 progress the extra materials in slots 3-7 can be added; this marks the run and moves protected items to slots 13-17
				if ((getEntityScore("中途加材料", entity) != 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
						&& (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
						&& (getAmountInGUISlot(entity, 3) == 50) && (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.BAI_SHI_GU.get())
						&& (getAmountInGUISlot(entity, 4) == 1) && (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.HEI_SHI_GU.get())
						&& (getAmountInGUISlot(entity, 5) == 1) && (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.HUA_SHI_GU.get())
						&& (getAmountInGUISlot(entity, 6) == 1) && (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
						&& (getAmountInGUISlot(entity, 7) == 50)) {
					{
						// Setting the score to 1 is what keeps this block from running twice in
						// one run: the check above needs a score other than 1. It also lets the
						// ==70 failure pass and enables the roll at 100.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// A slot 3-7 stack is kept if it has either of the two enchantments at a
					// non-zero level. getOrThrow throws when either enchantment key is missing
					// from the registry, so both must be registered for this block to run.
					if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack;
							if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
								_setstack = _slotMenu.getSlots().get(3).getItem();
							} else
								_setstack = ItemStack.EMPTY;
							// The kept copy has the count the slot holds at this moment. That is
							// 50 for slots 3 and 7 and 1 for slots 4-6, because the entry check
							// demands those exact counts.
							_setstack = (_setstack).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							// Slot 3 maps to slot 13, and each later input goes ten slots up, up
							// to 7 mapping to 17. set replaces whatever the target slot held
							// before.
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack;
							if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
								_setstack = _slotMenu.getSlots().get(4).getItem();
							} else
								_setstack = ItemStack.EMPTY;
							_setstack = (_setstack).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack;
							if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
								_setstack = _slotMenu.getSlots().get(5).getItem();
							} else
								_setstack = ItemStack.EMPTY;
							_setstack = (_setstack).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack;
							if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
								_setstack = _slotMenu.getSlots().get(6).getItem();
							} else
								_setstack = ItemStack.EMPTY;
							_setstack = (_setstack).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack;
							if (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu) {
								_setstack = _slotMenu.getSlots().get(7).getItem();
							} else
								_setstack = ItemStack.EMPTY;
							_setstack = (_setstack).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The inputs are cleared only after the protected ones have been copied up.
					// Clearing first would leave nothing to copy.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// The extra-material check above runs earlier in the same call, so materials added
				// on the call where progress reaches 70 still prevent this failure. Reaching 70
				// without the flag fails the run with the same damage and hunpo penalty as a
				// failed roll, and likewise the stacks kept in slots 10-17 go back to the player.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) && (getEntityScore("中途加材料", entity) != 1)) {
					// Failing here also deals zhuanshu * 10 damage and sets hunpo to zuida_hunpo
					// minus that amount, as a failed roll does.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// All eight slots 10-17 are handed back in order, then each is emptied.
						// Each stack is copied before its slot is cleared, so the given stack
						// stays intact.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The mark is reset to 0 here too, although the condition above means it
						// was not 1. This creates the objective if it was missing and makes the
						// next run start from a defined score.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing progress, GuFang and LianGu ends the run. Progress also cannot
						// reach 100 after this failure.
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
	 * Looks the objective up by name and reads the entity's score under its scoreboard name. It
	 * returns 0 if the objective does not exist, and it never creates one.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns 0 when the entity is not a Player or its open menu does not implement MenuAccessor.
	 * Callers therefore read "no menu" the same as an empty slot. The exact-count checks such as
	 * == 50 then simply fail.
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

/*
 * Runs one step of a timed crafting run for a player. The run is driven by flags and counters in
 * the PLAYER_VARIABLES attachment, by the player's open MenuAccessor menu, and by two scoreboard
 * objectives. Each call while LianGu is set renews an effect and bumps lg_ke. When GuFang is 201,
 * lg_ke in turn advances the progress value LianGuJinDu, and that value decides what the call
 * does. Between progress 20 and 40, and again between 50 and 70, set items in menu slots 0 to 7
 * are consumed, and the pass is recorded by setting 中途加材料1 or 中途加材料2 to 1. Missing a window or
 * losing the roll at 100 hurts the player and returns the stacks in slots 10 to 17, while winning
 * the roll yields DALIGU.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static methods and no fields, so everything that lasts between calls lives in the
 * player's attachment data, the scoreboard and the menu slots.
 */
public class DaliguwanchengProcedure {
	/**
	 * Meant to be called again and again during a run; each call does at most one progress step.
	 * Steps that touch the menu only act when the entity is a Player whose open menu is a
	 * MenuAccessor. The variable and scoreboard updates run without that, which means both
	 * material windows can never pass and the run fails at progress 40.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu gates the whole procedure: when it is false the call does nothing at all, and
		// every ending path below clears it.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect is added only on the server, lasts 10 ticks at amplifier 0, and has the
			// ambient and visible flags off. It lapses unless a later call renews it within those
			// 10 ticks.
			if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide())
				livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows by one on every call with LianGu set, whatever GuFang holds. It is
				// only cleared inside the GuFang 201 branch below, so under any other GuFang value
				// it keeps counting up.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 201 is handled here; for any other value the call stops after the effect
			// and the lg_ke increment.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 201) {
				// Each time lg_ke divided by 20 reaches 1.5, the counter restarts at 0 and
				// progress rises by exactly one. The number of calls per step depends on lg_ke's
				// numeric type: it takes 30 calls if the division keeps fractions (30/20 = 1.5),
				// and 40 if it truncates (39/20 = 1, 40/20 = 2).
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						// Progress moves by at most one per call, so each exact threshold below
						// (40, 70, 100) is reached on some call rather than skipped over.
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This is the final check at progress 100. The state is cleared before the roll,
				// so the run ends whatever the outcome. With progress back at 0, none of the later
				// checks in this same call can match. If either score is not 1 here, nothing more
				// happens: no product, no damage, and slots 10 to 17 keep their stacks.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// Clearing LianGu here makes the next call return at the LianGu check, so
						// the outcome below is applied exactly once.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both scores are set to 1 by the two material checks further down. A missing
					// objective reads as 0 and so counts as unmet.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Math.random() returns a value in [0, 1), so the roll wins when the draw
						// is below the sum. With both bonuses at 0 the chance is 40%. With
						// liupai_liandao 200 and LianGuChengGongLv 10 it is 0.4 + 0.1 + 0.1 = 0.6.
						// Any sum of 1 or more always wins.
						if (Math.random() < (0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// The product goes to slot 9, or to the inventory when slot 9 is
							// occupied, only while the player has a MenuAccessor
							// menu open. Success still counts otherwise, and the liupai_liandao
							// bonus below still applies.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								// Each success makes exactly one DALIGU; the count is fixed at 1
								// whatever the stack default is.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.DALIGU.get()).copy();
								_setstack.setCount(1);
								// Slot 9 is written only when it is empty, so an item already
								// there is never overwritten. Otherwise giveItemToPlayer adds the
								// item to the inventory, or drops it at the player when the
								// inventory has no room.
								if (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).getItem().isEmpty())
									((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slot contents to the client,
								// so the menu shows the result at once.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 8 to liupai_liandao, which raises the chance
								// of later runs by 8 × 0.0005 = 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both window scores return to 0, so the next run has to pass both
								// windows again. The objective is created first when it is
								// missing, because the score can only be written through it.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Scores are keyed by the entity's scoreboard name, the same key
								// that getEntityScore reads.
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
							// On success the stacks kept in slots 10 to 17 are deleted rather than
							// returned, so they count as used up by the craft.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, each stack kept in slots 10 to 17 goes back to the
							// player as a copy of the slot's item, with its count read through
							// getAmountInGUISlot. When no MenuAccessor menu is open, the copy is
							// an empty stack with count 0.
							if (entity instanceof Player _entity) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slAcc
										? _slAcc.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// Setting the count from the slot gives back the whole stack. For
								// example, a kept stack of 1 is returned as 1.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
							}
							if (entity instanceof Player _entity) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slAcc
										? _slAcc.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
							}
							if (entity instanceof Player _entity) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slAcc
										? _slAcc.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
							}
							if (entity instanceof Player _entity) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slAcc
										? _slAcc.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
							}
							if (entity instanceof Player _entity) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slAcc
										? _slAcc.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
							}
							if (entity instanceof Player _entity) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slAcc
										? _slAcc.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
							}
							if (entity instanceof Player _entity) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slAcc
										? _slAcc.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
							}
							if (entity instanceof Player _entity) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slAcc
										? _slAcc.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
							}
							// The slots are cleared only after every copy has been handed out.
							// Clearing first would return empty stacks, and skipping the clear
							// would leave the items in the menu as well as in the inventory.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Generic damage of zhuanshu × 10; for example, zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is assigned, not reduced. With zuida_hunpo 100 and
								// zhuanshu 3, hunpo becomes 70 whatever it was before, so a
								// failure can raise hunpo if it was lower than that.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// The same literal message appears on the failure paths at progress 40
							// and 70.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The scores reset just as on success, so both outcomes leave the
								// windows unmet for the next run.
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
				// This is the first material window. It needs progress from 20 to 40 inclusive and
				// 中途加材料1 not yet 1. Slots 0 to 2 must be empty, meaning AIR with count 0. Slots 3
				// to 7 must each hold exactly one of the five listed items, in that slot order. A
				// stack of 2 in any of those slots fails the count test, and a swapped order fails
				// the item test.
				if (!(getEntityScore("中途加材料1", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
						? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 0) == 0
						&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 1) == 0
						&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
								? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0
						&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
								? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get() && getAmountInGUISlot(entity, 3) == 1
						&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
								? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_JIN_LI_GU.get() && getAmountInGUISlot(entity, 4) == 1
						&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
								? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.MAN_LI_TIAN_NIU_GU.get() && getAmountInGUISlot(entity, 5) == 1
						&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
								? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.LONG_WAN_QU_QU_GU.get() && getAmountInGUISlot(entity, 6) == 1
						&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
								? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()
						&& getAmountInGUISlot(entity, 7) == 1) {
					{
						// Setting the score to 1 records the pass and also stops this block from
						// firing again during the window, so the items are taken only once.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Value 1 is exactly what the check at 40 and the final roll compare
						// against.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// For each of slots 3 to 7, an item carrying either named enchantment at a
					// level above 0 is copied, with its count, into the slot ten higher. Those
					// slots are returned on failure and cleared on success. Items without either
					// enchantment are simply consumed when slots 0 to 7 are cleared below.
					// getOrThrow requires both enchantment keys to exist in the registry.
					if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
							? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
							|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
									? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(3).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? true
											: false))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							// The copy is taken before slot 3 is emptied below; that is why these
							// copy steps come ahead of the clear.
							ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slAcc ? _slAcc.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
							// The count comes from the slot, which the window check has just
							// proved to be 1.
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
							? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
							|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
									? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(4).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? true
											: false))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slAcc ? _slAcc.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
							? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
							|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
									? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(5).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? true
											: false))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slAcc ? _slAcc.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
							? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
							|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
									? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(6).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? true
											: false))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slAcc ? _slAcc.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
							? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
							|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
									? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(7).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? true
											: false))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slAcc ? _slAcc.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// All of slots 0 to 7 are emptied, consuming the five items. The enchanted
					// ones survive only as the copies in slots 13 to 17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
						// Syncs the emptied input slots to the client so the player sees the items
						// taken.
						_player.containerMenu.broadcastChanges();
					}
				}
				// This is the second material window. It needs progress from 50 to 70 inclusive
				// and 中途加材料2 not yet 1. Slots 0 to 2 must each hold a full 64 of GUCAIYUANSHI, and
				// slots 3 to 7 must be empty. A slot holding 63 fails the exact count test.
				if (!(getEntityScore("中途加材料2", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
						? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 0) == 64
						&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 1) == 64
						&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
								? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64
						&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
								? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
						&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
								? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
						&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
								? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
						&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
								? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
						&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slAcc
								? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
					{
						// Recording the pass here keeps the failure check at 70 from firing and
						// stops a second consumption within the window.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Emptying slots 0 to 7 deletes 3 × 64 = 192 GUCAIYUANSHI. Unlike the first
					// window, nothing is copied into slots 10 to 17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This runs after the material checks in the same call. Materials matched on the
				// call that reaches exactly 40 still set the score first and so avoid this
				// failure. Because the progress step is exactly one, the check on 40 is always hit
				// when the score is missing. As with the final failure, the stacks kept in slots
				// 10 to 17 go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && !(getEntityScore("中途加材料1", entity) == 1)) {
					// The same damage and hunpo rule as a lost final roll: zhuanshu × 10 damage,
					// and hunpo set from zuida_hunpo.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Slot by slot, the kept stack is copied with its full count, given to the
					// player, and the slot is then emptied. An empty slot hands over an empty
					// stack.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The objective written here is 中途加材料, created if missing. 中途加材料1 and
						// 中途加材料2 keep their current values.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the run. With LianGu false, further calls stop at the first check,
						// and progress and GuFang go back to 0.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Mirrors the check at 40 for the second window: it fires at progress 70 when
				// 中途加材料2 is not 1, after that call's own material check has had its chance to set
				// the score.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料2", entity) == 1)) {
					// The damage and the hunpo assignment match the other failure paths, so a run
					// costs the player the same wherever it fails.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns slots 10 to 17 in the same way as the failure at 40, giving each
					// copy before emptying its slot.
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
						// As at 40, only 中途加材料 is zeroed here.
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clears LianGu, GuFang and progress, so the run ends and later calls do
						// nothing until LianGu is set again.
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
	 * Returns the entity's value in the named objective, or 0 when the objective does not exist.
	 * Results are keyed by scoreboard name, so entities sharing a name share a score.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		// When the objective exists but the name has no entry, getOrCreatePlayerScore adds one
		// that starts at 0, so a missing entry also reads as 0.
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu, or 0
	 * for a non-player or any other menu. The index must be within the menu's slot list; this file
	 * reads up to index 17, so such a menu needs at least 18 slots.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			// An empty slot returns an empty stack, whose count is 0, so an empty slot and a
			// missing menu look the same to callers.
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

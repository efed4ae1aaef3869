/*
 * Runs one step of a crafting run whose state lives in the entity's PLAYER_VARIABLES data and in
 * two scoreboard objectives, 中途加材料1 and 中途加材料2. Each active call bumps the counter lg_ke, and
 * while GuFang is 219 enough calls raise the progress value LianGuJinDu by one. Two checkpoints,
 * at progress 20-40 and 50-70, take set materials from menu slots 0-7, set their objective to 1,
 * and move enchanted materials into slots 13-17. If a checkpoint is not passed by progress 40 or
 * 70, or the roll at 100 is lost, the entity is hurt, hunpo is rewritten and the stored stacks go
 * back to the player; a win at 100 makes a HUANGJINGU item. Every ending clears LianGu, GuFang and
 * progress, so later calls do nothing until a new run sets them.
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
 * Has only static members and keeps no state of its own. Everything a run needs between calls is
 * in the entity's PLAYER_VARIABLES data and the world scoreboard, so any number of calls can work
 * on the same run.
 */
public class HuangjinguwanchengProcedure {
	/**
	 * Does nothing for a null entity or while LianGu is false. Slot steps need a Player whose open
	 * menu is a VeldeniaModMenus.MenuAccessor; otherwise each is skipped while variables and
	 * scores still change. So a run can succeed or fail with the menu closed and no items moving.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every later check calls getData again instead of keeping a local copy, so each check
		// sees values written earlier in the same call. For example, the progress reset at 100
		// keeps the checkpoint ranges and the 40 and 70 checks further down from matching in that
		// call.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == true) {
			// The effect lasts 10 ticks at amplifier 0, with the ambient and visible flags both
			// false, so it stays on only while calls keep renewing it. It is added on the server
			// side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke goes up on every active call, even when GuFang is not 219 and nothing else
				// below runs.
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 219 drives this procedure's progress, checkpoints and endings. With any
			// other value a call only adds the effect and bumps lg_ke.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 219) {
				// Progress steps once lg_ke / 20 reaches 1.5, and then lg_ke restarts from 0. If
				// lg_ke is a floating type this happens at lg_ke = 30 (30 / 20 = 1.5). If it is an
				// integer, the division truncates, so 30 / 20 gives 1 and the step waits for lg_ke
				// = 40 (40 / 20 = 2). Reaching 100 takes 100 such steps.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// At 100 the run ends before any roll: progress, GuFang and LianGu are reset
				// first. Because of that, the checkpoint and failure checks further down, which
				// need progress between 20 and 70, cannot fire later in this same call. If either
				// checkpoint score is not 1, this reset is all that happens at 100.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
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
					// Both checkpoint scores must read exactly 1. getEntityScore returns 0 for a
					// missing objective, which counts as not passed.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4, plus 0.0005 per point of liupai_liandao, plus
						// 0.01 per point of LianGuChengGongLv. For example, liupai_liandao 100 and
						// LianGuChengGongLv 10 give 0.4 + 0.05 + 0.1 = 0.55. Math.random() returns
						// values in [0, 1), so a sum of 1 or more always succeeds.
						if (Math.random() < 0.4 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.0005 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
								// The result goes to slot 9, or to the player's inventory when slot
								// 9 still holds an earlier item.
								if (_mscr.getSlots().get(9).getItem().isEmpty()) {
									_mscr.getSlots().get(9).set(

											(new ItemStack(VeldeniaModItems.HUANGJINGU.get())).copy());
									_mscr.getSlots().get(9).getItem().setCount(1);
								} else
									ItemHandlerHelper.giveItemToPlayer(_player, (new ItemStack(VeldeniaModItems.HUANGJINGU.get())).copy());
							}
							// broadcastChanges sends the changed slot contents to the menu's
							// listeners. It runs only when the matching menu is open.
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_plr.containerMenu.broadcastChanges();
							// The false argument shows the text in chat rather than on the action
							// bar. The message is sent only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// A win adds 8 to liupai_liandao, which raises the chance of the
								// next roll by 8 × 0.0005 = 0.004.
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both checkpoint scores go back to 0, so the next run has to pass
								// its checkpoints again. Each objective is created first if it is
								// missing, because a score needs an objective to live in.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// ScoreHolder.forNameOnly keys the score by the entity's
								// scoreboard name, which is the same key getEntityScore reads. So
								// these writes are what the next run's checks will see.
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
							// On a win, slots 10-17 are cleared and nothing in them is returned,
							// so any stacks stored there are used up by the success.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
								_mscr.getSlots().get(10).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
								_mscr.getSlots().get(11).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
								_mscr.getSlots().get(12).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
								_mscr.getSlots().get(13).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
								_mscr.getSlots().get(14).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
								_mscr.getSlots().get(15).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
								_mscr.getSlots().get(16).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
								_mscr.getSlots().get(17).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_plr.containerMenu.broadcastChanges();
						} else {
							// On a lost roll, each stack stored in slots 10-17 is copied with its
							// current count and given to the player. If no matching menu is open,
							// the copy is an empty stack and its count is set to 0.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrslot && _plrslot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								// giveItemToPlayer puts the stack into the inventory and drops
								// whatever does not fit at the player.
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrslot && _plrslot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrslot && _plrslot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrslot && _plrslot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrslot && _plrslot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrslot && _plrslot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrslot && _plrslot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrslot && _plrslot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor ? _menuAccessor.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after all eight returns above, because
							// those returns read the slots. Clearing first would leave nothing to
							// give.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
								_mscr.getSlots().get(10).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
								_mscr.getSlots().get(11).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
								_mscr.getSlots().get(12).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
								_mscr.getSlots().get(13).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
								_mscr.getSlots().get(14).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
								_mscr.getSlots().get(15).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
								_mscr.getSlots().get(16).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
								_mscr.getSlots().get(17).set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_plr.containerMenu.broadcastChanges();
							// Generic damage of zhuanshu × 10 is dealt; for example, zhuanshu 3
							// deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is not reduced from its current value. It is overwritten
								// with zuida_hunpo minus zhuanshu × 10, so zuida_hunpo 100 and
								// zhuanshu 3 leave hunpo at 70 whatever it held before.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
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
				// first mid-crafting checkpoint: progress 20-40, slots 0-2 empty, slots 3-7 hold the added materials
				if (getEntityScore("中途加材料1", entity) == 1
						|| (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20) || !(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40)) ? false : !((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr
								? _mscr.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) || !(getAmountInGUISlot(entity, 0) == 0)
								? false
								: !((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										? false
										: (getAmountInGUISlot(entity, 1) == 0)
												&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
														&& (getAmountInGUISlot(entity, 2) == 0 && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINGTIEGU.get()
																&& (getAmountInGUISlot(entity, 3) == 1) && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINGTIEGU.get()
																		&& (getAmountInGUISlot(entity, 4) == 1) && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.GOLD_BLOCK.asItem()
																				&& (getAmountInGUISlot(entity, 5) == 1) && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.GOLD_BLOCK.asItem()
																						&& (getAmountInGUISlot(entity, 6) == 1) && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.GOLD_BLOCK.asItem()
																								&& (getAmountInGUISlot(entity, 7) == 1)))))))
										? 1
										: 0) == 1) {
					{
						// The checkpoint condition is false whenever 中途加材料1 is already 1. So this
						// block runs at most once per run, even though progress stays between 20
						// and 40 for many calls. Setting the score here marks the checkpoint as
						// passed, and both the roll at 100 and the check at 40 read it.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// A stack in any of slots 3-7 that has a nonzero level of veldenia:ben_ming_gu
					// or veldenia:lian_gu_shi_bao_liu is copied, with its count, into the slot ten
					// higher (3 to 13, 4 to 14, up to 7 to 17). The other stacks are used up when
					// slots 0-7 are cleared. Both getOrThrow lookups need these enchantment keys
					// to exist in the world's registry, or they throw.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true : false) == true
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
							// The copy into slot 13 must happen before slot 3 is cleared at the
							// end of this block; otherwise an empty stack would be stored. Any
							// stack already in slot 13 is replaced, not merged.
							_mscr.getSlots().get(13).set(

									(entity instanceof Player _plrslot && _plrslot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy());
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
							// The count is taken again from slot 3. The checkpoint only matched a
							// count of 1, so slot 13 ends up holding a single item.
							_mscr.getSlots().get(13).getItem().setCount(getAmountInGUISlot(entity, 3));
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							_plr.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true : false) == true
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
							_mscr.getSlots().get(14).set(

									(entity instanceof Player _plrslot && _plrslot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy());
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
							_mscr.getSlots().get(14).getItem().setCount(getAmountInGUISlot(entity, 4));
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							_plr.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true : false) == true
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
							_mscr.getSlots().get(15).set(

									(entity instanceof Player _plrslot && _plrslot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy());
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
							_mscr.getSlots().get(15).getItem().setCount(getAmountInGUISlot(entity, 5));
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							_plr.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true : false) == true
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
							_mscr.getSlots().get(16).set(

									(entity instanceof Player _plrslot && _plrslot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy());
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
							_mscr.getSlots().get(16).getItem().setCount(getAmountInGUISlot(entity, 6));
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							_plr.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true : false) == true
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
							_mscr.getSlots().get(17).set(

									(entity instanceof Player _plrslot && _plrslot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenu ? _slotMenu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy());
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
							_mscr.getSlots().get(17).getItem().setCount(getAmountInGUISlot(entity, 7));
						}
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							_plr.containerMenu.broadcastChanges();
					}
					// Slots 0-7 are cleared last, after the copies above have read what they need.
					// Slots 0-2 were already empty, as the checkpoint condition required.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
						_mscr.getSlots().get(0).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
						_mscr.getSlots().get(1).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
						_mscr.getSlots().get(2).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
						_mscr.getSlots().get(3).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
						_mscr.getSlots().get(4).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
						_mscr.getSlots().get(5).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
						_mscr.getSlots().get(6).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
						_mscr.getSlots().get(7).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
						_plr.containerMenu.broadcastChanges();
				}
				// second mid-crafting checkpoint: progress 50-70, slots 0-2 hold 64 each, slots 3-7 empty
				if (getEntityScore("中途加材料2", entity) == 1
						|| (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50) || !(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70)) ? false : !((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr
								? _mscr.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) || !(getAmountInGUISlot(entity, 0) == 64)
								? false
								: !((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
										? false
										: (getAmountInGUISlot(entity, 1) == 64)
												&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
														&& (getAmountInGUISlot(entity, 2) == 64 && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																&& (getAmountInGUISlot(entity, 3) == 0) && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																		&& (getAmountInGUISlot(entity, 4) == 0) && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																				&& (getAmountInGUISlot(entity, 5) == 0) && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																						&& (getAmountInGUISlot(entity, 6) == 0) && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr ? _mscr.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																								&& (getAmountInGUISlot(entity, 7) == 0)))))))
										? 1
										: 0) == 1) {
					{
						// As with the first checkpoint, the condition is false once 中途加材料2 is
						// already 1. So the three stacks of 64 (192 items) are taken only once per
						// run. Nothing is copied into slots 10-17 here, because slots 3-7 had to
						// be empty.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Clearing slots 0-7 uses up the three full stacks. Slots 3-7 are cleared as
					// well, although the condition had already required them to be empty.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
						_mscr.getSlots().get(0).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
						_mscr.getSlots().get(1).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
						_mscr.getSlots().get(2).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
						_mscr.getSlots().get(3).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
						_mscr.getSlots().get(4).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
						_mscr.getSlots().get(5).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
						_mscr.getSlots().get(6).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mscr) {
						_mscr.getSlots().get(7).set(ItemStack.EMPTY);
					}
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
						_plr.containerMenu.broadcastChanges();
				}
				// This check comes after the first checkpoint, so materials that pass it on the
				// very call that reaches 40 still count. Without that score the run fails, with
				// the same damage and hunpo rule as the failure at 100. The stacks kept in
				// slots 10-17 go back to the player.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Unlike the failure at 100, each slot's stack is copied whole, and the slot
					// is emptied right after its copy is given, so nothing is handed out twice. If
					// no matching menu is open, this whole return step is skipped.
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
						// Resetting progress to 0 here also keeps the 70 check below from matching
						// in this same call.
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
				// The same ending applies to the second checkpoint: progress at 70 while 中途加材料2 is
				// not 1. Checkpoint 2 is checked earlier in the call, so materials that pass on
				// the call that reaches 70 still count.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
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

	/**
	 * Reads the entity's value in the named objective, using its scoreboard name as the key.
	 * Returns 0 when the objective does not exist. When the objective exists but the entity has no
	 * entry, getOrCreatePlayerScore adds one with a value of 0, so a read can create a scoreboard
	 * entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the open VeldeniaModMenus.MenuAccessor menu. It
	 * returns 0 when the entity is not a Player or a different menu is open. An empty slot also
	 * reads 0, which is why the checkpoints pair a count of 0 with a test for the AIR item. sltid
	 * must be a valid index into getSlots(), or List.get throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
			ItemStack stack = accessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

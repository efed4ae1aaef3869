/*
 * Runs a timed, staged process for players whose GuFang is 370, keeping its progress in per-player
 * variables, two scoreboard objectives and the slots of the player's open menu. While LianGu is
 * true, each call to execute renews an effect and adds one to lg_ke; once lg_ke passes its
 * threshold, it is reset and LianGuJinDu goes up by one. Two ingredient sets must be placed in
 * slots 0–7 during the progress windows 20–40 and 50–70. A passed window sets 中途加材料1 or 中途加材料2 to
 * 1; if that has not happened when the window's upper bound is reached, the player takes damage,
 * the run ends and slots 10–17 are handed back. At progress 100, a random roll either yields the
 * product or hands back slots 10–17 and deals heavy damage, and the two private helpers supply
 * score and slot-count reads that return 0 when the objective or menu is absent.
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
 * Has only static methods and no fields, so every piece of state lives in the player's attached
 * variables, the level's scoreboard and the player's currently open menu.
 */
public class JiShuiGuGuFang2Procedure {
	/**
	 * Advances the run by one step per call, so how fast progress moves depends on how often the
	 * caller invokes it. The order of the blocks below matters: the finish check at 100 comes
	 * first, then the two window checks, then the two deadline checks.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity exits at once; every later step reads data attached to the entity.
		if (entity == null)
			return;
		// Nothing happens unless LianGu is true, and every path that ends a run sets it to false,
		// so calls after a finish or failure do nothing until something else sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0 with the ambient and particle flags off, so
			// it stays only while calls keep renewing it. It is applied only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts calls. For any GuFang other than 370 it keeps growing here and is
				// never reset.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// All progress, window and deadline logic is limited to GuFang 370; for other values a
			// call only renews the effect and bumps lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 370) {
				// Compares lg_ke / 20 with 0.05 * 30 = 1.5. If lg_ke is fractional this means
				// lg_ke reaches 30; with integer division, 30–39 give 1, so 40 would be needed.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 0.05 * 30) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						// Resetting lg_ke to 0 in the same block means each progress step costs a
						// fresh batch of calls. Going from 0 to 100 takes 100 such batches.
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Runs before the window and deadline checks. After the reset to 0 below, none of
				// them can fire later in this call, because 0 is outside both windows and differs
				// from 40 and 70.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						// Clearing GuFang and LianGu ends the run whatever the outcome below, so
						// the roll happens once per run.
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both window scores must be 1 for any outcome; if either is not, the run
					// still ends, but with no roll, reward, damage or message.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The chance starts at 0.2, adds 0.00025 per point of liupai_liandao and
						// 0.01 per point of LianGuChengGongLv. For example, 400 and 10 give 0.2 +
						// 0.1 + 0.1 = 0.4, a 40% chance.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor) {
								// Builds one fresh product stack; the copy and setCount(1) leave
								// exactly one item whichever way it is delivered.
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.JI_SHUI_GU.get())).copy();
								_setstack.setCount(1);
								if (_menuAccesor.getSlots().get(9).getItem().isEmpty())
									_menuAccesor.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the changed slot contents out from the
								// menu after the slot write.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 20, which raises the base term of the next
								// roll by 20 * 0.00025 = 0.005.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Resetting both window scores to 0 lets a new run pass the window
								// checks again, since those checks are skipped while a score is 1.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, whatever was kept in slots 10–17 from the first window
							// is used up rather than returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor) {
								_menuAccesor.getSlots().get(10).set(ItemStack.EMPTY);
								_menuAccesor.getSlots().get(11).set(ItemStack.EMPTY);
								_menuAccesor.getSlots().get(12).set(ItemStack.EMPTY);
								_menuAccesor.getSlots().get(13).set(ItemStack.EMPTY);
								_menuAccesor.getSlots().get(14).set(ItemStack.EMPTY);
								_menuAccesor.getSlots().get(15).set(ItemStack.EMPTY);
								_menuAccesor.getSlots().get(16).set(ItemStack.EMPTY);
								_menuAccesor.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, each of slots 10–17 is copied with its current count and
							// given to the player. Without a MenuAccessor menu open, the copy is
							// the empty stack with a count of 0.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Slots 10–17 are emptied only after all eight copies have been handed
							// out; clearing first would hand back empty stacks and lose the items.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor) {
								_menuAccesor.getSlots().get(10).set(ItemStack.EMPTY);
								_menuAccesor.getSlots().get(11).set(ItemStack.EMPTY);
								_menuAccesor.getSlots().get(12).set(ItemStack.EMPTY);
								_menuAccesor.getSlots().get(13).set(ItemStack.EMPTY);
								_menuAccesor.getSlots().get(14).set(ItemStack.EMPTY);
								_menuAccesor.getSlots().get(15).set(ItemStack.EMPTY);
								_menuAccesor.getSlots().get(16).set(ItemStack.EMPTY);
								_menuAccesor.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// The failure at 100 deals zhuanshu * 1000 generic damage; for
							// example, zhuanshu 3 gives 3000, a hundred times the deadline-failure
							// damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value. For example, zuida_hunpo 500 and zhuanshu 3 give
								// 470 whatever hunpo was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Each objective is created as a dummy integer objective if
								// missing, then the player's entry is set to 0, the same reset as
								// on success.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// The first window is checked only while 中途加材料1 is not 1, so a set of ingredients
				// can be consumed once per run at most.
				if (!(getEntityScore("中途加材料1", entity) == 1)) {
					// Passes for progress 20 to 40 inclusive, with slots 0–2 empty and exact
					// counts in the rest: slots 3 and 4 one SHI_SHUI_GU each, slots 5 and 7 twenty
					// WANSHOUWANGLINGROU each, slot 6 ten WANSHOULINGYANGYAN. Any surplus, for
					// example 21 in slot 5, fails the check.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 2 * 10 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 2 * 20
							&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0
									&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0)
									&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0)
									&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_SHUI_GU.get() && getAmountInGUISlot(entity, 3) == 1)
									&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_SHUI_GU.get() && getAmountInGUISlot(entity, 4) == 1)
									&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGLINGROU.get() && getAmountInGUISlot(entity, 5) == 2 * 10)
									&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOULINGYANGYAN.get() && getAmountInGUISlot(entity, 6) == 10)
									&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGLINGROU.get() && getAmountInGUISlot(entity, 7) == 2 * 10)) ? 1 : 0) == 1) {
						{
							// Setting the score to 1 marks the first window as passed; the
							// deadline check at progress 40 reads it later in this same call.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料1");
							if (_so == null) {
								_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// A stack in slot 3 that carries either the ben_ming_gu or the
						// lian_gu_shi_bao_liu enchantment at a nonzero level is kept. getOrThrow
						// throws if either enchantment key is missing from the registry.
						if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor) {
							// The copy is taken before slots 0–7 are cleared below; a copy made
							// after the clear would be empty.
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor2 ? _menuAccesor2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							// Each kept stack goes to the slot ten above its source (3 to 13, 4 to
							// 14 and so on), replacing whatever was there. These are the slots
							// handed back on failure.
							_menuAccesor.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor2 ? _menuAccesor2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menuAccesor.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor2 ? _menuAccesor2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menuAccesor.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor2 ? _menuAccesor2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menuAccesor.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor2 ? _menuAccesor2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menuAccesor.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// Clearing slots 0–7 consumes the ingredients. Only the enchanted stacks
						// survive, as copies in slots 13–17.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor) {
							_menuAccesor.getSlots().get(0).set(ItemStack.EMPTY);
							_menuAccesor.getSlots().get(1).set(ItemStack.EMPTY);
							_menuAccesor.getSlots().get(2).set(ItemStack.EMPTY);
							_menuAccesor.getSlots().get(3).set(ItemStack.EMPTY);
							_menuAccesor.getSlots().get(4).set(ItemStack.EMPTY);
							_menuAccesor.getSlots().get(5).set(ItemStack.EMPTY);
							_menuAccesor.getSlots().get(6).set(ItemStack.EMPTY);
							_menuAccesor.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// The second window is checked only while 中途加材料2 is not 1, and it does not depend
				// on the first window's score.
				if (!(getEntityScore("中途加材料2", entity) == 1)) {
					// Passes for progress 50 to 70 inclusive, with exactly 64 DUANLANGHUA in slots
					// 0 and 2, exactly 64 GUCAIYUANSHI in slot 1, and slots 3–7 empty.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 2 * 25 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 2 * 35
							&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem() && getAmountInGUISlot(entity, 0) == 64
									&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64)
									&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem() && getAmountInGUISlot(entity, 2) == 64)
									&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
									&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
									&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
									&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
									&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor ? _menuAccesor.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) ? 1 : 0) == 1) {
						{
							// Marks the second window as passed before the ingredients are
							// removed, so the deadline check at 70 in this same call sees it.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料2");
							if (_so == null) {
								_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Unlike the first window, nothing is kept here; all eight input slots are
						// simply emptied.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor) {
							_menuAccesor.getSlots().get(0).set(ItemStack.EMPTY);
							_menuAccesor.getSlots().get(1).set(ItemStack.EMPTY);
							_menuAccesor.getSlots().get(2).set(ItemStack.EMPTY);
							_menuAccesor.getSlots().get(3).set(ItemStack.EMPTY);
							_menuAccesor.getSlots().get(4).set(ItemStack.EMPTY);
							_menuAccesor.getSlots().get(5).set(ItemStack.EMPTY);
							_menuAccesor.getSlots().get(6).set(ItemStack.EMPTY);
							_menuAccesor.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// The deadline for the first window is checked after the window check in the same
				// call. Ingredients that are in place exactly when progress reaches 40 therefore
				// still count.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 2 * 20) {
					if (!(getEntityScore("中途加材料1", entity) == 1)) {
						// A missed deadline deals zhuanshu * 10 generic damage; for example,
						// zhuanshu 3 gives 30.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// Each of slots 10–17 is copied to the player and then emptied, one slot
						// at a time, so nothing is handed back twice.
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
							if (_so == null) {
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Clearing LianGu stops all further processing, and the stacks kept
							// in slots 10–17 go back to the player.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0;
							_vars.GuFang = 0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
				// Deadline for the second window, with the same penalty as the first. It fires on
				// the first call at which progress equals 70 and 中途加材料2 is not 1.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 2 * 35) {
					if (!(getEntityScore("中途加材料2", entity) == 1)) {
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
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
							if (_so == null) {
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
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
	}

	/**
	 * Reads the entity's score in the named objective, keyed by its scoreboard name, and returns 0
	 * when the objective does not exist. Callers compare the result with 1, so a missing objective
	 * counts as not set.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack size in the given slot of the player's open menu. It returns 0 for
	 * non-players, for menus that are not MenuAccessor, and for a null stack, which makes the
	 * exact-count checks fail whenever no such menu is open.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccesor) {
			ItemStack _stk = _menuAccesor.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

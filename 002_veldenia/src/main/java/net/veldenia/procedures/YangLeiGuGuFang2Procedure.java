/*
 * Runs one step of a multi-stage process driven by fields in the entity's PLAYER_VARIABLES data,
 * and acts fully only while LianGu is true and GuFang is 548. Each call adds to lg_ke, and enough
 * calls raise LianGuJinDu by one. While LianGuJinDu is in 20-40 or 50-70, exact item sets in slots
 * 0-7 of the player's open MenuAccessor menu are taken in, and each acceptance is recorded as a
 * per-player scoreboard score. Missing either set when its window closes, or a failed random roll
 * at 100, damages the entity, rewrites hunpo, hands back kept slots and ends the run. A successful
 * roll yields one YANG_LEI_GU instead. The state lives in the entity data, two scoreboard
 * objectives and the menu slots, so the method must be called repeatedly for progress to
 * accumulate.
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
 * Holds only static members: execute does all the work, and the two private helpers read
 * scoreboard scores and slot counts for it.
 */
public class YangLeiGuGuFang2Procedure {
	/**
	 * world is used only to resolve the generic damage type and the enchantment registry. Slot
	 * work needs a Player whose containerMenu is a MenuAccessor; otherwise slot reads count as
	 * empty and slot writes are skipped, but variable, score and damage changes still apply.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any data is read or written.
		if (entity == null)
			return;

		// Every path that ends a run below sets LianGu to false, so later calls stop here until
		// LianGu is set true again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The 10-tick effect, hidden and without particles, is reapplied on each server-side
			// call, so it lasts only while calls keep arriving within that span.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));

			{
				// lg_ke is counted before the GuFang test, so it grows for any GuFang value while
				// LianGu is true.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 548 is handled; for any other value a call only applies the effect and
			// raises lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 548) {
				// This sets how many calls make one LianGuJinDu step. If lg_ke is a floating type,
				// 30 / 20 = 1.5 passes, so the step comes at 30. With integer division 30 / 20 is
				// 1, so it comes at 40. Resetting lg_ke to 0 keeps LianGuJinDu rising by at most
				// one per call, which is what lets the exact tests for 40, 70 and 100 below be
				// hit.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Tested right after the increment, so the final roll happens in the same call
				// that brings LianGuJinDu to 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run state is cleared before the roll, whatever its outcome. Because
						// LianGuJinDu is now 0, none of the window or deadline tests later in this
						// call can fire.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// both mid-way materials must have been added before the final roll
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Success chance is 0.4 plus 0.0005 per point of liupai_liandao plus 0.01
						// per point of LianGuChengGongLv. With liupai_liandao 200 and
						// LianGuChengGongLv 10, that is 0.4 + 0.1 + 0.1 = 0.6. Any total of 1 or
						// more always succeeds, since Math.random() is below 1.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor) {
								{
									// The count is forced to 1, so each success gives exactly one
									// YANG_LEI_GU.
									ItemStack _setstack = new ItemStack(VeldeniaModItems.YANG_LEI_GU.get()).copy();
									_setstack.setCount(1);
									if (_mapAccessor.getSlots().get(9).getItem().isEmpty())
										_mapAccessor.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									// broadcastChanges sends the edited slot contents of the open
									// menu on to the client.
									_player.containerMenu.broadcastChanges();
								}
							}
							// The chat message for this branch is sent only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 8, which adds 8 × 0.0005 =
								// 0.004 to later success chances.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both scores go back to 0 so the next run must supply its mid-way
								// materials again. A missing objective is first created as a dummy
								// integer objective.
								Entity _ent = entity;
								{
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective("中途加材料1");
									if (_so == null)
										_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true,
												null);
									// Scores are keyed by the entity's scoreboard name, the same
									// key getEntityScore reads.
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
								}
							}
							{
								Entity _ent = entity;
								{
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective("中途加材料2");
									if (_so == null)
										_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true,
												null);
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
								}
							}
							// Slots 10-17 hold the copies kept aside at the first mid-way step; on
							// success they are emptied and nothing is handed back.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_mapAccessor.getSlots().get(10).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_mapAccessor.getSlots().get(11).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_mapAccessor.getSlots().get(12).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_mapAccessor.getSlots().get(13).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_mapAccessor.getSlots().get(14).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_mapAccessor.getSlots().get(15).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_mapAccessor.getSlots().get(16).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_mapAccessor.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						} else {
							// on failure the kept materials in slots 10-17 go back to the player
							if (entity instanceof Player _player) {
								// Each slot from 10 to 17 is copied with the count of that same
								// slot and given to the player, so every copy is the whole stack.
								// Without a MenuAccessor menu, the player is handed the empty
								// stack instead.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
										? _mapAccessor.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
										? _mapAccessor.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
										? _mapAccessor.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
										? _mapAccessor.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
										? _mapAccessor.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
										? _mapAccessor.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
										? _mapAccessor.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
										? _mapAccessor.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing comes after all eight handouts because each handout reads
							// its slot first; emptying the slots earlier would leave nothing to
							// copy.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_mapAccessor.getSlots().get(10).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_mapAccessor.getSlots().get(11).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_mapAccessor.getSlots().get(12).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_mapAccessor.getSlots().get(13).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_mapAccessor.getSlots().get(14).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_mapAccessor.getSlots().get(15).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_mapAccessor.getSlots().get(16).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_mapAccessor.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Damage of the generic type is zhuanshu × 10; with zhuanshu 3 this
							// deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than lowered from its
								// current value. With zuida_hunpo 100 and zhuanshu 3 it becomes
								// 70, whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// The chat message for this branch is sent only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Both scores are reset on failure too, so a new run starts with
								// neither mid-way step recorded.
								Entity _ent = entity;
								{
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective("中途加材料1");
									if (_so == null)
										_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true,
												null);
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
								}
							}
							{
								Entity _ent = entity;
								{
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective("中途加材料2");
									if (_so == null)
										_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true,
												null);
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
								}
							}
						}
					}
				}
				// first mid-way material, accepted between 20 and 40 progress
				if (getEntityScore("中途加材料1", entity) != 1) {
					// Both ends of 20-40 are inclusive. Slots must match exactly: 0-2 empty, 3 one
					// DIANLIUGU, 4 thirty GU_CAI_LEI_JI_MU, 5 one DIANJIANGGU, 6 thirty
					// GU_CAI_LEI_JI_MU and 7 one DIANLIUGU. Counts are compared with ==, so 31 in
					// slot 4 fails, and items are compared by type only. Without a MenuAccessor
					// menu every slot reads as empty with count 0, so the non-empty requirements
					// fail.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
							&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
									? _mapAccessor.getSlots().get(0).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& getAmountInGUISlot(entity, 0) == 0
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
											? _mapAccessor.getSlots().get(1).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1)
							&& getAmountInGUISlot(entity, 1) == 0
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
									? _mapAccessor.getSlots().get(2).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& getAmountInGUISlot(entity, 2) == 0
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
									? _mapAccessor.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.DIANLIUGU.get() ? 1 : 0) == 1
							&& getAmountInGUISlot(entity, 3) == 1
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
									? _mapAccessor.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_LEI_JI_MU.get() ? 1 : 0) == 1
							&& getAmountInGUISlot(entity, 4) == 30
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
									? _mapAccessor.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.DIANJIANGGU.get() ? 1 : 0) == 1
							&& getAmountInGUISlot(entity, 5) == 1
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
									? _mapAccessor.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_LEI_JI_MU.get() ? 1 : 0) == 1
							&& getAmountInGUISlot(entity, 6) == 30
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
									? _mapAccessor.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.DIANLIUGU.get() ? 1 : 0) == 1
							&& getAmountInGUISlot(entity, 7) == 1) {
						{
							// Setting this score to 1 makes the outer test skip the whole step on
							// later calls, so the materials are taken only once, and the final
							// roll sees it.
							Entity _ent = entity;
							{
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
						}
						// enchanted gu are kept aside in slots 13-17
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
								? _mapAccessor.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
								|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
										? _mapAccessor.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor) {
								{
									// The copy keeps the stack's enchantments and the slot's full
									// count, and overwrites whatever slot 13 held.
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAcc
											? _mapAcc.getSlots().get(3).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									_mapAccessor.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
								? _mapAccessor.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
								|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
										? _mapAccessor.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor) {
								{
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAcc
											? _mapAcc.getSlots().get(4).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									_mapAccessor.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
								? _mapAccessor.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
								|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
										? _mapAccessor.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor) {
								{
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAcc
											? _mapAcc.getSlots().get(5).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									_mapAccessor.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
								? _mapAccessor.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
								|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
										? _mapAccessor.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor) {
								{
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAcc
											? _mapAcc.getSlots().get(6).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									_mapAccessor.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
								? _mapAccessor.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
								|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
										? _mapAccessor.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor) {
								{
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAcc
											? _mapAcc.getSlots().get(7).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									_mapAccessor.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						// Slots 0-7 are then emptied, using up the inputs; only the copies in
						// 13-17 remain, and this step never fills slots 10-12.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor) {
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_mapAccessor.getSlots().get(0).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_mapAccessor.getSlots().get(1).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_mapAccessor.getSlots().get(2).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_mapAccessor.getSlots().get(3).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_mapAccessor.getSlots().get(4).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_mapAccessor.getSlots().get(5).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_mapAccessor.getSlots().get(6).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_mapAccessor.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// second mid-way material, accepted between 50 and 70 progress
				if (getEntityScore("中途加材料2", entity) != 1) {
					// Both ends of 50-70 are inclusive. Slots 0-2 must each hold exactly 64
					// GUCAIYUANSHI and slots 3-7 must be empty. Nothing from this step is kept
					// aside.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
									? _mapAccessor.getSlots().get(0).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() ? 1 : 0) == 1
									&& getAmountInGUISlot(entity, 0) == 64
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
											? _mapAccessor.getSlots().get(1).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() ? 1 : 0) == 1)
							&& getAmountInGUISlot(entity, 1) == 64
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
									? _mapAccessor.getSlots().get(2).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() ? 1 : 0) == 1
							&& getAmountInGUISlot(entity, 2) == 64
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
									? _mapAccessor.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& getAmountInGUISlot(entity, 3) == 0
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
									? _mapAccessor.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& getAmountInGUISlot(entity, 4) == 0
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
									? _mapAccessor.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& getAmountInGUISlot(entity, 5) == 0
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
									? _mapAccessor.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& getAmountInGUISlot(entity, 6) == 0
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor
									? _mapAccessor.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& getAmountInGUISlot(entity, 7) == 0) {
						{
							// Setting this score to 1 stops this step from repeating and lets the
							// final roll pass its two-score test.
							Entity _ent = entity;
							{
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
						}
						// Emptying the eight input slots uses up all 3 × 64 = 192 GUCAIYUANSHI.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor) {
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_mapAccessor.getSlots().get(0).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_mapAccessor.getSlots().get(1).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_mapAccessor.getSlots().get(2).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_mapAccessor.getSlots().get(3).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_mapAccessor.getSlots().get(4).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_mapAccessor.getSlots().get(5).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_mapAccessor.getSlots().get(6).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								_mapAccessor.getSlots().get(7).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// missing a mid-way material at the end of its window fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// This deadline test comes after the window test, so materials that match on
					// the call where LianGuJinDu reaches 40 still count. Because LianGuJinDu
					// climbs one step at a time, it passes through exactly 40.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Same rewrite as on a failed roll: hunpo becomes zuida_hunpo minus
						// zhuanshu × 10.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Here the kept slots 10-17 are returned in a loop; each copy is given before
					// its slot is emptied, so no stack is lost.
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
						{
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
					}
					{
						// Clearing LianGu, GuFang and LianGuJinDu ends the run. With LianGuJinDu
						// back at 0, the 70 deadline below cannot fire in this same call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// The same penalty as the 40 deadline applies when the second score is not 1 as
				// LianGuJinDu reaches 70. The window test above runs first, so materials that
				// match at 70 still count.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Same return loop as the 40 deadline: slots 10-17 are handed back as full
					// copies, then emptied.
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
						{
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
					}
					{
						// Ends the run so that later calls return at the LianGu test.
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
	 * Returns the entity's score in the named objective, or 0 when that objective does not exist,
	 * so a never-created objective reads the same as a reset one. It keys on the scoreboard name,
	 * matching every write in execute.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open menu, or 0 when the
	 * entity is not a Player or the menu is not a MenuAccessor. The index is not range-checked, so
	 * every index execute passes, 0 to 17, must exist in getSlots().
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapAccessor) {
			ItemStack _retval = _mapAccessor.getSlots().get(sltid).getItem();
			// An empty stack reports a count of 0, so an empty slot and a missing menu read the
			// same.
			if (_retval != null)
				return _retval.getCount();
		}
		return 0;
	}
}

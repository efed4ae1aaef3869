/*
 * Runs one step of a per-player refinement process kept in the PLAYER_VARIABLES attachment and
 * driven by slots of a VeldeniaModMenus.MenuAccessor menu. While LianGu is true and GuFang is 233,
 * each call adds to the lg_ke counter, and each time that counter passes its threshold LianGuJinDu
 * goes up by one. While LianGuJinDu is between 50 and 70, an exact set of materials in slots 2 to
 * 7 sets a per-player scoreboard flag, and enchanted inputs are copied into slots 12 to 17.
 * Without that flag the process fails at 70, and with it the process rolls for success or failure
 * at 100. Both outcomes clear the run's state and reset the flag to 0.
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

public class CanfenguwangchengProcedure {
	/**
	 * Only acts when LianGu is set; when it is false this call changes nothing. Every branch
	 * re-reads the attachment, so values changed earlier in the same call are seen by the checks
	 * after them.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored before any attachment or scoreboard access.
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect is added again on every call with a 10-tick duration and hidden
			// particles, so it stays active only while calls keep arriving within that window; the
			// client side skips it.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke is incremented even when GuFang is not 233, but it is only consumed and
				// reset inside the GuFang check below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Progress, material checks and both failure and success paths all require GuFang to
			// be exactly 233; any other value leaves LianGuJinDu frozen.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 233) {
				// If lg_ke is an integer, the division truncates: 30 / 20 gives 1, which is below
				// 1.5, so the step first fires at 40. If lg_ke is floating point, it fires at 30.
				// Either way lg_ke is reset to 0, so LianGuJinDu rises by exactly 1 per threshold
				// crossing.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion is detected on exact equality, so LianGuJinDu must reach 100 one step
				// at a time. Resetting it to 0 first also keeps the 50 to 70 window and the
				// failure at 70 below from firing later in this same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// Clearing LianGu and GuFang here ends the run whether or not the roll
						// below happens; the roll and its outcomes only run when the scoreboard
						// flag is 1.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// score 1 means the extra materials were added during refinement
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance starts at 0.8 and grows by 0.002 per liupai_liandao
						// and 0.01 per LianGuChengGongLv. For example, 20 and 5 give 0.8 + 0.04 +
						// 0.05 = 0.89. Because Math.random() is below 1, a sum of 1 or more, such
						// as liupai_liandao 100, always succeeds.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// getEnchantmentLevel is non-zero only when slot 0 carries the
							// ben_ming_gu enchantment, and in that case slot 0 is consumed.
							// getOrThrow throws if that enchantment key is not registered. A
							// player without this menu open reads an empty stack here.
							if (((entity instanceof Player _plrCldRem
									? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(0).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
													: 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// The result is always a single CANFENGGU item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _stktoremove = new ItemStack((VeldeniaModItems.CANFENGGU.get())).copy();
								_stktoremove.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_stktoremove);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 2, which raises later
								// success chances by 0.004 each.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// The flag is reset to 0 on success, creating the dummy integer
								// objective first if the scoreboard does not have it yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the copies that were parked in slots 10 to 17 are
							// consumed without being returned to the player.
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
							// On failure, each of slots 10 to 17 is returned to the player;
							// giveItemToPlayer inserts into the inventory and drops whatever does
							// not fit. These gives must run before the clearing loop below, or the
							// stacks would already be empty.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem
										? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(10).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).copy();
								// The count is set to the slot's current count, the same number
								// the copy already has, so each returned stack matches the slot.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem
										? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(11).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem
										? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(12).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem
										? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(13).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem
										? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(14).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem
										? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(15).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem
										? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(16).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem
										? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(17).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after every copy above has been handed
							// out, so nothing is returned twice.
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
							// The failure penalty is generic damage of zhuanshu times 10. For
							// example, zhuanshu 3 deals 30 damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10)));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set relative to zuida_hunpo, not the current hunpo.
								// With zuida_hunpo 100 and zhuanshu 3 it becomes 70 whatever hunpo
								// was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The flag is reset to 0 on failure as well, so the next run
								// starts without it.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// This block runs on every progress step of a run that has not set the flag yet.
				// After a completion the flag and LianGuJinDu are both 0, so it has no effect on
				// that call.
				if (!(getEntityScore("中途加材料", entity) == 1)) {
					// Materials are accepted only while LianGuJinDu is between 50 and 70
					// inclusive.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Each item must match exactly: slot 3 holds GUCAIYUANSHI with a count of
						// exactly 30, slot 4 one NAI_CHA_HUA, and slot 5 one QI_BAO_HUA.
						// Non-player entities read empty stacks and count 0, so they never match.
						if (((entity instanceof Player _plrCldRem6 ? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact6 ? _mact6.getSlots().get(3).getItem() : ItemStack.EMPTY
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 3) == 30) {
							if (((entity instanceof Player _plrCldRem6 ? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact6 ? _mact6.getSlots().get(4).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.NAI_CHA_HUA.get().asItem()) && getAmountInGUISlot(entity, 4) == 1) {
								if (((entity instanceof Player _plrCldRem6 ? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact6 ? _mact6.getSlots().get(5).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.QI_BAO_HUA.get().asItem()) && getAmountInGUISlot(entity, 5) == 1) {
									// Slots 6 and 7 must be empty, and an empty stack reports AIR with
									// count 0. Counts in slots 3 to 5 must match exactly, so 31
									// source stones do not qualify.
									if (((entity instanceof Player _plrCldRem6 ? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact6 ? _mact6.getSlots().get(6).getItem() : ItemStack.EMPTY
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0
											&& ((entity instanceof Player _plrCldRem6 ? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact6 ? _mact6.getSlots().get(7).getItem() : ItemStack.EMPTY
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0) {
										{
											// Setting the flag to 1 first is what later stops the
											// failure at LianGuJinDu 70 and makes the 100
											// completion roll for a result.
											Entity _ent = entity;
											Scoreboard _sc = _ent.level().getScoreboard();
											Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
											if (_so == null) {
												_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
											}
											_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
										}
										// A stack with either ben_ming_gu or lian_gu_shi_bao_liu
										// is preserved by copying it into slot 12, the slot that
										// maps to input slot 2. Input slots 2 to 7 map to slots 12
										// to 17 in this way.
										if (((entity instanceof Player _plrCldRem
												? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(2).getItem() : ItemStack.EMPTY
												: ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
																? 1
																: 0) == 1
								|| ((entity instanceof Player _plrCldRem
										? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(2).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
														? 1
														: 0) == 1) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												ItemStack _setstack = (entity instanceof Player _plrCldRem
														? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(2).getItem() : ItemStack.EMPTY
														: ItemStack.EMPTY).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 2));
												_menu.getSlots().get(12).set(_setstack);
												// Slot 2 is not part of the recipe, so it is emptied
												// here only when its enchanted stack was moved; an
												// unenchanted slot 2 item stays in place.
												_menu.getSlots().get(2).set(ItemStack.EMPTY);
												_player.containerMenu.broadcastChanges();
											}
										}
										// Slot 3 holds the 30 GUCAIYUANSHI checked above, so an
										// enchanted stack there is copied into slot 13 with a
										// count of 30.
										if (((entity instanceof Player _plrCldRem
												? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(3).getItem() : ItemStack.EMPTY
												: ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
																? 1
																: 0) == 1
								|| ((entity instanceof Player _plrCldRem
										? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(3).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
														? 1
														: 0) == 1) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												ItemStack _setstack = (entity instanceof Player _plrCldRem
														? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(3).getItem() : ItemStack.EMPTY
														: ItemStack.EMPTY).copy();
												// Reading the count before slots 3 to 7 are cleared
												// below gives the full stack size in the copy.
												_setstack.setCount(getAmountInGUISlot(entity, 3));
												_menu.getSlots().get(13).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										if (((entity instanceof Player _plrCldRem
												? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(4).getItem() : ItemStack.EMPTY
												: ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
																? 1
																: 0) == 1
								|| ((entity instanceof Player _plrCldRem
										? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(4).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
														? 1
														: 0) == 1) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												ItemStack _setstack = (entity instanceof Player _plrCldRem
														? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(4).getItem() : ItemStack.EMPTY
														: ItemStack.EMPTY).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 4));
												_menu.getSlots().get(14).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										if (((entity instanceof Player _plrCldRem
												? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(5).getItem() : ItemStack.EMPTY
												: ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
																? 1
																: 0) == 1
								|| ((entity instanceof Player _plrCldRem
										? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(5).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
														? 1
														: 0) == 1) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												ItemStack _setstack = (entity instanceof Player _plrCldRem
														? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(5).getItem() : ItemStack.EMPTY
														: ItemStack.EMPTY).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 5));
												_menu.getSlots().get(15).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										if (((entity instanceof Player _plrCldRem
												? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(6).getItem() : ItemStack.EMPTY
												: ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
																? 1
																: 0) == 1
								|| ((entity instanceof Player _plrCldRem
										? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(6).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
														? 1
														: 0) == 1) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												ItemStack _setstack = (entity instanceof Player _plrCldRem
														? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(6).getItem() : ItemStack.EMPTY
														: ItemStack.EMPTY).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 6));
												_menu.getSlots().get(16).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										if (((entity instanceof Player _plrCldRem
												? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(7).getItem() : ItemStack.EMPTY
												: ItemStack.EMPTY).getEnchantmentLevel(
														world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
																? 1
																: 0) == 1
								|| ((entity instanceof Player _plrCldRem
										? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(7).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
														? 1
														: 0) == 1) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												ItemStack _setstack = (entity instanceof Player _plrCldRem
														? ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mact ? _mact.getSlots().get(7).getItem() : ItemStack.EMPTY
														: ItemStack.EMPTY).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 7));
												_menu.getSlots().get(17).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										// Slots 3 to 7 are consumed, and slot 2 is emptied only when it was moved to slot 12.
										// This runs after the copies above, so copies are taken
										// from full stacks.
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											// The recipe inputs in slots 3 to 7 are consumed
											// whether or not any of them were copied into the
											// parking slots.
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
					// The flag is re-read here, so materials accepted earlier in this same call at
					// LianGuJinDu 70 prevent the failure. Because the check is exact equality,
					// failure happens once, on the step that reaches 70.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料", entity) == 1)) {
						// The penalty matches the completion failure: zhuanshu times 10 generic
						// damage, and hunpo set to zuida_hunpo minus that amount.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10)));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// Returns every stack in slots 10 to 17 to the player, then empties each
						// slot right after its copy is given.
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
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null) {
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							// The flag is reset even though it was not 1, which also creates the
							// objective if it is missing.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Ends the run the same way as a completion: progress, GuFang and
							// LianGu are cleared, so later calls do nothing until LianGu and
							// GuFang are set again.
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
	 * Reads the entity's score on the named objective by its scoreboard name. When the objective
	 * does not exist it returns 0, which the callers treat as the flag not being set.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _scoreboard = _ent.level().getScoreboard();
		Objective _so = _scoreboard.getObjective(score);
		// getOrCreatePlayerScore adds an entry for the holder if none exists, so reading a missing
		// score creates it with value 0.
		if (_so != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Counts the items in one slot of the open menu. It returns 0 for an empty slot, for
	 * non-player entities, and when the player's open menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = (_menu.getSlots()).get(sltid).getItem();
			// An empty slot returns count 0, which the empty-slot checks on slots 6 and 7 rely on.
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}

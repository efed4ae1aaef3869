/*
 * Runs one step of a timed crafting process for a player whose LianGu flag is set and whose GuFang
 * is 605, and is meant to be called repeatedly, since each call advances the lg_ke counter by one.
 * Every 1.5 units of lg_ke/20 turn into one point of LianGuJinDu progress, and progress 100 ends
 * the process with a random success roll. Between progress 20-40 and 50-70, execute checks the
 * open menu's slots 0-7 for exact ingredient sets and records each accepted set in a scoreboard
 * objective. The state is shared across the player's VeldeniaModVariables data, the level
 * scoreboard (read through getEntityScore) and the open MenuAccessor's slots, where slot 9
 * receives the product and slots 10-17 hold kept materials.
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
 * Static-only holder; nothing in the class keeps state between calls, so all progress lives in the
 * player data, the scoreboard and the menu slots.
 */
public class WuzhuanqianglianguGuFang2Procedure {
	/**
	 * A null entity or a false LianGu makes the call a no-op. Non-players still tick the counters,
	 * but every slot read falls back to an empty stack, so no ingredient check can pass for them.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect lasts 10 ticks with no particles and is only applied on the server, so it
			// stays visible only while execute keeps being called at least that often.
			if (entity instanceof LivingEntity _entity) {
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Every call adds exactly one, whatever the recipe, so the pace of the whole
				// process is set by how often the caller invokes execute.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// The progress, ingredient and checkpoint logic below applies only to recipe 605; for
			// any other GuFang, lg_ke keeps climbing without being reset here.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 605) {
				// If lg_ke is a double, this fires at lg_ke >= 30; with integer division, 39/20 is
				// 1 and 40/20 is 2, so it would fire at 40. Either way, 100 progress points need
				// about 100 times that many calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Clearing lg_ke here keeps one progress point per threshold crossing;
						// without it, progress would grow by one on every later call.
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The reset happens before the scores are read, so once progress hits 100 the
				// process ends whether or not both mid-way scores are 1. When either score is not
				// 1, this call yields no product and no refund.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both additions must have been accepted earlier (scores of exactly 1); a
					// missing objective reads as 0 and fails this test.
					if (WuzhuanqianglianguGuFang2Procedure.getEntityScore("中途加材料1", entity) == 1 && WuzhuanqianglianguGuFang2Procedure.getEntityScore("中途加材料2", entity) == 1) {
						// Math.random() is in [0, 1), so the chance is the sum below, capped in
						// effect at 1. For example, liupai_liandao 400 and LianGuChengGongLv 10
						// give 0.2 + 0.1 + 0.1 = 0.4, a 40% success rate.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANGLIAN_GU_5.get()).copy();
								// The count is forced to 1 whatever the stack default is, so one
								// product is made per success.
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
								_plr.containerMenu.broadcastChanges();
							}
							// The message is only sent on the server side, like the effect above.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// A success permanently raises liupai_liandao by 20, which feeds
								// back into the next roll as an extra 20 × 0.00025 = 0.005 chance.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Sets this player's score in the named objective to 0, creating
								// it as a dummy integer objective first if it does not exist; the
								// next block does the same for a second name.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the materials kept in slots 10-17 are used up rather
							// than returned, so this clears them without giving them back.
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_plr.containerMenu.broadcastChanges();
							}
						} else {
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
										? _menuCldItem.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// The count is re-read from the slot, so the returned stack
								// matches whatever is in that slot right now. An empty slot yields
								// an empty copy.
								_setstack.setCount(WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
										? _menuCldItem.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
										? _menuCldItem.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
										? _menuCldItem.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
										? _menuCldItem.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
										? _menuCldItem.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
										? _menuCldItem.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
										? _menuCldItem.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing must come after the eight refunds above, because each
							// refund copies from these slots.
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_plr.containerMenu.broadcastChanges();
							}
							// Failure at completion deals generic damage of zhuanshu × 1000, for
							// example 2000 for zhuanshu 2, which is a hundred times the checkpoint
							// penalty below.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is assigned, not decreased: it becomes zuida_hunpo minus
								// zhuanshu × 10, whatever its value was before, for example 100 −
								// 30 = 70 for zuida_hunpo 100 and zhuanshu 3.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Sets the named objective's score for this player to 0, creating
								// it if absent, in the same way as the success branch.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				if (!(WuzhuanqianglianguGuFang2Procedure.getEntityScore("中途加材料1", entity) == 1)) {
					// Both bounds are inclusive: progress 20 through 40 gives 21 progress values
					// in which the first set can be added. After the completion reset above,
					// progress is 0, so this does not fire in the same call.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40) {
						// Slots 0-2 must be empty: the item must be AIR and the count 0, which an
						// empty stack satisfies.
						if ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
								? _menuCldItem.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 0) == 0) {
							if ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
									? _menuCldItem.getSlots().get(1).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 1) == 0) {
								if ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
										? _menuCldItem.getSlots().get(2).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 2) == 0) {
									// Counts must match exactly, not just reach a minimum; 6 GUITU
									// in slot 3 fails, just as 4 does. The full first set is 5
									// GUITU, 10 RONGHUO, 20 ZHENMU, 10 LUROU_5 and 1 LUPI_5 in
									// slots 3-7.
									if ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
											? _menuCldItem.getSlots().get(3).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUITU.get()
											&& WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 3) == 5) {
										if ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
												? _menuCldItem.getSlots().get(4).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.RONGHUO.get()
												&& WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 4) == 10) {
											if ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
													? _menuCldItem.getSlots().get(5).getItem()
													: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHENMU.get()
													&& WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 5) == 20) {
												if ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
														? _menuCldItem.getSlots().get(6).getItem()
														: ItemStack.EMPTY).getItem() == VeldeniaModItems.LUROU_5.get()
														&& WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 6) == 10) {
													if ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
															? _menuCldItem.getSlots().get(7).getItem()
															: ItemStack.EMPTY).getItem() == VeldeniaModItems.LUPI_5.get()
															&& WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 7) == 1) {
														{
															// Sets this player's score in the named objective to
															// 1, creating it as a dummy integer objective first
															// if it does not exist.
															Entity _ent = entity;
															Scoreboard _sc = _ent.level().getScoreboard();
															Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
															if (_so == null)
																_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
															_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
														}
														// The ternary with true is an OR: a stack is kept if
														// it carries either the ben_ming_gu or the
														// lian_gu_shi_bao_liu enchantment at any non-zero
														// level. getOrThrow throws if either enchantment key
														// is not in the registry.
														if ((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
																? _menuCldItem.getSlots().get(3).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								? true
								: (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
										? _menuCldItem.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
															// A kept input stack is copied into the slot ten
															// higher (3→13 through 7→17) with its full count,
															// for example 10 RONGHUO in slot 4 becoming 10 in
															// slot 14. It replaces whatever that slot held.
															ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
																	? _menuCldItem.getSlots().get(3).getItem()
																	: ItemStack.EMPTY).copy();
															_setstack.setCount(WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 3));
															_menu.getSlots().get(13).set(_setstack);
															_plr.containerMenu.broadcastChanges();
														}
														if ((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
																? _menuCldItem.getSlots().get(4).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								? true
								: (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
										? _menuCldItem.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
															ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
																	? _menuCldItem.getSlots().get(4).getItem()
																	: ItemStack.EMPTY).copy();
															_setstack.setCount(WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 4));
															_menu.getSlots().get(14).set(_setstack);
															_plr.containerMenu.broadcastChanges();
														}
														if ((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
																? _menuCldItem.getSlots().get(5).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								? true
								: (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
										? _menuCldItem.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
															ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
																	? _menuCldItem.getSlots().get(5).getItem()
																	: ItemStack.EMPTY).copy();
															_setstack.setCount(WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 5));
															_menu.getSlots().get(15).set(_setstack);
															_plr.containerMenu.broadcastChanges();
														}
														if ((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
																? _menuCldItem.getSlots().get(6).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								? true
								: (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
										? _menuCldItem.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
															ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
																	? _menuCldItem.getSlots().get(6).getItem()
																	: ItemStack.EMPTY).copy();
															_setstack.setCount(WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 6));
															_menu.getSlots().get(16).set(_setstack);
															_plr.containerMenu.broadcastChanges();
														}
														if ((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
																? _menuCldItem.getSlots().get(7).getItem()
																: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								? true
								: (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
										? _menuCldItem.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
															ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
																	? _menuCldItem.getSlots().get(7).getItem()
																	: ItemStack.EMPTY).copy();
															_setstack.setCount(WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 7));
															_menu.getSlots().get(17).set(_setstack);
															_plr.containerMenu.broadcastChanges();
														}
														// All eight input slots are emptied, which consumes
														// every accepted ingredient that was not kept above.
														if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
															_menu.getSlots().get(0).set(ItemStack.EMPTY);
															_menu.getSlots().get(1).set(ItemStack.EMPTY);
															_menu.getSlots().get(2).set(ItemStack.EMPTY);
															_menu.getSlots().get(3).set(ItemStack.EMPTY);
															_menu.getSlots().get(4).set(ItemStack.EMPTY);
															_menu.getSlots().get(5).set(ItemStack.EMPTY);
															_menu.getSlots().get(6).set(ItemStack.EMPTY);
															_menu.getSlots().get(7).set(ItemStack.EMPTY);
															_plr.containerMenu.broadcastChanges();
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// The second window mirrors the first but covers progress 50 to 70 inclusive and
				// keeps no materials.
				if (!(WuzhuanqianglianguGuFang2Procedure.getEntityScore("中途加材料2", entity) == 1)) {
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Slots 0-2 must each hold exactly 64 GUCAIYUANSHI, and slots 3-7 must be
						// empty.
						if ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
								? _menuCldItem.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 0) == 64) {
							if ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
									? _menuCldItem.getSlots().get(1).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 1) == 64) {
								if ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
										? _menuCldItem.getSlots().get(2).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 2) == 64) {
									if ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
											? _menuCldItem.getSlots().get(3).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 3) == 0) {
										if ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
												? _menuCldItem.getSlots().get(4).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												&& WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 4) == 0) {
											if ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
													? _menuCldItem.getSlots().get(5).getItem()
													: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
													&& WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 5) == 0) {
												if ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
														? _menuCldItem.getSlots().get(6).getItem()
														: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
														&& WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 6) == 0) {
													if ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldItem
															? _menuCldItem.getSlots().get(7).getItem()
															: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
															&& WuzhuanqianglianguGuFang2Procedure.getAmountInGUISlot(entity, 7) == 0) {
														{
															// Sets this player's score in the named objective to
															// 1, creating it if absent.
															Entity _ent = entity;
															Scoreboard _sc = _ent.level().getScoreboard();
															Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
															if (_so == null)
																_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
															_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
														}
														// All 192 GUCAIYUANSHI are consumed; unlike the
														// first window, nothing is copied into slots 10-17.
														if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
															_menu.getSlots().get(0).set(ItemStack.EMPTY);
															_menu.getSlots().get(1).set(ItemStack.EMPTY);
															_menu.getSlots().get(2).set(ItemStack.EMPTY);
															_menu.getSlots().get(3).set(ItemStack.EMPTY);
															_menu.getSlots().get(4).set(ItemStack.EMPTY);
															_menu.getSlots().get(5).set(ItemStack.EMPTY);
															_menu.getSlots().get(6).set(ItemStack.EMPTY);
															_menu.getSlots().get(7).set(ItemStack.EMPTY);
															_plr.containerMenu.broadcastChanges();
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// Checkpoint for the first window: progress can only equal 40 for one threshold
				// crossing, so the penalty is applied at most once per process.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40) {
					// A player with no "中途加材料1" objective reads 0 here and is penalised.
					if (!(WuzhuanqianglianguGuFang2Procedure.getEntityScore("中途加材料1", entity) == 1)) {
						// Checkpoint damage is zhuanshu × 10 generic damage, for example 30 for
						// zhuanshu 3.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// As on the completion failure, hunpo is set to zuida_hunpo minus
							// zhuanshu × 10 rather than reduced by it.
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// Any materials kept from the first window are returned and the slots
						// cleared, one slot at a time over indices 10 to 17 inclusive.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								// Each stack is copied before its slot is emptied, so the player
								// gets the stack that was there rather than the empty one.
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// Sets this player's score in the named objective to 0, creating it if
							// absent.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Resetting GuFang and LianGu stops every later call from advancing
							// this recipe. The stacks kept in slots 10-17 go back to the player.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0;
							_vars.GuFang = 0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
				// Checkpoint for the second window, with the same penalty, refund and reset as the
				// one at 40.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					// A player with no "中途加材料2" objective reads 0 here and is penalised.
					if (!(WuzhuanqianglianguGuFang2Procedure.getEntityScore("中途加材料2", entity) == 1)) {
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// Slots 10-17 still hold any stacks kept in the first window, so those are
						// returned here too.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// Sets this player's score in the named objective to 0, creating it if
							// absent.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// After this reset LianGu is false, so later calls return right after
							// the LianGu test at the top and the process stops.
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
	 * Reads a player's score without creating the objective. An absent objective gives 0, so every
	 * "== 1" test in execute fails until the objective exists and the score is set.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		// getObjective returns null for an unknown name, which is the case handled by the fallback
		// below.
		Objective _scoreboardobjective = _scoreboard.getObjective(score);
		if (_scoreboardobjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardobjective).get();
		// 0 also means "not set yet", so the caller cannot tell a missing objective from a stored
		// 0.
		return 0;
	}

	/**
	 * Returns the stack size in slot sltid of the player's open menu, or 0 when the entity is not
	 * a player or the open menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// An empty stack has count 0, which lets the callers treat "AIR with count 0" as an
			// empty slot.
			if (stack != null)
				return stack.getCount();
		}
		// Reached for non-players, for other menus and for a null stack alike.
		return 0;
	}
}

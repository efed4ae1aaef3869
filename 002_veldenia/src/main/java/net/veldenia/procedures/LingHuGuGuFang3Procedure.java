/*
 * Advances the run started by LingHuGuGuFang2Procedure by one step per call while LianGu is true.
 * Each call reapplies the LIAN_GU_ZHONG effect and counts lg_ke; for GuFang 265, every 30 counts
 * add one point to LianGuJinDu. Between 50 and 70 points, a second batch of ingredients in slots 3
 * to 7 sets the "中途加材料" score to 1. Reaching 70 without that batch fails the run, while reaching
 * 100 with it rolls for the LING_HU_GU product. Run state lives in the player variables and that
 * score, and both are reset when the run ends.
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
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class LingHuGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless a run is active. Each end path below sets LianGu false, so later
		// calls stop advancing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// The 10-tick effect is reapplied, on the server only, on every call while the run is
			// active.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The old value is read from the same attachment and written back plus one. lg_ke
				// is the step counter that feeds the progress below.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke) + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 265 has rules here. With any other value the counter still rises, but
			// progress never moves.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang) == 265) {
				// lg_ke / 20 >= 1.5 holds once lg_ke reaches 30. So 30 calls add one progress
				// point, and 100 points take 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke) / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) + 1;
						_vars.markSyncDirty();
					}
				}
				// The exact comparison works because progress starts at 0 and grows by 1. This
				// block resets LianGuJinDu to 0 first, so the mid-add and 70 checks further down
				// see 0 and do nothing on the same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) == 100) {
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
					// Progress passes 70 one step at a time, and the 70 check below ends the run
					// unless the score is 1. Within this procedure, a run therefore reaches 100
					// only after the mid-add. When the score isn't 1, the run ends here with no
					// product and no roll.
					if ((getEntityScore("中途加材料", entity)) == 1) {
						// The success chance is 0.7 plus 0.001 per liupai_liandao point. For
						// example, 50 points give 0.75, and at 300 points the roll always
						// succeeds.
						if (((Math.random()) < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) * 0.001)) {
							// a ben_ming_gu bound gu in slot 0 is consumed on success
							if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) {
								// This is the opposite of the start procedure, where an unbound
								// slot-0 item is taken at the start. Here a bound one is taken,
								// and only on success.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.LING_HU_GU.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 3, which adds 0.003 to
								// later success chances.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) + 3;
								_vars.markSyncDirty();
							}
							{
								// The score is reset so the next run must add the second batch
								// again.
								Scoreboard _sc = (entity).level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								ScoreAccess _pt = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(((entity)).getScoreboardName()), _so);
								_pt.set(0);
							}
						} else {
							// Failure damage and soul loss both scale with zhuanshu. With zhuanshu
							// 2 and zuida_hunpo 100, the entity takes 20 generic damage and hunpo
							// is set to 80. The new hunpo is measured from the maximum, not from
							// the current hunpo.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo) - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								Scoreboard _sc = (entity).level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								ScoreAccess _pt = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(((entity)).getScoreboardName()), _so);
								_pt.set(0);
							}
						}
					}
				}
				// The mid-run addition is accepted once per run, while progress is 50 to 70. Slots
				// 3 to 7 must hold exactly 64 GUCAIYUANSHI, 64 cherry logs, one HU_YAO_GU, 64
				// cherry logs and 64 GUCAIYUANSHI. It runs before the 70 check, so a batch placed
				// on the call that reaches 70 still counts.
				if ((getEntityScore("中途加材料", entity)) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) <= 70
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& (getAmountInGUISlot(entity, 3)) == 64
								&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.CHERRY_LOG.asItem()
										&& (getAmountInGUISlot(entity, 4)) == 64)
								&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_YAO_GU.get()
										&& (getAmountInGUISlot(entity, 5)) == 1)
								&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.CHERRY_LOG.asItem()
										&& (getAmountInGUISlot(entity, 6)) == 64)
								&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& (getAmountInGUISlot(entity, 7)) == 64))) {
					{
						Scoreboard _sc = (entity).level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						ScoreAccess _pt = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(((entity)).getScoreboardName()), _so);
						// A score of 1 marks the batch as added. It blocks this branch and the 70
						// failure, and it enables the roll at 100.
						_pt.set(1);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The batch ingredients are consumed only after the score is set. Slots 0,
						// 8 and 9 are left untouched.
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// The run fails when progress is exactly 70 and the mid-add hasn't happened.
				// Damage and hunpo follow the same formula as a failed roll.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) == 70 && (getEntityScore("中途加材料", entity)) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo) - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Slots 10 to 17 are returned to the player one by one: each stack is
						// copied, handed over through ItemHandlerHelper, then its slot is cleared.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Scoreboard _sc = (entity).level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						ScoreAccess _pt = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(((entity)).getScoreboardName()), _so);
						_pt.set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// These three resets end the run the same way as at 100: progress 0,
						// GuFang 0, LianGu false.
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
	 * Reads this entity's score without creating the objective. It returns 0 when the objective
	 * doesn't exist, the same value an unset score reads.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * This slot-count helper matches the one in LingHuGuGuFang2Procedure: it gives 0 for a
	 * non-player, a menu without MenuAccessor, or an empty slot.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			var itemstack = _menu.getSlots().get(sltid).getItem();
			if (itemstack != null)
				return itemstack.getCount();
		}
		return 0;
	}
}

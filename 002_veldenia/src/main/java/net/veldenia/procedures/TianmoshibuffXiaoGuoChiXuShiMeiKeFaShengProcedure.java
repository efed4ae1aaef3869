/*
 * Runs a per-call upkeep routine for an entity. In combat mode 1 and without JINFEI, it ties
 * player flight to TIANMOSHIBUFF, drains jingli on a cadence counted in the "天魔尸消耗精力" scoreboard
 * objective while over air, and grants speed. Every call then grants jump boost and regeneration,
 * strips a weak CHENZHONG, enchants whatever sits in the four armor slots with Protection 10 and
 * Unbreaking 30, and removes TIANMOSHIBUFF unless zhongzu is 3. The scoreboard counter is the only
 * state kept between calls.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class TianmoshibuffXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Combat mode 1 gates flight syncing, the drain and the speed effect; everything after
		// this block runs regardless.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ZhanDouMoShi == 1) {
			if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.JINFEI))) {
				// Flight syncing and the drain only happen while jingli reaches 1 / (1 +
				// liupai_feixingdao); below that, flying is left as it was.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli >= 1 / (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_feixingdao)) {
					if (entity instanceof Player _player) {
						// Flying is forced on while TIANMOSHIBUFF is active and off otherwise, and
						// onUpdateAbilities sends the change to the client.
						_player.getAbilities().flying = (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.TIANMOSHIBUFF) ? 1 : 0) == 1;
						_player.onUpdateAbilities();
					}
					// Only air directly below the entity's position advances the drain counter, so
					// standing on a block costs no jingli.
					if (world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() == Blocks.AIR) {
						// The counter rises by one per qualifying call and the drain fires when it
						// already reads 25: from 0, calls 1 to 25 raise it to 25 and call 26
						// resets it and drains, giving one drain per 26 airborne calls.
						if (getEntityScore("天魔尸消耗精力", entity) == 25) {
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("天魔尸消耗精力");
								if (_so == null)
									_so = _sc.addObjective("天魔尸消耗精力", ObjectiveCriteria.DUMMY, Component.literal("天魔尸消耗精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Drain is 1 / (1 + liupai_feixingdao * 0.1); with
								// liupai_feixingdao at 10 that is 1 / 2 = 0.5 jingli, and at 0 a
								// full 1.
								_vars.jingli = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli - 1 / (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_feixingdao * 0.1);
								_vars.markSyncDirty();
							}
						} else {
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("天魔尸消耗精力");
								if (_so == null)
									_so = _sc.addObjective("天魔尸消耗精力", ObjectiveCriteria.DUMMY, Component.literal("天魔尸消耗精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Any value other than 25 just increments, so a counter set above
								// 25 from outside never equals 25 again and draining stops until
								// it is reset.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("天魔尸消耗精力", (entity)) + 1));
							}
						}
					}
				}
				// Speed at amplifier 6 for 60 ticks, without particles, is granted in combat mode
				// whenever JINFEI is absent, even when jingli is too low to fly.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 6, false, false));
			}
		}
		// Jump boost goes to every living entity on the server side, outside the combat-mode
		// check.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.JUMP, 60, 6, false, false));
		// CHENZHONG below amplifier 5 is removed; an entity without it reads 0 here, so
		// removeEffect runs on nothing, while amplifier 5 and up is kept.
		if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENZHONG) ? _livEnt.getEffect(VeldeniaModMobEffects.CHENZHONG).getAmplifier() : 0) < 5) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.CHENZHONG);
		}
		(entity instanceof LivingEntity _livingEntity ? _livingEntity.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).enchant(
				world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PROTECTION), 10);
		(entity instanceof LivingEntity _livingEntity0 ? _livingEntity0.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).enchant(
				world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.UNBREAKING), 30);
		(entity instanceof LivingEntity _livingEntity1 ? _livingEntity1.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).enchant(
				world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PROTECTION), 10);
		(entity instanceof LivingEntity _livingEntity2 ? _livingEntity2.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).enchant(
				world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.UNBREAKING), 30);
		(entity instanceof LivingEntity _livingEntity3 ? _livingEntity3.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).enchant(
				world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PROTECTION), 10);
		(entity instanceof LivingEntity _livingEntity4 ? _livingEntity4.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).enchant(
				world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.UNBREAKING), 30);
		(entity instanceof LivingEntity _livingEntity5 ? _livingEntity5.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).enchant(
				world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PROTECTION), 10);
		(entity instanceof LivingEntity _livingEntity6 ? _livingEntity6.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).enchant(
				world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.UNBREAKING), 30);
		// Regeneration at amplifier 15 is ambient with visible particles, unlike the hidden speed
		// and jump effects.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 15, true, true));
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 3) {
		} else if (entity instanceof LivingEntity _entity)
			_entity.removeEffect(VeldeniaModMobEffects.TIANMOSHIBUFF);
	}

	/**
	 * Returns 0 when the objective does not exist yet, so the first call counts from 0; otherwise
	 * it reads the holder's score, creating the entry if needed.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

}

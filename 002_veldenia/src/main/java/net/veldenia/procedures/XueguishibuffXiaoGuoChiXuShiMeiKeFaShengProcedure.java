/*
 * Applies a recurring set of changes to one entity, reading and writing the player variables
 * attached to it. In combat mode (ZhanDouMoShi 1) without JINFEI, it sets flight to follow
 * XUEGUISHIBUFF, drains jingli on a scoreboard counter while the block below is air, and grants
 * hidden Speed. Every call then drops LLIUXUE below amplifier 42, enchants all four armour slots
 * with Protection 10 and Unbreaking 30, and grants Regeneration. It finally removes XUEGUISHIBUFF
 * when zhongzu is not 3. The private getEntityScore reads the counter back, returning 0 before the
 * objective exists.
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

public class XueguishibuffXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A non-living entity passes the effect test, so only ZhanDouMoShi decides for it.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ZhanDouMoShi == 1
				&& ((!(entity instanceof LivingEntity _livEnt))
						|| (!_livEnt.hasEffect(VeldeniaModMobEffects.JINFEI)))) {
			// The check divides by (1 + liupai_feixingdao) with no 0.1 factor, so with
			// liupai_feixingdao 0 the player needs at least 3 jingli.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli >= 3
					/ (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao)) {
				if (entity instanceof Player _player) {
					// Flight is turned on or off each call to match XUEGUISHIBUFF, and
					// onUpdateAbilities applies the changed ability.
					_player.getAbilities().flying = entity instanceof LivingEntity _livEnt
							&& _livEnt.hasEffect(VeldeniaModMobEffects.XUEGUISHIBUFF) ? true : false;
					((Player) entity).onUpdateAbilities();
				}
				// Jingli is only spent while the block directly below the feet is air.
				if (world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() == Blocks.AIR) {
					// The score runs 0, 1 … 25 and then resets, so jingli drops once in every 26
					// airborne calls.
					if (getEntityScore("血鬼尸消耗精力", entity) == 25) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("血鬼尸消耗精力");
							if (_so == null) {
								_so = _sc.addObjective("血鬼尸消耗精力", ObjectiveCriteria.DUMMY,
										Component.literal("血鬼尸消耗精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							// The objective is created here if absent, so the reset never fails on
							// a fresh scoreboard.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The cost scales by 0.1 per liupai_feixingdao point: 0 points costs
							// 3, 1 point costs 3 / 1.1 ≈ 2.73.
							_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli
									- 3 / (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao * (0.1));
							// Flags the changed variables for syncing.
							_vars.markSyncDirty();
						}
					} else {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("血鬼尸消耗精力");
							if (_so == null) {
								_so = _sc.addObjective("血鬼尸消耗精力", ObjectiveCriteria.DUMMY,
										Component.literal("血鬼尸消耗精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							// The score read back is 0 if the objective was missing before this
							// block, so the first airborne call stores 1.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
									.set((getEntityScore("血鬼尸消耗精力", entity) + 1));
						}
					}
				}
			}
			// Hidden Speed at amplifier 4 for 60 ticks is granted in combat mode even when jingli
			// is too low; only the server adds it.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 4, false, false));
		}
		// An absent LLIUXUE counts as amplifier 0, so only amplifier 42 or above is kept.
		if ((((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.LLIUXUE)
				? _livEnt.getEffect(VeldeniaModMobEffects.LLIUXUE).getAmplifier()
				: 0)) < 42)) {
			if (entity instanceof LivingEntity _livEntity)
				_livEntity.removeEffect(VeldeniaModMobEffects.LLIUXUE);
		}
		(entity instanceof LivingEntity _entity
				? _entity.getItemBySlot(EquipmentSlot.FEET)
				: ItemStack.EMPTY)
				.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(Enchantments.PROTECTION), 10);
		(entity instanceof LivingEntity _entity
				? _entity.getItemBySlot(EquipmentSlot.FEET)
				: ItemStack.EMPTY)
				.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(Enchantments.UNBREAKING), 30);
		(entity instanceof LivingEntity _entity
				? _entity.getItemBySlot(EquipmentSlot.LEGS)
				: ItemStack.EMPTY)
				.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(Enchantments.PROTECTION), 10);
		(entity instanceof LivingEntity _entity
				? _entity.getItemBySlot(EquipmentSlot.LEGS)
				: ItemStack.EMPTY)
				.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(Enchantments.UNBREAKING), 30);
		(entity instanceof LivingEntity _entity
				? _entity.getItemBySlot(EquipmentSlot.CHEST)
				: ItemStack.EMPTY)
				.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(Enchantments.PROTECTION), 10);
		(entity instanceof LivingEntity _entity
				? _entity.getItemBySlot(EquipmentSlot.CHEST)
				: ItemStack.EMPTY)
				.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(Enchantments.UNBREAKING), 30);
		(entity instanceof LivingEntity _entity
				? _entity.getItemBySlot(EquipmentSlot.HEAD)
				: ItemStack.EMPTY)
				.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(Enchantments.PROTECTION), 10);
		(entity instanceof LivingEntity _entity
				? _entity.getItemBySlot(EquipmentSlot.HEAD)
				: ItemStack.EMPTY)
				.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(Enchantments.UNBREAKING), 30);
		// Regeneration at amplifier 15 lasts 60 ticks and is renewed on each call, with ambient
		// and visible set.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 15, true, true));
		// This runs after all the steps above, so one full pass happens before the buff is
		// removed.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu != 3) {
			if (entity instanceof LivingEntity _livEntity)
				_livEntity.removeEffect(VeldeniaModMobEffects.XUEGUISHIBUFF);
		}
	}

	/**
	 * Reads the entity's score under its scoreboard name for the named objective.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		} else {
			// A missing objective gives 0 without creating it.
			return 0;
		}
	}
}

/*
 * Grants an entity a set of buffs driven by its PLAYER_VARIABLES data, and removes DIKUISHIBUFF
 * from it unless zhongzu is 3. In combat mode without JINFEI, flight follows the effect. While the
 * block below is air, a scoreboard counter paces a jingli cost. Absorption, regeneration and armor
 * enchantments are applied whether or not combat mode is on. The scoreboard objective and the
 * variables attachment are the only state carried between calls.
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

public class DikuishibuffXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Every later step reads the entity's attached variables, so a null entity ends the call
		// before anything is applied.
		if (entity == null)
			return;
		{
			// The flight and jingli block and the speed boost below need ZhanDouMoShi to be
			// exactly 1.0 and JINFEI to be absent; otherwise execution jumps to the absorption
			// step.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ZhanDouMoShi == 1.0 && !((entity instanceof LivingEntity livingEntity) && livingEntity.hasEffect(VeldeniaModMobEffects.JINFEI))) {
				// Flight is only synced once jingli reaches 4 / (1 + liupai_feixingdao), which is
				// 4 when liupai_feixingdao is 0 and 1 when it is 3.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli) >= (4 / (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_feixingdao)))) {
					{
						// Flying is set true while DIKUISHIBUFF is present and false once it is
						// gone, and onUpdateAbilities pushes the change to the client; non-player
						// entities are left untouched.
						boolean _setval = (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.DIKUISHIBUFF));
						if (entity instanceof Player _player) {
							_player.getAbilities().flying = _setval;
							_player.onUpdateAbilities();
						}
					}
					// The cost counter only advances while the block directly under the given
					// position is air, so standing on ground never charges jingli.
					if (world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() == Blocks.AIR) {
						// The counter runs from 0 to 20 and wraps; a missing objective reads as 0,
						// twenty calls raise the count to 20, and the twenty-first resets it and
						// charges jingli once, so one charge lands every 21 airborne calls.
						if ((getEntityScore("地魁尸消耗精力", entity)) == 20) {
							if (entity != null) {
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("地魁尸消耗精力");
								if (_so == null) {
									// The objective is created on first use as a dummy integer
									// objective, so the score can be written before anything else
									// defines it.
									_so = _sc.addObjective("地魁尸消耗精力", ObjectiveCriteria.DUMMY, Component.literal("地魁尸消耗精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The amount charged is 4 / (1 + liupai_feixingdao * 0.1), which is 4
							// at 0 and 2 at 10.
							_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli) - 4 / (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_feixingdao) * 0.1));
							_vars.markSyncDirty();
						} else {
							if (entity != null) {
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("地魁尸消耗精力");
								if (_so == null) {
									_so = _sc.addObjective("地魁尸消耗精力", ObjectiveCriteria.DUMMY, Component.literal("地魁尸消耗精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								// Otherwise the counter goes up by one, read fresh through
								// getEntityScore now that the objective is sure to exist.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(((getEntityScore("地魁尸消耗精力", entity)) + 1));
							}
						}
					}
				}
				// Speed amplifier 5 (Speed VI) for 60 ticks is granted in combat mode whether or
				// not jingli sufficed, and, like every effect here, only on the server.
				if (entity instanceof LivingEntity _entity)
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 5, false, false));
			}
		}
		// Absorption amplifier is (int)(70 * (1 + daohen_bianhuadao * 0.001) * (WEI_LI_FAN_BEI
		// amplifier + 1)), with a missing WEI_LI_FAN_BEI counting as 0: daohen 0 gives 70, and
		// daohen 1000 with amplifier 1 gives 70 * 2 * 2 = 280.
		if (entity instanceof LivingEntity _entity)
			if (!_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 60, (int) (70 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bianhuadao) * 0.001) * (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
						? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
						: 0) + 1)), true, false));
		(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY)
				.enchant(
						((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(Enchantments.PROTECTION)),
						12);
		(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY)
				.enchant(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(Enchantments.UNBREAKING)), 30);
		(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)
				.enchant(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(Enchantments.PROTECTION)), 12);
		(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)
				.enchant(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(Enchantments.UNBREAKING)), 30);
		(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
				.enchant(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(Enchantments.PROTECTION)), 12);
		(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
				.enchant(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(Enchantments.UNBREAKING)), 30);
		(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
				.enchant(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(Enchantments.PROTECTION)), 12);
		(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).enchant(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(Enchantments.UNBREAKING)), 30);
		// The armor step just above sets Protection 12 and Unbreaking 30 on each worn armor piece
		// on every call and on both sides; this line then adds Regeneration amplifier 15 for 60
		// ticks.
		if (entity instanceof LivingEntity _entity)
			if (!_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 15, true, true));
		// Any zhongzu other than 3 strips DIKUISHIBUFF, but only after this call's buffs have
		// already been applied.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu) != 3) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.DIKUISHIBUFF);
		}
	}

	/**
	 * Reads the entity's score under the named objective by scoreboard name and returns 0 when the
	 * objective does not exist; if it does exist, getOrCreatePlayerScore also adds an entry for
	 * the entity.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get() : 0;
	}
}

/*
 * Keeps an entity's wing chestplate and flight in step with its state, unless the JINFEI effect is
 * active. When jingli meets a threshold scaled by liupai_feixingdao, the entity gets one of two
 * wing chestplates and a speed boost; otherwise the wing items are removed. The block directly
 * below decides which wing it gets. Over air it gets YANCHI_CHESTPLATE, the feixing animation and
 * a tick of the scoreboard counter 燕翅消耗精力, which periodically drains jingli; over anything else it
 * gets YANCHI_2_CHESTPLATE. Player flight follows whether YANCHIBUFF is present, and
 * getEntityScore reads the counter.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class YanchibuffXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// While JINFEI is active the method changes nothing at all: no flight update, no wing
		// removal, no speed.
		if (!((entity instanceof LivingEntity _livingEntity0 && _livingEntity0.hasEffect(VeldeniaModMobEffects.JINFEI)))) {
			// The threshold falls as liupai_feixingdao grows, using floating-point division: a
			// value of 0 needs 10 jingli, 1 needs 5 and 4 needs 2.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli >= 10 / (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_feixingdao)) {
				if (entity instanceof Player _player) {
					// Flight is set on every call, so it is granted while YANCHIBUFF is present
					// and revoked as soon as it is gone. onUpdateAbilities makes the change take
					// effect.
					_player.getAbilities().flying = ((entity instanceof LivingEntity _livingEntity6 && _livingEntity6.hasEffect(VeldeniaModMobEffects.YANCHIBUFF)) == true);
					_player.onUpdateAbilities();
				}
				// Without YANCHIBUFF, up to one of each wing chestplate is cleared from the
				// inventory and the crafting grid.
				if (((entity instanceof LivingEntity _livingEntity7 && _livingEntity7.hasEffect(VeldeniaModMobEffects.YANCHIBUFF)) == true) == false) {
					if (entity instanceof Player _player)
						_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.YANCHI_CHESTPLATE.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					if (entity instanceof Player _player)
						_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.YANCHI_2_CHESTPLATE.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				// Only air directly below counts as airborne. Any other block, including water or
				// cave air, selects the grounded branch.
				if ((world.getBlockState(BlockPos.containing(x, y - 1, z))).getBlock() == Blocks.AIR) {
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "feixing", true);
					if (!world.isClientSide() && entity instanceof Player _player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("feixing", entity.getId(), true));
					// Drain jingli each time the flight counter reaches 25, then restart the counter
					if (getEntityScore("燕翅消耗精力", entity) == 25) {
						// The score is 25 only after 25 increments. From a fresh counter, calls 1
						// to 25 store 1 to 25, and the 26th call resets it and drains jingli.
						Entity _entity18 = entity;
						Scoreboard _sc17 = _entity18.level().getScoreboard();
						Objective _so16 = _sc17.getObjective("燕翅消耗精力");
						if (_so16 == null) {
							// The objective is created on first use. Until then getEntityScore
							// reports 0.
							_so16 = _sc17.addObjective("燕翅消耗精力", ObjectiveCriteria.DUMMY, Component.literal("燕翅消耗精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc17.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity18.getScoreboardName()), _so16).set(0);
						// The drain uses a gentler divisor than the threshold: with
						// liupai_feixingdao 10 it is 5 / (1 + 1.0) = 2.5 jingli.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli - 5 / (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_feixingdao * 0.1));
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					} else {
						Entity _entity23 = entity;
						Scoreboard _sc22 = _entity23.level().getScoreboard();
						Objective _so21 = _sc22.getObjective("燕翅消耗精力");
						if (_so21 == null) {
							_so21 = _sc22.addObjective("燕翅消耗精力", ObjectiveCriteria.DUMMY, Component.literal("燕翅消耗精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						// Counts up by one. A missing objective reads as 0, so the first call
						// stores 1.
						_sc22.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity23.getScoreboardName()), _so21).set(getEntityScore("燕翅消耗精力", entity) + 1);
					}
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player) {
							// Armor index 2 is the chest slot. Whatever was there goes back to the
							// inventory (or drops) first, unless it is a wing item.
							if (!_player.level().isClientSide() && !_player.getInventory().armor.get(2).is(VeldeniaModItems.YANCHI_CHESTPLATE.get()) && !_player.getInventory().armor.get(2).is(VeldeniaModItems.YANCHI_2_CHESTPLATE.get()))
								_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(2));
							// The wing is written on every call, so the airborne variant directly
							// replaces the grounded one without returning it to the inventory.
							_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.YANCHI_CHESTPLATE.get()));
							_player.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _entity)
							_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.YANCHI_CHESTPLATE.get()));
					}
				} else {
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player) {
							if (!_player.level().isClientSide() && !_player.getInventory().armor.get(2).is(VeldeniaModItems.YANCHI_CHESTPLATE.get()) && !_player.getInventory().armor.get(2).is(VeldeniaModItems.YANCHI_2_CHESTPLATE.get()))
								_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(2));
							// Mirrors the airborne block with YANCHI_2_CHESTPLATE, so the chest
							// slot switches between the two wing items as the entity leaves and
							// touches ground.
							_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.YANCHI_2_CHESTPLATE.get()));
							_player.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _entity)
							_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.YANCHI_2_CHESTPLATE.get()));
					}
				}
				if (entity instanceof LivingEntity _entity) {
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 5, false, false));
				}
			} else {
				// With too little jingli, one of each wing chestplate is removed and the flight
				// flag is left as it was.
				if (entity instanceof Player _player)
					_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.YANCHI_CHESTPLATE.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				if (entity instanceof Player _player)
					_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.YANCHI_2_CHESTPLATE.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
		}
	}

	/**
	 * Looks the score up by scoreboard name and returns 0 when the objective does not exist. When
	 * the objective exists but the holder has no entry, getOrCreatePlayerScore creates one at 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		} else {
			return 0;
		}
	}
}

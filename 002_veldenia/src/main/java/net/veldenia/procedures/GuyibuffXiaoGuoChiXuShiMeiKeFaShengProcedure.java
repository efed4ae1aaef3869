/*
 * When the entity lacks the JINFEI effect, compares its jingli player variable with a threshold
 * lowered by liupai_feixingdao. At or above the threshold, the flying flag follows GUYIBUFF, the
 * chest slot gets GUYI_CHESTPLATE over air or GUYI_2_CHESTPLATE otherwise, and a short speed
 * effect is applied. Below the threshold, one of each wing item is removed. While the entity is
 * over air, a scoreboard objective read through getEntityScore counts calls and drains jingli once
 * per cycle.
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

public class GuyibuffXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// JINFEI blocks everything here; an entity that isn't a LivingEntity fails the instanceof
		// and so counts as lacking it.
		if (!(entity instanceof LivingEntity _entGetArmor && _entGetArmor.hasEffect(VeldeniaModMobEffects.JINFEI))) {
			// The threshold is 10 / (1 + liupai_feixingdao): 10 at liupai_feixingdao 0 and 5 at 1,
			// so higher values keep flight going on less jingli.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli >= 10 / (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao)) {
				if (entity instanceof Player _player) {
					// Flying stays on only while GUYIBUFF is active, and onUpdateAbilities applies
					// the changed flag.
					_player.getAbilities().flying = entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.GUYIBUFF);
					_player.onUpdateAbilities();
				}
				if (!(entity instanceof LivingEntity _entGetArmor && _entGetArmor.hasEffect(VeldeniaModMobEffects.GUYIBUFF))) {
					if (entity instanceof Player _player) {
						ItemStack itemToFind = new ItemStack(VeldeniaModItems.GUYI_CHESTPLATE.get());
						// The limit 1 removes at most one matching item per call, and passing the
						// craft slots lets a copy in the crafting grid be found too.
						_player.getInventory().clearOrCountMatchingItems(p -> itemToFind.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack itemToFind = new ItemStack(VeldeniaModItems.GUYI_2_CHESTPLATE.get());
						_player.getInventory().clearOrCountMatchingItems(p -> itemToFind.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
				// Only the block directly below decides the branch: air gives the airborne item,
				// the animation and the jingli drain, and anything else gives GUYI_2_CHESTPLATE.
				if (world.getBlockState(BlockPos.containing(x, (y + -1), z)).getBlock() == Blocks.AIR) {
					if (world.isClientSide()) {
						// The client starts "feixing" locally while the server broadcasts it to
						// every player in the dimension.
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "feixing", true);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("feixing", entity.getId(), true));
					}
					// Scores 0 to 24 are incremented; at 25 the score resets to 0 and jingli is
					// charged, so the charge falls on every 26th call over air. A missing
					// objective reads as 0.
					if (getEntityScore("骨翼消耗精力", entity) == 25) {
						{
							Entity _setval = entity;
							Scoreboard _sc = _setval.level().getScoreboard();
							Objective _so = _sc.getObjective("骨翼消耗精力");
							if (_so == null) {
								_so = _sc.addObjective("骨翼消耗精力", ObjectiveCriteria.DUMMY, Component.literal("骨翼消耗精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_setval.getScoreboardName()), _so).set(0);
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The charge is 5 / (1 + liupai_feixingdao + 0.1), for example 5 / 1.1
							// ≈ 4.55 at 0 and 5 / 2.1 ≈ 2.38 at 1; markSyncDirty flags the
							// variables for sync.
							_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli - 5 / (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao + 0.1);
							_vars.markSyncDirty();
						}
					} else {
						{
							Entity _setval = entity;
							Scoreboard _sc = _setval.level().getScoreboard();
							Objective _so = _sc.getObjective("骨翼消耗精力");
							if (_so == null) {
								_so = _sc.addObjective("骨翼消耗精力", ObjectiveCriteria.DUMMY, Component.literal("骨翼消耗精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_setval.getScoreboardName()), _so).set(getEntityScore("骨翼消耗精力", entity) + 1);
						}
					}
					if (entity instanceof Player _setTarget) {
						// Index 2 of the armor list is the chest slot. Whatever was worn there goes
						// back to the inventory (or drops) first, unless it is a wing item.
						if (!_setTarget.level().isClientSide() && !_setTarget.getInventory().armor.get(2).is(VeldeniaModItems.GUYI_CHESTPLATE.get()) && !_setTarget.getInventory().armor.get(2).is(VeldeniaModItems.GUYI_2_CHESTPLATE.get()))
							_setTarget.getInventory().placeItemBackInInventory(_setTarget.getInventory().armor.get(2));
						// The slot is overwritten on both sides; a wing item already there is
						// replaced, not returned, so no extra copy appears.
						_setTarget.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.GUYI_CHESTPLATE.get()));
						_setTarget.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.GUYI_CHESTPLATE.get()));
				} else {
					if (entity instanceof Player _setTarget) {
						if (!_setTarget.level().isClientSide() && !_setTarget.getInventory().armor.get(2).is(VeldeniaModItems.GUYI_CHESTPLATE.get()) && !_setTarget.getInventory().armor.get(2).is(VeldeniaModItems.GUYI_2_CHESTPLATE.get()))
							_setTarget.getInventory().placeItemBackInInventory(_setTarget.getInventory().armor.get(2));
						_setTarget.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.GUYI_2_CHESTPLATE.get()));
						_setTarget.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.GUYI_2_CHESTPLATE.get()));
				}
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 5, false, false));
			} else {
				// Below the threshold one of each wing item is removed per call, and the flying
				// flag is not touched here.
				if (entity instanceof Player _player) {
					ItemStack itemToFind = new ItemStack(VeldeniaModItems.GUYI_CHESTPLATE.get());
					_player.getInventory().clearOrCountMatchingItems(p -> itemToFind.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack itemToFind = new ItemStack(VeldeniaModItems.GUYI_2_CHESTPLATE.get());
					_player.getInventory().clearOrCountMatchingItems(p -> itemToFind.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
			}
		}
	}

	/**
	 * Reads the entity's score in the named objective, or 0 when the objective is missing; an
	 * existing objective gains a score entry for the entity if it had none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}

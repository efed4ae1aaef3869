/*
 * Manages flying and the two YINGYANG chestplates for an entity, driven by the jingli player
 * variable and a scoreboard counter. Without JINFEI and with enough jingli, flying is set to match
 * YINGYI and the chest slot is refilled with one of two chestplates, depending on whether air is
 * below. A brief speed effect is then applied. Over air a "feixing" animation plays, and a
 * per-name counter charges jingli once it reaches 25. With too little jingli, one of each
 * chestplate is removed.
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

public class YingyangguyaoshuixiaoguiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// While JINFEI is active nothing changes at all, not even the chestplates.
		if ((((entity instanceof LivingEntity _livEnt12 && _livEnt12.hasEffect(VeldeniaModMobEffects.JINFEI)) ? 1 : 0) == 0)) {
			// The required jingli falls as liupai_feixingdao grows: 10 at 0 and 5 at 1.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli >= 10 / (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_feixingdao)))) {
				if (entity instanceof Player _player) {
					// flying follows YINGYI on every call, so losing that effect ends flight at
					// the next call; onUpdateAbilities pushes the new abilities to the client.
					_player.getAbilities().flying = (((entity instanceof LivingEntity _livEnt12 && _livEnt12.hasEffect(VeldeniaModMobEffects.YINGYI)) ? 1 : 0) == 1);
					_player.onUpdateAbilities();
				}
				// Without YINGYI, one of each chestplate item is taken from anywhere in the
				// inventory, armor and crafting slots included, before the chest slot is refilled
				// below.
				if (((entity instanceof LivingEntity _livEnt12 && _livEnt12.hasEffect(VeldeniaModMobEffects.YINGYI)) ? 1 : 0) == 0) {
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(VeldeniaModItems.YINGYANG_CHESTPLATE.get());
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(VeldeniaModItems.YINGYANG_2_CHESTPLATE.get());
						_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
				// BlockPos.containing floors the coordinates, so this tests the block directly
				// under the position, and only plain Blocks.AIR counts.
				if ((world.getBlockState(BlockPos.containing(x, y - 1, z))).getBlock() == Blocks.AIR) {
					// The client starts the animation locally; the server sends the same message
					// to every player in the entity's dimension.
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "feixing", true);
					if (!world.isClientSide() && entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("feixing", entity.getId(), true));
					// The counter rises by one per call over air, and the call that finds 25
					// resets it to 0 and charges jingli, so one charge lands every 26 calls.
					if (getEntityScore("鹰扬消耗精力", entity) == 25) {
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("鹰扬消耗精力");
						if (_so == null)
							_so = _sc.addObjective("鹰扬消耗精力", ObjectiveCriteria.DUMMY, Component.literal("鹰扬消耗精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						int _value = 0;
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_value);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The 0.1 factor makes the cost fractional: 5 at liupai_feixingdao 0
							// and 2.5 at 10.
							_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli) - (5 / (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_feixingdao) * 0.1));
							_vars.markSyncDirty();
						}
					} else {
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("鹰扬消耗精力");
						if (_so == null)
							_so = _sc.addObjective("鹰扬消耗精力", ObjectiveCriteria.DUMMY, Component.literal("鹰扬消耗精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						int _value = (getEntityScore("鹰扬消耗精力", entity) + 1);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_value);
					}
					if (entity instanceof Player _setpl) {
						// Armor index 2 is the chest slot; the new chestplate replaces whatever
						// was there.
						_setpl.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.YINGYANG_CHESTPLATE.get()));
						_setpl.getInventory().setChanged();
					} else {
						if (entity instanceof LivingEntity _entity)
							_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.YINGYANG_CHESTPLATE.get()));
					}
				} else {
					// Over any block other than air the second chestplate is worn instead, with no
					// counter change or jingli cost.
					if (entity instanceof Player _setpl) {
						_setpl.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.YINGYANG_2_CHESTPLATE.get()));
						_setpl.getInventory().setChanged();
					} else {
						if (entity instanceof LivingEntity _entity)
							_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.YINGYANG_2_CHESTPLATE.get()));
					}
				}
				if (entity instanceof LivingEntity _entity) {
					// Speed amplifier 5 (level VI) lasts 60 ticks, three seconds, with ambient and
					// particles off, and is renewed on each qualifying server call.
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 5, false, false));
				}
			} else {
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.YINGYANG_CHESTPLATE.get());
					_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.YINGYANG_2_CHESTPLATE.get());
					_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
			}
		}
	}

	/**
	 * A missing objective reads as 0, and an existing objective gains a 0 entry for a scoreboard
	 * name it has not seen yet.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _objective = _scoreboard.getObjective(score);
		if (_objective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
		return 0;
	}
}

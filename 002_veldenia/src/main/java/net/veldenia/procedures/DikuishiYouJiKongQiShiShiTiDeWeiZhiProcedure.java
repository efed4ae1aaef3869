/*
 * Handles one use of the held item: with rotten flesh in the off hand it repairs the item and eats
 * one flesh; otherwise, if the zhenyuan player variable covers the cost, it toggles a transformed
 * state. Entering sets zhongzu to 3, applies DIKUISHIBUFF and swaps in the BINGWENSHIIDLE armor
 * set. Leaving restores zhongzu from the 僵尸化前种族 score, empties the armor slots, then later removes
 * the effect and zeroes the 僵化 and 飞僵 scores. Whenever the cost check passes, an animation and a
 * sound play and zhenyuan is deducted, even if neither toggle branch matched. The 僵化 score set by
 * the effect-end procedure below can block leaving.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class DikuishiYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y and z only place the sounds. itemstack is the item that is repaired, given a cooldown
	 * and passed to GuChongCDProcedure. The method runs on both logical sides, and effect and
	 * inventory changes are guarded to the server where shown.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity yields ItemStack.EMPTY, whose item is air, so only a living entity
		// holding rotten flesh in its off hand reaches the repair.
		if ((((entity instanceof LivingEntity _ent) ? _ent.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.ROTTEN_FLESH) == true) {
			// Lowering the damage value repairs the item, 8 per flesh; for example, a damage of 20
			// becomes 12.
			itemstack.setDamageValue((itemstack.getDamageValue() - 8));
			(((entity instanceof LivingEntity _ent) ? _ent.getOffhandItem() : ItemStack.EMPTY)).shrink(1);
			{
				final Vec3 _center = new Vec3(x, y, z);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// Passing a null player to the server call sends the sound to every nearby
						// client, including the user's. The client branch plays it only locally.
						_level.playSound(null, BlockPos.containing(_center.x, _center.y, _center.z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(_center.x, _center.y, _center.z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		}
		// This runs only when the repair above did not, so eating the last rotten flesh does not
		// also toggle the form. Cost is 2.434E7 / (2^(jieduan +
		// 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 1 and zhuanshu 1 this gives 32*3/96 = 1,
		// so 2.434E7; with zhuanshu 2 it gives 512*6/96 = 32, so 760625. With zhuanshu 0 the
		// divisor is 0, the cost is infinite and the check fails for any finite zhenyuan. Keep
		// this identical to the charge at the end.
		else if ((((entity instanceof LivingEntity _ent) ? _ent.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.ROTTEN_FLESH) == false && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 2.434E7d
				/ (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96d))) {
			// Leaving needs all three conditions: the effect is still active, the 僵化 score is 0
			// (as it also is when the objective or entry is missing), and zhongzu is 3, as set on
			// entering.
			if (((entity instanceof LivingEntity _livEnt33 && _livEnt33.hasEffect(VeldeniaModMobEffects.DIKUISHIBUFF)) ? 1 : 0) == 1 && getEntityScore("僵化", entity) == 0 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Restores the race stored on entering. If no score was stored, this yields 0.
					_vars.zhongzu = getEntityScore("僵尸化前种族", entity);
					_vars.markSyncDirty();
				}
				GuChongCDProcedure.execute(entity, itemstack, 1000);
				{
					// For players, armor index 3 is the head slot, then 2 chest, 1 legs and 0
					// feet, matching the EquipmentSlot used for other living entities. Here the
					// slots are cleared without putting their contents back into the inventory.
					final Entity _ent = entity;
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(3, new ItemStack(Blocks.AIR));
					else if (_ent instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Blocks.AIR));
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				{
					final Entity _ent = entity;
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(2, new ItemStack(Blocks.AIR));
					else if (_ent instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Blocks.AIR));
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				{
					final Entity _ent = entity;
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(1, new ItemStack(Blocks.AIR));
					else if (_ent instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Blocks.AIR));
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				{
					final Entity _ent = entity;
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(0, new ItemStack(Blocks.AIR));
					else if (_ent instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.FEET, new ItemStack(Blocks.AIR));
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				// The effect is removed only inside the queued work. As a result, the entry check
				// below still sees it in this same call, so a restored zhongzu of 0 does not
				// immediately re-enter the form.
				VeldeniaMod.queueServerWork(2, () -> {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(VeldeniaModMobEffects.DIKUISHIBUFF);
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("僵化");
						if (_so == null)
							_so = _sc.addObjective("僵化", ObjectiveCriteria.DUMMY, Component.literal("僵化"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("飞僵");
						if (_so == null)
							_so = _sc.addObjective("飞僵", ObjectiveCriteria.DUMMY, Component.literal("飞僵"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
				});
			}
			// Entering needs no effect and zhongzu 0. Because leaving keeps the effect until the
			// queued work runs, at most one of the two branches acts per call.
			if (((entity instanceof LivingEntity _livEnt51 && _livEnt51.hasEffect(VeldeniaModMobEffects.DIKUISHIBUFF)) ? 1 : 0) == 0 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 0) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("僵尸化前种族");
					if (_so == null)
						_so = _sc.addObjective("僵尸化前种族", ObjectiveCriteria.DUMMY, Component.literal("僵尸化前种族"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The condition forces zhongzu to be 0 here, so this always stores 0 for the
					// leave branch to restore.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu);
				}
				if (entity instanceof Player _player)
					_player.getCooldowns().addCooldown(itemstack.getItem(), 10);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhongzu = 3;
					_vars.markSyncDirty();
				}
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.DIKUISHIBUFF, 12000, 0, false, false));
				{
					final Entity _ent = entity;
					// On the server only, the worn head piece moves into the inventory before the
					// slot is overwritten; the slot write below runs on both sides. The same
					// pattern repeats for slots 2, 1 and 0.
					if (_ent instanceof Player _player && !_player.level().isClientSide())
						_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(3));
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.BINGWENSHIIDLE_HELMET.get()));
					else if (_ent instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.BINGWENSHIIDLE_HELMET.get()));
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				{
					final Entity _ent = entity;
					if (_ent instanceof Player _player && !_player.level().isClientSide())
						_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(2));
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.BINGWENSHIIDLE_CHESTPLATE.get()));
					else if (_ent instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.BINGWENSHIIDLE_CHESTPLATE.get()));
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				{
					final Entity _ent = entity;
					if (_ent instanceof Player _player && !_player.level().isClientSide())
						_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(1));
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.BINGWENSHIIDLE_LEGGINGS.get()));
					else if (_ent instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.BINGWENSHIIDLE_LEGGINGS.get()));
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				{
					final Entity _ent = entity;
					if (_ent instanceof Player _player && !_player.level().isClientSide())
						_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(0));
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.BINGWENSHIIDLE_BOOTS.get()));
					else if (_ent instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.BINGWENSHIIDLE_BOOTS.get()));
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
			}
			// The client starts the animation for its own view.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			if (!world.isClientSide()) {
				if (entity instanceof Player) {
					// The server sends the animation name and the entity id to every player in the
					// dimension, so other clients play it as well.
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				}
			}
			{
				final Vec3 _center = new Vec3(x, y, z);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(_center.x, _center.y, _center.z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(_center.x, _center.y, _center.z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Charges the same cost that was checked on entry. The branches above change only
				// zhongzu, so jieduan and zhuanshu, and thus the cost, stay the same. For example,
				// zhenyuan 3.0E7 with jieduan 1 and zhuanshu 1 drops to 5.66E6.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- 2.434E7d / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96d);
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. A missing entry is created by
	 * getOrCreatePlayerScore and reads as 0, so the callers treat a missing score and a score of 0
	 * alike.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}

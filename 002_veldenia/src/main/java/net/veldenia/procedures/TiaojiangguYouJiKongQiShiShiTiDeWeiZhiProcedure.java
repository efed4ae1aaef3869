/*
 * Takes one of two paths depending on the entity's offhand. With rotten flesh there, one piece is
 * eaten, the given item's damage falls by 8 and an eating sound plays. Otherwise, the player
 * variable zhenyuan must cover a cost that halves with each step of jieduan. If it does, the
 * entity is reverted from the zombified state (buff present, zhongzu 2) or zombified (no buff,
 * zhongzu 0), an animation and sound play, and the cost is paid. Zombifying saves zhongzu to a
 * scoreboard objective and puts on a set of armor; reverting reads zhongzu back through
 * getEntityScore, empties the armor slots and drops the buff.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class TiaojiangguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y and z only place the sounds; the entity is the one whose offhand, variables, armor and
	 * effects change, and itemstack is the item whose damage and cooldown change.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.ROTTEN_FLESH ? true : false) == true) {
			// Each piece of flesh takes 8 off the damage, e.g. damage 20 becomes 12.
			itemstack.setDamageValue(((itemstack.getDamageValue()) - 8));
			(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			// The server plays the sound for nearby players and the client plays it locally, so it
			// is heard on whichever side runs this.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when no flesh was consumed above, so eating the last piece does not also
		// run this branch. The cost is 4340000 / (2^(jieduan + 4·zhuanshu) · 3 · zhuanshu / 96).
		// For example, jieduan 1 and zhuanshu 1 give 2^5·3/96 = 1, a cost of 4,340,000, and jieduan
		// 2 halves it to 2,170,000. With zhuanshu 0 the divisor is 0 and the cost is infinite, so
		// this never passes.
		else if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.ROTTEN_FLESH ? true : false) == false
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (4340000
						/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu))
								* 3 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu / 96)))) {
			// Revert: restore the race stored before zombification and strip the armor
			if (((entity instanceof LivingEntity _livEnt9 && _livEnt9.hasEffect(VeldeniaModMobEffects.TIAOJIANGGUBUFF)) == true) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// getEntityScore returns 0 when the objective is missing, so a revert with no
					// stored score sets zhongzu to 0.
					_vars.zhongzu = getEntityScore("僵尸化前种族", entity);
					_vars.markSyncDirty();
				}
				GuChongCDProcedure.execute(entity, itemstack, 1000);
				{
					// For players the armor list is indexed feet 0, legs 1, chest 2, head 3,
					// matching the equipment slots used for other living entities; the worn pieces
					// are replaced with empty stacks and not returned to the inventory.
					Entity _ent = entity;
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(3, new ItemStack(Blocks.AIR));
					else if (_ent instanceof LivingEntity _larmor)
						_larmor.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(2, new ItemStack(Blocks.AIR));
					else if (_ent instanceof LivingEntity _larmor)
						_larmor.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(1, new ItemStack(Blocks.AIR));
					else if (_ent instanceof LivingEntity _larmor)
						_larmor.setItemSlot(EquipmentSlot.LEGS, ItemStack.EMPTY);
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(0, new ItemStack(Blocks.AIR));
					else if (_ent instanceof LivingEntity _larmor)
						_larmor.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				// The effect is removed later instead of here, so the zombify check below still
				// sees it in this call and does not zombify the entity again right after zhongzu
				// was restored.
				VeldeniaMod.queueServerWork(2, () -> {
					if (entity instanceof LivingEntity _livingEntity10)
						_livingEntity10.removeEffect(VeldeniaModMobEffects.TIAOJIANGGUBUFF);
				});
			}
			// Zombify: remember the current race in the scoreboard, then apply the buff and armor
			if (((entity instanceof LivingEntity _livEnt18 && _livEnt18.hasEffect(VeldeniaModMobEffects.TIAOJIANGGUBUFF)) == true) == false && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu == 0) {
				{
					// This store must come before zhongzu is set to 2 below, or the revert would
					// read back 2.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// The objective is created as a dummy integer objective on first use, and
					// later calls reuse it.
					Objective _so = _sc.getObjective("僵尸化前种族");
					if (_so == null)
						_so = _sc.addObjective("僵尸化前种族", ObjectiveCriteria.DUMMY, Component.literal("僵尸化前种族"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name, the same key
					// getEntityScore reads.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhongzu));
				}
				if (entity instanceof Player _player)
					_player.getCooldowns().addCooldown(itemstack.getItem(), 10);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhongzu = 2;
					_vars.markSyncDirty();
				}
				// The buff lasts 12000 ticks at amplifier 0 with the ambient and visible flags
				// off, and it is added only on the server.
				if (entity instanceof LivingEntity _livingEntity43 && !_livingEntity43.level().isClientSide())
					_livingEntity43.addEffect(new MobEffectInstance(VeldeniaModMobEffects.TIAOJIANGGUBUFF, 12000, 0, false, false));
				{
					Entity _ent = entity;
					// Whatever armor is worn goes back to the inventory (or drops) before it is replaced.
					if (_ent instanceof Player _player && !_player.level().isClientSide())
						_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(3));
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.TIAOJIANGIDLE_HELMET.get()));
					else if (_ent instanceof LivingEntity _larmor)
						_larmor.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.TIAOJIANGIDLE_HELMET.get()));
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && !_player.level().isClientSide())
						_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(2));
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.TIAOJIANGIDLE_CHESTPLATE.get()));
					else if (_ent instanceof LivingEntity _larmor)
						_larmor.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.TIAOJIANGIDLE_CHESTPLATE.get()));
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && !_player.level().isClientSide())
						_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(1));
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(1, new ItemStack(VeldeniaModItems.TIAOJIANGIDLE_LEGGINGS.get()));
					else if (_ent instanceof LivingEntity _larmor)
						_larmor.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.TIAOJIANGIDLE_LEGGINGS.get()));
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && !_player.level().isClientSide())
						_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(0));
					if (_ent instanceof Player _player)
						_player.getInventory().armor.set(0, new ItemStack(VeldeniaModItems.TIAOJIANGIDLE_BOOTS.get()));
					else if (_ent instanceof LivingEntity _larmor)
						_larmor.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.TIAOJIANGIDLE_BOOTS.get()));
					if (_ent instanceof Player _player)
						_player.getInventory().setChanged();
				}
			}
			// The animation, the sound and the cost deduction after them run whenever the outer
			// condition passed, even if neither toggle matched the entity's state.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			// On the server the animation is sent to every player in the entity's dimension; on
			// the client it is started locally for this entity.
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			{
				// The amount subtracted equals the cost checked in the condition, so zhenyuan does
				// not go below zero here; e.g. jieduan 3 and zhuanshu 1 give 2^7·3/96 = 4, so
				// 1,085,000 is taken.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- (4.34E6 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu))
								* 3 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu / 96));
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Reads the entity's score in the named objective and returns 0 when the objective does not
	 * exist; a score missing from an existing objective is created and also reads as 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}

/*
 * Performs a one-time transformation for an entity: if its "玄武重躯" score is not 1, its zhenyuan
 * covers a cost derived from jieduan and zhuanshu, and its chest slot is empty, several things
 * happen. It grants an endless hidden effect and plays the "cuidongguchong2" animation and a
 * sound. It consumes one XUANWUZHONGQU, deducts the cost, equips XUANWUZHONGQU_1_CHESTPLATE and
 * raises "smz" by 1000.
 */
package net.veldenia.procedures;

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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class XuanwuzhongquYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Cost is 1182000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). Example: jieduan 2,
		// zhuanshu 2 gives 2^10 = 1024 and 1024*2*3/96 = 64, so the cost is 18468.75. With
		// zhuanshu 0 the divisor is 0, the double cost is infinite and the check fails. An empty
		// chest slot reads as the air item.
		if (!(getEntityScore("玄武重躯", entity) == 1) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 1182000
				/ (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
						* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)
				&& ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			// Amplifier 0 with particles and icon hidden, lasting Integer.MAX_VALUE ticks; added
			// on the server only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.XUANWUZHONGQU_2, Integer.MAX_VALUE, 0, false, false));
			// The client plays the animation locally, while the server sends it to every player in
			// the dimension.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			Scoreboard _sc = entity.level().getScoreboard();
			Objective _so = _sc.getObjective("玄武重躯");
			if (_so == null)
				_so = _sc.addObjective("玄武重躯", ObjectiveCriteria.DUMMY, Component.literal("玄武重躯"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// A score of 1 makes the first test fail on later calls, so the branch runs once per
			// score holder.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(1);
			if (entity instanceof Player _player) {
				ItemStack itemstackToRemove = new ItemStack(VeldeniaModItems.XUANWUZHONGQU.get());
				// Removes at most one XUANWUZHONGQU from the inventory or the crafting grid, and
				// proceeds even if none is held.
				_player.getInventory().clearOrCountMatchingItems(p -> itemstackToRemove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			{
				var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Recomputes the cost from the same unchanged jieduan and zhuanshu, so exactly the
				// checked amount is taken.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 1182000
						/ (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player) {
				// Armor index 2 is the chest slot, already checked empty, so nothing is
				// overwritten.
				_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.XUANWUZHONGQU_1_CHESTPLATE.get()));
				_player.getInventory().setChanged();
			} else if (entity instanceof LivingEntity _living)
				_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.XUANWUZHONGQU_1_CHESTPLATE.get()));
			Scoreboard _sc1 = entity.level().getScoreboard();
			Objective _so1 = _sc1.getObjective("smz");
			if (_so1 == null)
				_so1 = _sc1.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// Reads the current smz score after the objective exists and adds 1000, e.g. 250
			// becomes 1250.
			_sc1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so1).set(getEntityScore("smz", entity) + 1000);
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				{
					var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Only at zhuanshu 4 does liupai_bianhuadao grow, by 0.4 per transformation.
					_vars.liupai_bianhuadao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective is missing; a holder without an entry also reads 0, since a new
	 * score starts at 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return (0);
	}
}

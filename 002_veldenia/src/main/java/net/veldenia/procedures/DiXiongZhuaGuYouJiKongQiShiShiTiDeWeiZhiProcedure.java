/*
 * Performs a one-time change for an entity that can afford it. It runs only when the escaped
 * objective score is not yet 1, the entity's zhenyuan covers a cost derived from jieduan and
 * zhuanshu, and its feet slot is empty. It then grants a permanent hidden effect, plays an
 * animation and a sound, sets the score to 1, consumes one DI_XIONG_ZHUA_GU, charges the cost,
 * equips DI_XIONG_ZHUA_BOOTS and adds 200 to the smz score. Player data is read and written
 * through the PLAYER_VARIABLES attachment, and each write is flagged for syncing. getEntityScore
 * supplies the scoreboard reads and returns 0 for a missing objective, so first-time use passes
 * the gate.
 */
package net.veldenia.procedures;

import java.util.function.Predicate;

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

public class DiXiongZhuaGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * Returns early on a null entity. x, y and z only position the sound; every other effect
	 * targets the entity and its level.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Setting this score to 1 further down is what stops the procedure from firing again for
		// the same scoreboard name.
		if (getEntityScore("\u5730\u72fc\u722a", entity) != 1) {
			// The cost is 42300 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96), computed in
			// double arithmetic. For jieduan 1 and zhuanshu 1 the divisor is 32*1*3/96 = 1, so the
			// cost is 42300, and each extra jieduan halves it. With zhuanshu 0 the divisor is 0
			// and the cost becomes positive infinity, so no finite zhenyuan passes. Non-living
			// entities are treated as having an empty stack, whose item is air.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 42300 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
					* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96) && (entity
							instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.DI_XIONG_ZHUA_2, 2147483647, 0, false, false));
				// The animation is played locally on the client and broadcast from the server to
				// every player in the entity's dimension, so it shows whichever side runs the
				// procedure.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				if (!world.isClientSide() && entity instanceof Player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// On the server, a null player plays the sound to everyone nearby; the
						// client branch plays it only locally.
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
								1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u5730\u72fc\u722a");
					// Creates the objective on first use so the score can be stored.
					if (_so == null)
						_so = _sc.addObjective("\u5730\u72fc\u722a", ObjectiveCriteria.DUMMY, Component.literal("\u5730\u72fc\u722a"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.DI_XIONG_ZHUA_GU.get());
					final Predicate<ItemStack> predicate = stackToCheck -> _setstack.getItem() == stackToCheck.getItem();
					// Removes at most one matching item, also searching the player's crafting
					// grid; non-players are skipped.
					_player.getInventory().clearOrCountMatchingItems(predicate, 1, _player.inventoryMenu.getCraftSlots());
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Recomputes the same cost the gate checked and subtracts it from zhenyuan.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
							- 42300 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.DI_XIONG_ZHUA_BOOTS.get());
						// Armor index 0 is the feet slot for players, the same slot the gate
						// required to be empty.
						_player.getInventory().armor.set(0, _setstack);
						_player.getInventory().setChanged();
					} else if (_ent instanceof LivingEntity _living) {
						_living.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.DI_XIONG_ZHUA_BOOTS.get()));
					}
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("smz");
					if (_so == null)
						_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The objective already exists at this point, so getEntityScore reads the
					// current smz value (0 if unset) and the stored value becomes that plus 200.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("smz", entity) + 200);
				}
				// liupai_bianhuadao and liupai_feixingdao each gain 0.3 only when zhuanshu is 3.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao + 0.3d;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_feixingdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao + 0.3d;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads a score by scoreboard name. A missing objective yields 0 without being created, while
	 * an existing objective gets an entry created for the name if it has none.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}
}

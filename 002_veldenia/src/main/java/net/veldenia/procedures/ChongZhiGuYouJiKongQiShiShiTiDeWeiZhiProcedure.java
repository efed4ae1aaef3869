/*
 * Performs a one-time transformation of an entity at a position. It runs only if three checks
 * pass: the escaped-name scoreboard flag is not yet 1, the zhenyuan pool covers a tier-scaled
 * cost, and the head slot is empty. It then applies an endless effect, plays an animation and a
 * sound, consumes one CHONG_ZHI_GU, spends the cost and raises several stats. getEntityScore feeds
 * both the gate and the smz bonus. Setting the flag to 1 stops later calls from repeating the
 * change.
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

public class ChongZhiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y and z only place the sound; all state is read from and written to the entity. A null
	 * entity returns at once.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The cost is evaluated left to right in double arithmetic as 42300 / 2^(jieduan +
		// 4·zhuanshu) · 3·zhuanshu / 96. With jieduan 1 and zhuanshu 1 this gives 42300/32 =
		// 1321.875, times 3 = 3965.625, over 96 ≈ 41.31. A zhuanshu of 0 makes the cost 0.
		if ((getEntityScore("\u866b\u8c78", entity)) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 42300 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
				* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96))) {
			// A non-living entity yields EMPTY, whose item is also air, so it passes this check
			// too. For a living entity, any worn headgear blocks the whole procedure.
			if ((entity instanceof LivingEntity _livingEntity1 ? _livingEntity1.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
				// The effect lasts Integer.MAX_VALUE ticks at amplifier 0 with the ambient and
				// visible flags off, and is added only on the server side.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHONG_ZHI_2, Integer.MAX_VALUE, 0, false, false));
				// The client runs the animation for itself, while the server broadcasts it to
				// every player in the entity's dimension.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				if (!world.isClientSide() && entity instanceof Player) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				}
				if (world instanceof Level _level) {
					// On the server, the null player argument lets playSound reach every nearby
					// listener; the client branch plays only locally.
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Removes at most one CHONG_ZHI_GU, searching the inventory and the crafting
				// slots. If none is found, nothing is removed and the procedure still continues.
				if (entity instanceof Player _player)
					_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.CHONG_ZHI_GU.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					String _sn = "\u866b\u8c78";
					Objective _so = _sc.getObjective(_sn);
					if (_so == null)
						_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Setting this flag to 1 is what makes the opening check fail on every later
					// call.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The cost is recomputed from the unchanged jieduan and zhuanshu, so it equals
					// the amount the gate tested and the subtraction cannot drop zhenyuan below
					// zero.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 42300 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96));
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou_rongliang = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_rongliang + 500);
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						// Index 3 of the player's armor list is the head slot, so the helmet lands
						// where the empty-head check looked.
						_player.getInventory().armor.set(3, new ItemStack(VeldeniaModItems.CHONG_ZHI_HELMET.get()));
						_player.getInventory().setChanged();
					} else if (_ent instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.CHONG_ZHI_HELMET.get()));
					}
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					String _sn = "smz";
					Objective _so = _sc.getObjective(_sn);
					if (_so == null)
						_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// getEntityScore runs after the objective is ensured, so a first-time holder
					// reads 0 and ends at 300.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", entity) + 300));
				}
				// Only a zhuanshu of exactly 3 earns the extra 0.3.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao + 0.3);
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads an entity's score by its scoreboard name and returns 0 when the objective does not
	 * exist. When the objective does exist, getOrCreatePlayerScore also creates a zero entry for
	 * an unseen holder as a side effect of the read.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		String _sn = score;
		Objective _so = _sc.getObjective(_sn);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}

/*
 * Runs one use of the item for an entity at a position. With an anvil in the off-hand, it spends
 * that anvil to repair the stack by 8 damage. Otherwise it counts uses on a scoreboard objective
 * and wears the stack by 16 per use until the count reaches 20. After that, if the entity's
 * zhenyuan covers a cost set by jieduan and zhuanshu and a second counter is at most 10, it does
 * several things. It resets the first counter and bumps the second. It raises daohen_lidao,
 * liupai_lidao and the smz score, starts a 1500 cooldown through GuChongCDProcedure and deducts
 * the cost.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class QiangShenJianTiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only the off-hand is checked, so an anvil held in the main hand does not count.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.ANVIL.asItem()) == true) {
			(itemstack).setDamageValue(((itemstack).getDamageValue() + (-8)));
			{
				ItemStack _ist = entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY;
				// getOffhandItem returns the held stack itself, so shrinking it removes one anvil
				// from the entity's off-hand.
				_ist.shrink(1);
			}
			// With no player excluded, the server sends the sound to players nearby, while a
			// client plays it only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL,
							1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when no anvil was used above, so using the last one does not also run this
		// branch.
		else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.ANVIL.asItem()) == false) {
			// getEntityScore gives 0 while the objective does not exist. The block below creates
			// the objective on its first write.
			if (QiangShenJianTiGuYouJiKongQiShiShiTiDeWeiZhiProcedure.getEntityScore("\u5F3A\u8EAB\u5065\u4F53\u86CA", entity) < 20) {
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(16, _level, null, _stkbrk -> {
					});
				{
					Entity _entity = entity;
					Scoreboard _sc = _entity.level().getScoreboard();
					Objective _so = _sc.getObjective("\u5F3A\u8EAB\u5065\u4F53\u86CA");
					if (_so == null)
						_so = _sc.addObjective("\u5F3A\u8EAB\u5065\u4F53\u86CA", ObjectiveCriteria.DUMMY, Component.literal("\u5F3A\u8EAB\u5065\u4F53\u86CA"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set((QiangShenJianTiGuYouJiKongQiShiShiTiDeWeiZhiProcedure
							.getEntityScore("\u5F3A\u8EAB\u5065\u4F53\u86CA", entity)
							+ 1));
				}
			}
			// The count is read again after the increment above, so the use that takes it from 19
			// to 20 can reach this branch in the same call.
			if (QiangShenJianTiGuYouJiKongQiShiShiTiDeWeiZhiProcedure.getEntityScore("\u5F3A\u8EAB\u5065\u4F53\u86CA", entity) >= 20) {
				// The cost is 1.536E06 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With
				// jieduan 1 and zhuanshu 1, the divisor is 32*1*3/96 = 1 and the cost is
				// 1,536,000. With jieduan 2 the cost halves to 768,000. When zhuanshu is 0, the
				// divisor is 0 and the cost is infinite, so this check fails for any finite
				// zhenyuan.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1.536E06 / (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)
						&& QiangShenJianTiGuYouJiKongQiShiShiTiDeWeiZhiProcedure.getEntityScore("\u5F3A\u8EAB\u5065\u4F53\u86CAcs", entity) <= 10) {
					GuChongCDProcedure.execute(entity, itemstack, 1500.0);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.anvil.use")), SoundSource.NEUTRAL,
									1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.anvil.use")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					{
						Entity _entity = entity;
						Scoreboard _sc = _entity.level().getScoreboard();
						Objective _so = _sc.getObjective("\u5F3A\u8EAB\u5065\u4F53\u86CA");
						if (_so == null)
							_so = _sc.addObjective("\u5F3A\u8EAB\u5065\u4F53\u86CA", ObjectiveCriteria.DUMMY, Component.literal("\u5F3A\u8EAB\u5065\u4F53\u86CA"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Resetting the count to 0 means another 20 counted uses are needed before
						// the next attempt.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
					}
					{
						Entity _entity = entity;
						Scoreboard _sc = _entity.level().getScoreboard();
						Objective _so = _sc.getObjective("\u5F3A\u8EAB\u5065\u4F53\u86CAcs");
						if (_so == null)
							_so = _sc.addObjective("\u5F3A\u8EAB\u5065\u4F53\u86CAcs", ObjectiveCriteria.DUMMY, Component.literal("\u5F3A\u8EAB\u5065\u4F53\u86CAcs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// The counter whose name ends in cs only goes up here. That lets this
						// branch run eleven times, at counts 0 through 10, before it closes.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set((QiangShenJianTiGuYouJiKongQiShiShiTiDeWeiZhiProcedure
								.getEntityScore("\u5F3A\u8EAB\u5065\u4F53\u86CAcs", entity)
								+ 1));
					}
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lidao + 25;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lidao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + 0.8;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						Entity _entity = entity;
						Scoreboard _sc = _entity.level().getScoreboard();
						Objective _so = _sc.getObjective("smz");
						if (_so == null)
							_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// smz rises by 100 times one plus the WEI_LI_FAN_BEI amplifier. That is
						// 100 without the effect or at amplifier 0, 200 at amplifier 1 and 300 at
						// amplifier 2.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set((QiangShenJianTiGuYouJiKongQiShiShiTiDeWeiZhiProcedure
								.getEntityScore("smz", entity)
								+ 100 * (1 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0))));
					}
					// The particle command runs only on the server, at the entity's position, with
					// permission level 4.
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _level ? _level : null, 4,
										entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
								"particle minecraft:dust 1 1 1 1 ~ ~ ~ 2 2 2 1 50");
					{
						// The cost formula from the check above is computed again here and
						// subtracted from zhenyuan.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- 1.536E06 / (Math.pow(2,
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads a score without creating the objective. When the objective exists,
	 * getOrCreatePlayerScore fetches the holder's entry and adds one at 0 if none was there.
	 */
	private static int getEntityScore(String scoreboard, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(scoreboard);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}

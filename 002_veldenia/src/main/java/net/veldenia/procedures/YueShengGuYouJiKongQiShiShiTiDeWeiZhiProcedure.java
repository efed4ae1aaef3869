/*
 * Handles one use of an item stack by an entity, along two exclusive paths. If the entity's
 * offhand holds YUE_GUANG_GU, one of those is spent to lower the used stack's damage by 5.
 * Otherwise, when damage is at most 100 and zhenyuan covers the cost, it gives GU_CAI_YUE_LAN_HUA
 * and calls GuChongCDProcedure. It also damages the stack by 1, plays feedback and deducts the
 * cost. A CHENMO effect blocks both paths, and the scoreboard objective 月生蛊次数, read through
 * getEntityScore, counts bonus rolls.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class YueShengGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Entities that are not a LivingEntity pass this check. Their offhand then reads as EMPTY,
		// so only the second branch can run for them.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YUE_GUANG_GU.get()) {
				{
					ItemStack _ist = itemstack;
					// Lowering the damage value repairs the used stack by 5 points, and one
					// offhand item is spent per call.
					_ist.setDamageValue((_ist.getDamageValue() - 5));
				}
				if (entity instanceof LivingEntity _entity)
					_entity.getOffhandItem().shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// The server sends the sound to nearby players, with a null player so that
						// nobody is excluded. The client plays it only locally.
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This runs only when no YUE_GUANG_GU was used above, so using the last one does not
			// also run the main effect. Damage must be at most 100. Cost is 54000 / (2^(jieduan +
			// 4*zhuanshu) * zhuanshu * 3 / 96), computed in double. For jieduan 1, zhuanshu 1:
			// 32*3/96 = 1, so the cost is 54000. For jieduan 1, zhuanshu 2: 512*6/96 = 32, so the
			// cost is 1687.5. With zhuanshu 0 the divisor is 0, the cost is infinite, and the check
			// fails for any finite zhenyuan.
			else if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YUE_GUANG_GU.get()) == false && itemstack.getDamageValue() <= 100
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 54000 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModBlocks.GU_CAI_YUE_LAN_HUA.get()).copy();
					// The count is 1 plus the WEI_LI_FAN_BEI amplifier. With no effect or
					// amplifier 0 the count is 1, and with amplifier 2 it is 3.
					_setstack.setCount(1 + 1 * (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
							? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
							: 0));
					// giveItemToPlayer puts the stack into the inventory and drops whatever does
					// not fit.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				GuChongCDProcedure.execute(entity, itemstack, 20);
				// This is a 30% roll per use. The counter reads 0 while the objective does not
				// exist. Once the score reaches 150 this block no longer runs for that entity, so
				// the highest score it writes is 150 (from 149 plus 1).
				if (Math.random() <= 0.3 && (YueShengGuYouJiKongQiShiShiTiDeWeiZhiProcedure.getEntityScore("月生蛊次数", (entity)) < 150)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.daohen_yuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao + 2;
						_vars.markSyncDirty();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("月生蛊次数");
						if (_so == null)
							_so = _sc.addObjective("月生蛊次数", ObjectiveCriteria.DUMMY, Component.literal("月生蛊次数"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// The objective is created on first use as a dummy integer objective, so
						// the stored score becomes the old value plus one, counting up from 0.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((YueShengGuYouJiKongQiShiShiTiDeWeiZhiProcedure.getEntityScore("月生蛊次数", (entity)) + 1));
					}
					GuChongCDProcedure.execute(entity, itemstack, 400);
				}
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(1, _level, null, item -> {
					});
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				{
					VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					// The cost is recomputed from the current jieduan and zhuanshu rather than
					// kept from the check, so the check and this line must use the same formula.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
							- 54000 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				// Only a zhuanshu of exactly 3 adds 0.3 to liupai_yuedao on each successful use.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.liupai_yuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yuedao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's score under the named objective, keyed by its scoreboard name. A
	 * missing objective yields 0, and a missing entry under an existing objective is created by
	 * getOrCreatePlayerScore.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}
}

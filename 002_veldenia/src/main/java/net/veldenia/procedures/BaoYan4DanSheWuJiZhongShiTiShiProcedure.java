/*
 * Handles an attempt by sourceentity to claim entity as one of its bound creatures, sending a
 * result message to a server-side player source. Already tamed animals and entities outside four
 * accepted classes are refused. Otherwise the source must hold fewer than 10 and have at least 50
 * of zuida_hunpo left after the ten nudaolanwei_N values are subtracted. On success the target's
 * own PLAYER_VARIABLES attachment gets the owner name, a formatted nudaoshuju line chosen by
 * nudaoxingji and a slot index. The source's nudaoshuliang is incremented, and the matching
 * NuDaoNProcedure runs for the first slot whose value is zero.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.BaoEntity;
import net.veldenia.entity.ChuanyuqingbaoEntity;
import net.veldenia.entity.XunjiejinbaoEntity;
import net.veldenia.entity.ZixiaojiebaoEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class BaoYan4DanSheWuJiZhongShiTiShiProcedure {
	/**
	 * Returns at once if either entity is null, so every later getData call runs on non-null
	 * entities.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Anything that is not a TamableAnimal counts as untamed here and moves on to the class
		// check below.
		if (((entity instanceof TamableAnimal _tamEnt1 ? _tamEnt1.isTame() : false) == true)) {
			// Feedback goes only to a Player on the server side, so a non-player source gets no
			// message in any branch.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u9A6F\u670D\u5931\u8D25!\u8BE5\u751F\u7269\u5DF2\u88AB\u9A6F\u670D!")), false);
		} else if (entity instanceof BaoEntity || entity instanceof XunjiejinbaoEntity || entity instanceof ChuanyuqingbaoEntity || entity instanceof ZixiaojiebaoEntity) {
			// Values 0 through 9 pass; at 10 or more the else branch at the end of this block
			// refuses the claim.
			if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10) {
				// remaining soul capacity after all occupied slots must be at least 50
				if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8
						- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10) >= 50) {
					// The comparison is inclusive, so zuida_hunpo 200 with slots 60, 50 and 40 and
					// the rest 0 leaves exactly 50 and succeeds. The success message is sent
					// before any state is written.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u9A6F\u670D\u6210\u529F!")), false);
					{
						// The owner's display name is stored on the target entity's attachment,
						// not on the source's.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaozhuren = (sourceentity.getDisplayName().getString());
						_vars.markSyncDirty();
					}
					// A target that is not a TamableAnimal, or a source that is not a Player,
					// skips taming but still gets the owner name, counter and slot updates below.
					if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
						_toTame.tame(_owner);
					// nudaoxingji 1, 2 or 3 picks one, two or three repeats of the prefix
					// character for the &&& placeholder. Any other value leaves nudaoshuju
					// unchanged.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The replacements run in order: ### becomes max health, $$$ current
							// health, !!! the display name, and @@@ the zhuanshu persistent value
							// plus a suffix. The "##.##" pattern keeps at most two decimals and
							// drops trailing zeros, so 20.0 becomes "20" and 12.5 stays "12.5". A
							// non-living entity shows "-1", and a missing zhuanshu key reads as
							// 0.0 and shows "0".
							_vars.nudaoshuju = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$".replace("###", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
									.replace("$$$", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)).replace("!!!", (entity.getDisplayName().getString()))
									.replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8F6C\u6218\u529B").replace("&&&", "\u2605");
							// Marks the target's attachment for syncing after nudaoshuju is
							// rewritten.
							_vars.markSyncDirty();
						}
					} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Same template as the one-star case; only the &&& replacement
							// differs.
							_vars.nudaoshuju = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$".replace("###", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
									.replace("$$$", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)).replace("!!!", (entity.getDisplayName().getString()))
									.replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8F6C\u6218\u529B").replace("&&&", "\u2605\u2605");
							_vars.markSyncDirty();
						}
					} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Same template again, with the three-repeat prefix.
							_vars.nudaoshuju = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$".replace("###", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
									.replace("$$$", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)).replace("!!!", (entity.getDisplayName().getString()))
									.replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8F6C\u6218\u529B").replace("&&&", "\u2605\u2605\u2605");
							_vars.markSyncDirty();
						}
					}
					{
						// The counter goes up before any slot is chosen, so it is raised even if
						// all ten slots are nonzero and no slot is assigned.
						VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
						_vars.markSyncDirty();
					}
					// put the tamed entity into the first free slot of the owner
					if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 == 0) {
						{
							// Slots are tested from 1 to 10 and zero means free. The slot index is
							// written to the target before the matching NuDao procedure is called.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 1;
							_vars.markSyncDirty();
						}
						NuDao1Procedure.execute(entity, sourceentity);
					} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2 == 0) {
						{
							// Reached only when slot 1 is nonzero; for example slots 1 = 30 and 2
							// = 0 give index 2.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 2;
							_vars.markSyncDirty();
						}
						NuDao2Procedure.execute(entity, sourceentity);
					} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3 == 0) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 3;
							_vars.markSyncDirty();
						}
						NuDao3Procedure.execute(entity, sourceentity);
					} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 == 0) {
						{
							// Same pattern: index 4 is stored and then NuDao4Procedure runs.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 4;
							_vars.markSyncDirty();
						}
						NuDao4Procedure.execute(entity, sourceentity);
					} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5 == 0) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 5;
							_vars.markSyncDirty();
						}
						NuDao5Procedure.execute(entity, sourceentity);
					} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 == 0) {
						{
							// Same pattern for slot 6.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 6;
							_vars.markSyncDirty();
						}
						NuDao6Procedure.execute(entity, sourceentity);
					} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7 == 0) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 7;
							_vars.markSyncDirty();
						}
						NuDao7Procedure.execute(entity, sourceentity);
					} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8 == 0) {
						{
							// Same pattern for slot 8.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 8;
							_vars.markSyncDirty();
						}
						NuDao8Procedure.execute(entity, sourceentity);
					} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 == 0) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 9;
							_vars.markSyncDirty();
						}
						NuDao9Procedure.execute(entity, sourceentity);
					} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 == 0) {
						{
							// Last slot checked. If slot 10 is also nonzero, no index is stored
							// and no NuDao procedure runs.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaolanwei = 10;
							_vars.markSyncDirty();
						}
						NuDao10Procedure.execute(entity, sourceentity);
					}
				} else {
					// Capacity branch: fewer than 50 left after subtracting all ten slot values,
					// with nothing changed on either entity.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u9A6F\u670D\u5931\u8D25!\u9B42\u9B44\u5E95\u85F4\u4E0D\u8DB3!")), false);
				}
			} else {
				// Count branch: nudaoshuliang is already 10 or more.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u9A6F\u670D\u5931\u8D25!\u6570\u91CF\u5230\u8FBE\u4E0A\u9650")), false);
			}
		} else {
			// Reached for a non-tamed entity that is none of the four accepted classes.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u9A6F\u670D\u5931\u8D25!\u4F7F\u7528\u7269\u79CD\u4E0D\u540C\u6216\u54C1\u9636\u592A\u9AD8!")), false);
		}
	}
}

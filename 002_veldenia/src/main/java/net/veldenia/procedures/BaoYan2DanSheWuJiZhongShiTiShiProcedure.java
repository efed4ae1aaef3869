/*
 * Handles an attempt by a source entity to tame a target entity. Already-tame animals are refused,
 * and only BaoEntity or XunjiejinbaoEntity targets go on. The source's nudaoshuliang must then be
 * under 10, and its zuida_hunpo minus its ten slot values must be at least 50. On success the
 * target's PLAYER_VARIABLES get the source's name in nudaozhuren, a star-rated info line in
 * nudaoshuju and a slot number in nudaolanwei, and the source's count rises by one. The first
 * source slot reading zero is chosen, and the matching NuDao procedure runs with both entities,
 * while each failed check sends the source player a chat message instead.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.BaoEntity;
import net.veldenia.entity.XunjiejinbaoEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class BaoYan2DanSheWuJiZhongShiTiShiProcedure {
	/**
	 * Both entities must be non-null; a null ends the call with no message and no change. Every
	 * write goes through the PLAYER_VARIABLES attachment and is followed by markSyncDirty so the
	 * change is flagged for syncing.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// An animal that is already tame is refused whoever owns it; entities that are not
		// TamableAnimal count as untamed and go on to the species check.
		if ((entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.isTame() : false) == true) {
			// Messages are sent only when the player's level is not client side, so each is shown
			// once from the server; the false argument puts it in chat rather than the action bar.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u8BE5\u751F\u7269\u5DF2\u88AB\u9A6F\u670D!"), false);
		} else {
			if (entity instanceof BaoEntity || entity instanceof XunjiejinbaoEntity) {
				// nudaoshuliang is compared against 10, the same as the number of slots, and a
				// value of 10 or more fails with the limit message in the else branch.
				if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10) {
					// remaining soul capacity after all occupied slots must be at least 50
					if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 >= 50) {
						// For example, zuida_hunpo 300 with slots holding 100, 80 and 70 and the
						// rest 0 leaves exactly 50 and passes; had the slots summed to 260, the 40
						// left would fail.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9A6F\u670D\u6210\u529F!"), false);
						{
							// The owner name is stored on the tamed entity's own attachment, not
							// the player's, using the text of the source's display name.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaozhuren = sourceentity.getDisplayName().getString();
							_vars.markSyncDirty();
						}
						// Taming happens only when the target is a TamableAnimal and the source a
						// Player; other cases still get the success message and the data writes.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.tame(_owner);
						// build the info line with one star per rank
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Placeholders are swapped in turn: ### becomes max health, $$$
								// current health, !!! the display name, @@@ the zhuanshu
								// persistent value plus a suffix, and &&& the stars. With ##.## a
								// max health of 20.0 prints as 20 and a health of 13.456 as 13.46;
								// a non-living entity prints -1 for both.
								_vars.nudaoshuju = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$"
										.replace("###",
												new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										.replace("$$$", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)).replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8F6C\u6218\u529B").replace("&&&", "\u2605");
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Same line as the branch above, differing only in the two-star
								// prefix.
								_vars.nudaoshuju = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$"
										.replace("###",
												new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										.replace("$$$", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)).replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8F6C\u6218\u529B").replace("&&&", "\u2605\u2605");
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Three stars here; a nudaoxingji other than 1, 2 or 3 matches no
								// branch and leaves nudaoshuju as it was.
								_vars.nudaoshuju = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$"
										.replace("###",
												new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										.replace("$$$", new DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)).replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8F6C\u6218\u529B").replace("&&&", "\u2605\u2605\u2605");
								_vars.markSyncDirty();
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The count rises after the capacity check and before a slot is
							// chosen, so it is already updated when the slot procedure runs.
							_vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
							_vars.markSyncDirty();
						}
						// put the tamed creature into the first free slot
						if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 == 0) {
							{
								// Slots are tried from 1 to 10, and a slot is free only when its
								// nudaolanwei_N on the source reads 0; with slots 1 and 2 filled
								// and 3 at 0, slot 3 is taken even if a later slot is also 0.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// The slot number is written on the target before the call, so it
								// is already in place when NuDao1Procedure runs.
								_vars.nudaolanwei = 1;
								_vars.markSyncDirty();
							}
							// Only one NuDao procedure runs per taming, the one whose number
							// matches the chosen slot.
							NuDao1Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2 == 0) {
							{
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
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 10;
								_vars.markSyncDirty();
							}
							NuDao10Procedure.execute(entity, sourceentity);
						}
					} else {
						// Reached when zuida_hunpo minus the ten slot values is below 50; nothing
						// is written in this case.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u9B42\u9B44\u5E95\u85F4\u4E0D\u8DB3!"), false);
					}
				} else {
					// Reached when nudaoshuliang is already 10 or more; no data changes.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u6570\u91CF\u5230\u8FBE\u4E0A\u9650"), false);
				}
			} else {
				// Reached for any untamed target that is neither BaoEntity nor XunjiejinbaoEntity.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u4F7F\u7528\u7269\u79CD\u4E0D\u540C\u6216\u54C1\u9636\u592A\u9AD8!"), false);
			}
		}
	}
}

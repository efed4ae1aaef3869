/*
 * Decides whether a target entity can be bound to a source entity, reporting each outcome to the
 * source as a chat message. A target that is already tamed is rejected at once; otherwise it must
 * be one of five entity classes, the source must hold fewer than 10 bindings, and the source's
 * zuida_hunpo minus its ten nudaolanwei_N values must be at least 50. On success the target's
 * PLAYER_VARIABLES attachment gets the source's name, a formatted status string and a slot index,
 * and the source's count goes up by one. The matching NuDaoNProcedure is then called. Each write
 * to either entity's attachment is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.entity.BingJiaoShaEntity;
import net.veldenia.entity.BingLinShaEntity;
import net.veldenia.entity.BingPoLongWenShaEntity;
import net.veldenia.entity.HanYuanBingShaEntity;
import net.veldenia.entity.XuanShuangBingShaEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class YuYan5DangDanSheWuJiZhongShiTiShiProcedure {
	/**
	 * entity is the target being bound and sourceentity is the one that gains it; both must be
	 * non-null or nothing happens.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// A target tamed by anyone, including the source itself, is refused here before its class
		// is checked, so it is never bound a second time.
		if ((entity instanceof TamableAnimal _tamIsEnt ? _tamIsEnt.isTame() : false)) {
			// Messages are sent only on the logical server, and only when the source is a Player.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u8BE5\u751F\u7269\u5DF2\u88AB\u9A6F\u670D!"), false);
		} else {
			// Only these five classes can be bound; any other untamed target goes to the final
			// else branch.
			if (entity instanceof BingJiaoShaEntity || entity instanceof BingLinShaEntity || entity instanceof BingPoLongWenShaEntity || entity instanceof HanYuanBingShaEntity || entity instanceof XuanShuangBingShaEntity) {
				// A count of 9 still passes, and the increment below raises it to 10, so the
				// eleventh attempt is refused.
				if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10) {
					// Free capacity is zuida_hunpo minus all ten slot values, and it must stay at
					// least 50. For example, with zuida_hunpo 200 and slots summing to 150 the
					// result is 50 and binding goes ahead; if the slots sum to 151 the result is
					// 49 and the else branch sends a message instead.
					if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8 - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10) >= 50) {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9A6F\u670D\u6210\u529F!"), false);
						{
							// Ownership is stored as the source's display-name text at this
							// moment, not as an entity reference.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren = sourceentity.getDisplayName().getString();
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// Vanilla taming happens only when the target is a TamableAnimal and the
						// source is a Player; otherwise the stored name is the only record of the
						// owner.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.tame(_owner);
						// nudaoxingji 1, 2 and 3 choose one, two or three stars; any other value
						// leaves nudaoshuju as it was.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
							{
								// The template's markers are filled in as follows: "###" takes max
								// health, "$$$" current health, "!!!" the display name, "@@@" the
								// persistent double "zhuanshu" plus a suffix, and "&&&" the stars.
								// DecimalFormat "##.##" drops trailing zeros, so 20.0 prints as
								// "20" and 7.5 as "7.5". A non-living entity shows -1, and a
								// missing "zhuanshu" key reads as 0.
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuju = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$"
										.replace("###", new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMaxHealth() : -1))
										.replace("$$$", new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt2 ? _livEnt2.getHealth() : -1)).replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8F6C\u6218\u529B").replace("&&&", "\u2605");
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
							{
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuju = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$"
										.replace("###", new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt4 ? _livEnt4.getMaxHealth() : -1))
										.replace("$$$", new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt6 ? _livEnt6.getHealth() : -1)).replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8F6C\u6218\u529B").replace("&&&", "\u2605\u2605");
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
							{
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuju = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$"
										.replace("###", new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt8 ? _livEnt8.getMaxHealth() : -1))
										.replace("$$$", new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt10 ? _livEnt10.getHealth() : -1)).replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8F6C\u6218\u529B").replace("&&&", "\u2605\u2605\u2605");
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
						{
							// The count is increased before the slot search, so it goes up even if
							// no free slot is found below.
							sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
							sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// The first of the source's ten slots whose value is 0 is picked, in order
						// 1 to 10. Its index is stored on the target as nudaolanwei, and the
						// matching NuDaoNProcedure is called. If all ten are nonzero, none of
						// these branches runs.
						if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 == 0) {
							{
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = 1;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							// The call comes after the target's slot index has been written and
							// marked dirty.
							NuDao1Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2 == 0) {
							{
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = 2;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao2Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3 == 0) {
							{
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = 3;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao3Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 == 0) {
							{
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = 4;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao4Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5 == 0) {
							{
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = 5;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao5Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 == 0) {
							{
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = 6;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao6Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7 == 0) {
							{
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = 7;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao7Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8 == 0) {
							{
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = 8;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao8Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 == 0) {
							{
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = 9;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao9Procedure.execute(entity, sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 == 0) {
							{
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao10Procedure.execute(entity, sourceentity);
						}
					} else {
						// This branch runs when the free capacity from the subtraction above is
						// below 50.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u9B42\u9B44\u5E95\u85F4\u4E0D\u8DB3!"), false);
					}
				} else {
					// This branch runs when the source already holds 10 or more bindings.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u6570\u91CF\u5230\u8FBE\u4E0A\u9650"), false);
				}
			} else {
				// This branch runs for an untamed target that is not one of the five accepted
				// classes.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u9A6F\u670D\u5931\u8D25!\u4F7F\u7528\u7269\u79CD\u4E0D\u540C\u6216\u54C1\u9636\u592A\u9AD8!"), false);
			}
		}
	}
}

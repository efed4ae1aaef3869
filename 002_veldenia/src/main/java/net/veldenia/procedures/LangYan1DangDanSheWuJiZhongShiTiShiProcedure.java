/*
 * Handles an attempt by a source entity to tame a target and reports the outcome to the source
 * when it is a player. The target must not already be tamed and must be a DianLangEntity. The
 * source's nudaoshuliang must be under 10, and its zuida_hunpo less the ten nudaolanwei_N values
 * must be at least 50. On success the target's attachment gets nudaozhuren, a formatted nudaoshuju
 * line and a slot number, the source's count rises, and the NuDaoN procedure for the first empty
 * source slot is called. Both entities carry the same PlayerVariables attachment type, and each
 * write is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.entity.DianLangEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class LangYan1DangDanSheWuJiZhongShiTiShiProcedure {
	/**
	 * entity is the target being tamed and sourceentity the one attempting it; all per-entity
	 * state is read and written through their PLAYER_VARIABLES attachments.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		// If either is missing there is nothing to check or write, so the call ends silently with
		// no message.
		if (entity == null || sourceentity == null)
			return;
		// Only an already tame TamableAnimal is refused here; any entity that is not a
		// TamableAnimal counts as untamed and goes on.
		if (!(entity instanceof TamableAnimal _tamIsTame?_tamIsTame.isTame():false)) {
			// Other untamed types skip this block and get the refusal message further down
			// instead.
			if (entity instanceof DianLangEntity) {
				// Caps the source at ten successes: a count of 9 passes and becomes 10 at the
				// increment below, so the next attempt takes the refusal branch.
				if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10) {
					// The remaining budget is zuida_hunpo minus all ten nudaolanwei_N values. For
					// example, 100 with slots of 20 and 30 and the rest 0 leaves 50, which just
					// passes, while a result of 49 would fail.
					if ((((((((((((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9)
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10) >= 50) {
						// Messages are only sent when the player's level is not client side.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9a6f\u670d\u6210\u529f!"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Records the source's display name as plain text in the target's own
							// attachment.
							_vars.nudaozhuren = sourceentity.getDisplayName().getString();
							_vars.markSyncDirty();
						}
						// Actual taming needs both a TamableAnimal target and a Player source;
						// otherwise only the attachment fields record the owner.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.tame(_owner);
						// nudaoxingji picks how many copies of the same character replace &&&:
						// one, two or three for the values 1, 2 and 3. Any other value leaves
						// nudaoshuju as it was.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Fills the template by plain replace. ### gets max health and $$$
								// current health, each with up to two decimals (20.0 becomes "20",
								// 17.456 becomes "17.46"), or "-1" for a non-living entity. !!!
								// gets the display name, and @@@ gets the persistent "zhuanshu"
								// double (0 when absent) plus a suffix. Because the name is
								// inserted before @@@ and &&& are replaced, a name containing
								// those markers would be altered too.
								_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$"
										.replace("###",
												new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livingEntity ? _livingEntity.getMaxHealth() : -1))
										.replace("$$$",
												new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livingEntity ? _livingEntity.getHealth() : -1))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b")
										.replace("&&&", "\u2605");
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$"
										.replace("###",
												new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livingEntity ? _livingEntity.getMaxHealth() : -1))
										.replace("$$$",
												new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livingEntity ? _livingEntity.getHealth() : -1))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b")
										.replace("&&&", "\u2605\u2605");
								_vars.markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuju = "&&&!!! \u6218\u529b:@@@ \u751f\u547d\u503c:###/$$$"
										.replace("###",
												new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livingEntity ? _livingEntity.getMaxHealth() : -1))
										.replace("$$$",
												new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livingEntity ? _livingEntity.getHealth() : -1))
										.replace("!!!", entity.getDisplayName().getString())
										.replace("@@@", new java.text.DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "\u8f6c\u6218\u529b")
										.replace("&&&", "\u2605\u2605\u2605");
								_vars.markSyncDirty();
							}
						}
						{
							// Counts the success against the cap checked above. This happens
							// before the slot search, which reads only the nudaolanwei_N values
							// and not the count.
							VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
							_vars.markSyncDirty();
						}
						// Chooses the first source slot, in order 1 to 10, whose nudaolanwei_N is
						// 0, stores that index in the target's nudaolanwei and passes both
						// entities to the matching NuDaoN procedure. For example, slots 1 and 2
						// nonzero and slot 3 zero picks 3. If all ten are nonzero, no procedure
						// runs, though the taming, message and count increment above have already
						// taken effect.
						if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 == 0) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaolanwei = 1;
								_vars.markSyncDirty();
							}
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
						// Reached when the remaining budget is under 50; nothing is changed.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u9b42\u9b44\u5e95\u85f4\u4e0d\u8db3!"), false);
					}
				} else {
					// Reached when the source's count is already 10 or more; nothing is changed.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u6570\u91cf\u5230\u8fbe\u4e0a\u9650"), false);
				}
			}
			// Separate type test after the DianLangEntity branch. That type falls into the empty
			// block, since its outcome was already reported above, and every other untamed entity
			// gets a refusal message.
			if (entity instanceof DianLangEntity) {
			} else {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u4f7f\u7528\u7269\u79cd\u4e0d\u540c\u6216\u54c1\u9636\u592a\u9ad8!"), false);
			}
		} else {
			// Reached only for an already tame TamableAnimal; no state is changed.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u9a6f\u670d\u5931\u8d25!\u8be5\u751f\u7269\u5df2\u88ab\u9a6f\u670d!"), false);
		}
	}
}

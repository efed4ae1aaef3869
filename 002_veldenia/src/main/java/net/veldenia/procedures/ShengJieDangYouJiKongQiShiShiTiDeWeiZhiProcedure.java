/*
 * Steps jieduan up or down by one and carries into zhuanshu at the ends of its range. Without the
 * JIU_CHONG_JIN_LIAN_ZHEN_YUAN effect the cap is 5, and with it the cap is 6. The two blocks
 * mirror each other and only one runs, because the effect is tested the same way in both and
 * nothing in between changes it. Holding shift steps down, otherwise the step is up, and every
 * write goes to the PLAYER_VARIABLES attachment followed by markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ShengJieDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Entities that are not a LivingEntity also take this branch.
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN))) {
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan < 5) {
				if (!entity.isShiftKeyDown()) {
					{
						VeldeniaModVariables.PlayerVariables container = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						container.jieduan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 1.0;
						container.markSyncDirty();
					}
				}
				// Stepping down is blocked only when jieduan is 1 or lower and zhuanshu is 1 or
				// lower, so jieduan can go from 1 to 0 only while zhuanshu is above 1.
				if (entity.isShiftKeyDown() && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan > 1 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu > 1)) {
					{
						VeldeniaModVariables.PlayerVariables container = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						container.jieduan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan - 1.0;
						container.markSyncDirty();
					}
				}
			}
			// Carry up: reaching the cap wraps to jieduan 1 of the next zhuanshu. For example,
			// jieduan 4 and zhuanshu 2 plus one press gives 5, then jieduan 1 and zhuanshu 3. At
			// zhuanshu 9 the carry is skipped and jieduan stays at 5, where the step block above
			// no longer runs.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 5 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu < 9) {
				{
					VeldeniaModVariables.PlayerVariables container = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					container.jieduan = 1.0;
					container.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables container = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					container.zhuanshu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu + 1.0;
					container.markSyncDirty();
				}
			}
			// Borrow down: jieduan 0 wraps to 4, one below the cap, in the previous zhuanshu. For
			// example, jieduan 1 and zhuanshu 3 with shift gives 0, then jieduan 4 and zhuanshu 2.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 0 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu > 1) {
				{
					VeldeniaModVariables.PlayerVariables container = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					container.zhuanshu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1.0;
					container.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables container = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					container.jieduan = 4.0;
					container.markSyncDirty();
				}
			}
		}
		if (entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)) {
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan < 6) {
				if (!entity.isShiftKeyDown()) {
					{
						VeldeniaModVariables.PlayerVariables container = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						container.jieduan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 1.0;
						container.markSyncDirty();
					}
				}
				if (entity.isShiftKeyDown() && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan > 1 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu > 1)) {
					{
						VeldeniaModVariables.PlayerVariables container = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						container.jieduan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan - 1.0;
						container.markSyncDirty();
					}
				}
			}
			// This is the same carry with cap 6: jieduan 6 wraps to 1 and zhuanshu rises by one,
			// unless zhuanshu is already 9.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 6 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu < 9) {
				{
					VeldeniaModVariables.PlayerVariables container = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					container.jieduan = 1.0;
					container.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables container = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					container.zhuanshu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu + 1.0;
					container.markSyncDirty();
				}
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 0 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu > 1) {
				{
					VeldeniaModVariables.PlayerVariables container = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					container.zhuanshu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1.0;
					container.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables container = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Under the effect the borrow lands on 5, which is again one below the cap.
					container.jieduan = 5.0;
					container.markSyncDirty();
				}
			}
		}
	}
}

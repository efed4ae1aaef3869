/*
 * Places a block state at points on a shell around (x, y, z) and spreads the work over repeated
 * calls. The loop state lives in the entity's PLAYER_VARIABLES instead of in locals. counter picks
 * the layer and counter2 walks around it, while localRad, yOff, x2 and z2 hold the derived
 * offsets; each write is marked for sync. Each call handles five counter values, and this method
 * never resets counter, so once counter exceeds 180 further calls do nothing.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class ShuiMuProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState yuansu, Entity entity, double jinzhi, double x_direction, double y_direction, double z_direction) {
		if (entity == null)
			return;
		double localRad = 0;
		double counter2 = 0;
		double z2 = 0;
		double x2 = 0;
		double counter = 0;
		double yOff = 0;
		// The guard is checked once per call, so a call that starts at counter 180 still runs all
		// five steps and leaves counter at 185.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).counter <= 180) {
			for (int index0 = 0; index0 < 5; index0++) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// counter is used as radians. With jinzhi 20 and counter 0, localRad is 20 and
					// yOff is 0. y_direction scales only the height.
					_vars.localRad = jinzhi * Math.cos((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).counter);
					_vars.yOff = y_direction * jinzhi * Math.sin((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).counter);
					_vars.counter2 = 0;
					_vars.markSyncDirty();
				}
				// counter2 runs from 0 to 360 inclusive, giving 361 points per layer. It is also
				// taken as radians, so the points wrap around the circle many times.
				while ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).counter2 <= 360) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// x_direction and z_direction scale each horizontal axis separately, so
						// unequal factors stretch the ring into an ellipse.
						_vars.x2 = x_direction * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).localRad * Math.cos((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).counter2);
						_vars.z2 = z_direction * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).localRad * Math.sin((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).counter2);
						_vars.markSyncDirty();
					}
					// The 0.5 offsets centre points on blocks; positions already in
					// veldenia:shuimu are not overwritten.
					if (!world.getBlockState(BlockPos.containing(x + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).x2 + 0.5, y + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).yOff, z + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).z2 + 0.5))
							.is(BlockTags.create(ResourceLocation.parse("veldenia:shuimu")))) {
						// Flag 3 updates neighbours and sends the change to clients.
						world.setBlock(BlockPos.containing(x + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).x2 + 0.5, y + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).yOff, z + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).z2 + 0.5), yuansu, 3);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.counter2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).counter2 + 1;
						_vars.markSyncDirty();
					}
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// counter advances only after a full ring, so the next ring gets a new radius
					// and height.
					_vars.counter = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).counter + 1;
					_vars.markSyncDirty();
				}
			}
		}
	}

}

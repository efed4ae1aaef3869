/*
 * Draws a shell of blocks around (x, y, z) in steps spread over several calls, using the entity's
 * player variables rather than locals as the loop state. counter is the vertical angle and sets a
 * ring radius localRad and a height yOff. counter2 then walks 361 points around that ring, and the
 * block at each point is replaced by fillBlockState. radx, rady and radz scale the x, y and z axes
 * of the shape.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class XueMu1Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState fillBlockState, Entity entity, double radius, double radx, double rady, double radz) {
		if (entity == null)
			return;
		double localRad = 0;
		double counter2 = 0;
		double z2 = 0;
		double x2 = 0;
		double counter = 0;
		double yOff = 0;
		// Each call fills five rings of the shell, keeping its progress in the player's variables
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).counter <= 180)) {
			// With counter starting at 0, successive calls cover 0 to 4, 5 to 9 and so on. The
			// call that sees 180 still runs five rings and leaves counter at 185, after which
			// further calls do nothing.
			for (int index0 = 0; index0 < 5; index0++) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Math.cos and Math.sin take radians, and counter rises by 1 per ring, so each
					// ring is one radian further round. For radius 20 and counter 0, localRad is
					// 20 and yOff is 0.
					_vars.localRad = (radius) * Math.cos((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).counter);
					_vars.yOff = (rady) * radius * Math.sin((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).counter);
					_vars.counter2 = 0;
					_vars.markSyncDirty();
				}
				for (int index1 = 0; index1 < 361; index1++) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.x2 = (radx) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).localRad * Math.cos((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).counter2);
						_vars.z2 = (radz) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).localRad * Math.sin((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).counter2);
						_vars.markSyncDirty();
					}
					// Blocks in the veldenia:shuimu tag are never overwritten. The 0.5 offset
					// centres the point before BlockPos.containing floors it.
					if (!(world.getBlockState(BlockPos.containing(x + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).x2 + 0.5, y + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).yOff,
							z + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).z2 + 0.5))).is(BlockTags.create(ResourceLocation.parse("veldenia:shuimu")))) {
						// Flag 3 notifies neighbouring blocks and sends the change to clients.
						world.setBlock(
								BlockPos.containing(x + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).x2 + 0.5, y + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).yOff,
										z + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).z2 + 0.5),
								fillBlockState, 3);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.counter2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).counter2 + 1;
						_vars.markSyncDirty();
					}
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.counter = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).counter + 1;
					_vars.markSyncDirty();
				}
			}
		}
	}
}

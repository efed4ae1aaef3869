/*
 * Starts an arena challenge for a player. The player needs a GongXianZhi of at least 40 and a
 * zhuanshu of at most 3, and a YanWuChangDianYuanEntity must stand within 50 blocks per axis of
 * (x, y, z). The first free attendant holds two spawn points in its persistent data. The player is
 * moved to the first point, a YAN_WU_CHANG_GU_XIU is spawned at the second, and the attendant is
 * tagged with the player's display name so later calls pass it over.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.YanWuChangDianYuanEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class YanWuChangTiaoZhan1Procedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// E.g. 40 passes, while 39 falls to the last branch's chat message.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GongXianZhi) >= 40)) {
			// A zhuanshu of 3 passes; 4 or more gets the message in the else branch.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) <= 3)) {
				// The zero-size box, moved to (x, y, z) and inflated by 50, spans 100 blocks on
				// each axis. With no attendant inside, the method ends without any message.
				if ((!world.getEntitiesOfClass(YanWuChangDianYuanEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(50.0), e -> true).isEmpty())) {
					{
						Vec3 _center = new Vec3(x, y, z);
						boolean _found = false;
						// Sorted nearest first. The loop stops at the first free attendant in
						// range, which teleports the player and spawns a fighter.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator instanceof YanWuChangDianYuanEntity) {
								// CompoundTag.getString returns an empty string for a missing key,
								// so an attendant that was never tagged also counts as free.
								if (entityiterator.getPersistentData().getString("\u6311\u6218\u73a9\u5bb6").equals("")) {
									{
										Entity _ent = entity;
										// The coordinates are doubles stored on the attendant; a
										// missing key reads as 0.
										_ent.teleportTo((entityiterator.getPersistentData().getDouble("\u6f14\u6b66\u573a\u51fa\u751f\u70b91X")), (entityiterator.getPersistentData().getDouble("\u6f14\u6b66\u573a\u51fa\u751f\u70b91Y")),
												(entityiterator.getPersistentData().getDouble("\u6f14\u6b66\u573a\u51fa\u751f\u70b91Z")));
										// For a server player, this also sends the new position to
										// the client, keeping the current yaw and pitch.
										if (_ent instanceof ServerPlayer _serverPlayer)
											_serverPlayer.connection.teleport((entityiterator.getPersistentData().getDouble("\u6f14\u6b66\u573a\u51fa\u751f\u70b91X")), (entityiterator.getPersistentData().getDouble("\u6f14\u6b66\u573a\u51fa\u751f\u70b91Y")),
													(entityiterator.getPersistentData().getDouble("\u6f14\u6b66\u573a\u51fa\u751f\u70b91Z")), _ent.getYRot(), _ent.getXRot());
									}
									if (world instanceof ServerLevel _level) {
										// Only a server level spawns the fighter; a null result
										// skips the random yaw.
										Entity entityToSpawn = (VeldeniaModEntities.YAN_WU_CHANG_GU_XIU.get()).spawn(_level,
												BlockPos.containing((entityiterator.getPersistentData().getDouble("\u6f14\u6b66\u573a\u51fa\u751f\u70b92X")), (entityiterator.getPersistentData().getDouble("\u6f14\u6b66\u573a\u51fa\u751f\u70b92Y")),
														(entityiterator.getPersistentData().getDouble("\u6f14\u6b66\u573a\u51fa\u751f\u70b92Z"))),
												MobSpawnType.MOB_SUMMONED);
										if (entityToSpawn != null) {
											entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
										}
									}
									// Written whether or not a fighter spawned, so the attendant
									// counts as taken on later calls until this key is empty
									// again.
									entityiterator.getPersistentData().putString("\u6311\u6218\u73a9\u5bb6", (entity.getDisplayName().getString()));
									if (entity instanceof Player _player)
										_player.closeContainer();
									_found = true;
									break;
								}
							}
						}
						// Sent once when every arena in range is taken. The server-side check
						// keeps the chat message from being shown twice.
						if (!_found && entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u73b0\u6709\u6311\u6218\u5728\u8fdb\u884c\u8bf7\u7b49\u5f85\u4e0b\u4e00\u573a")), false);
					}
				}
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u60a8\u4fee\u4e3a\u5df2\u8d85\u8fc7\u4e09\u8f6c\u4e0d\u7b26\u5408\u6311\u6218\u6761\u4ef6")), false);
			}
		} else {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u60a8\u672a\u6ee1\u8db3\u767d\u94f6\u4ee4\u724c\u7684\u6761\u4ef6\u65e0\u6cd5\u53c2\u52a0\u6311\u6218")), false);
		}
	}
}

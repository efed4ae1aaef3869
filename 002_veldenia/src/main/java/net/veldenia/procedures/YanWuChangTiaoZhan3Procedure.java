/*
 * Runs the arena challenge for an entity that has at least 40 GongXianZhi and a zhuanshu no higher
 * than 5, with a YAN_WU_CHANG_GU_XIU_3 as the opponent. Among the YanWuChangDianYuanEntity arenas
 * within 50 blocks, the closest one whose challenger key is empty is taken. The entity goes to
 * that arena's first saved point, the opponent appears at the second, and the entity's display
 * name is stored on the arena to mark it busy. Otherwise a player is told why no challenge
 * started.
 */
package net.veldenia.procedures;

import java.util.Comparator;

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

public class YanWuChangTiaoZhan3Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GongXianZhi >= 40) {
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu <= 5) {
				// This checks only whether any arena entity exists in the 100-wide box. A free one
				// is picked by the loop below, which covers the same 50-block reach.
				if ((!world.getEntitiesOfClass(YanWuChangDianYuanEntity.class, AABB.ofSize(new Vec3(x, y, z), 100, 100, 100), e -> true).isEmpty()) == true) {
					{
						Vec3 _center = new Vec3(x, y, z);
						boolean _found = false;
						// The list holds every entity type in range, sorted by squared distance;
						// non-arena entities are skipped inside the loop.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
							if (entityiterator instanceof YanWuChangDianYuanEntity) {
								if ((entityiterator.getPersistentData().getString("挑战玩家")).equals("")) {
									{
										Entity _ent = entity;
										// An arena whose spawn keys were never written sends the
										// entity to 0, 0, 0, since missing doubles read as 0.
										_ent.teleportTo((entityiterator.getPersistentData().getDouble("演武场出生点1X")), (entityiterator.getPersistentData().getDouble("演武场出生点1Y")),
												(entityiterator.getPersistentData().getDouble("演武场出生点1Z")));
										// Only a ServerPlayer needs the extra connection teleport,
										// which tells its client about the move.
										if (_ent instanceof ServerPlayer _serverPlayer)
											_serverPlayer.connection.teleport((entityiterator.getPersistentData().getDouble("演武场出生点1X")), (entityiterator.getPersistentData().getDouble("演武场出生点1Y")),
													(entityiterator.getPersistentData().getDouble("演武场出生点1Z")), _ent.getYRot(), _ent.getXRot());
									}
									if (world instanceof ServerLevel _level) {
										// On a non-server level no opponent is spawned, but the
										// arena is still claimed below.
										Entity entityToSpawn = VeldeniaModEntities.YAN_WU_CHANG_GU_XIU_3.get().spawn(_level,
												BlockPos.containing(
														(entityiterator.getPersistentData().getDouble("演武场出生点2X")), (entityiterator.getPersistentData().getDouble("演武场出生点2Y")),
														(entityiterator.getPersistentData().getDouble("演武场出生点2Z"))),
												MobSpawnType.MOB_SUMMONED);
										if (entityToSpawn != null) {
											entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
										}
									}
									// The first free arena found is claimed and the loop breaks,
									// so one call claims at most one arena.
									entityiterator.getPersistentData().putString("挑战玩家", (entity.getDisplayName().getString()));
									if (entity instanceof Player _player)
										_player.closeContainer();
									_found = true;
									break;
								}
							}
						}
						// Sent once when every arena in range is taken.
						if (!_found && entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("现有挑战在进行请等待下一场"), false);
					}
				}
			} else {
				// This branch is reached when GongXianZhi is at least 40 but zhuanshu is 6 or
				// more.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u60A8\u4FEE\u4E3A\u5DF2\u8D85\u8FC7\u4E94\u8F6C\u4E0D\u7B26\u5408\u6311\u6218\u6761\u4EF6"), false);
			}
		} else {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u60A8\u672A\u6EE1\u8DB3\u767D\u94F6\u4EE4\u724C\u7684\u6761\u4EF6\u65E0\u6CD5\u53C2\u52A0\u6311\u6218"), false);
		}
	}
}

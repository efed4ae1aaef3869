/*
 * Runs a merge step for a living entity that holds one of five listed items in its main hand. It
 * needs the entity's nudaoshengjishuliang to be exactly 3 and its three nudaoshengjizhongzu values
 * to be nonzero and equal. It then scans nearby entities whose nudaozhuren matches the holder's
 * display name. For each of ten numbered slots whose nudaoxuanze flag is set, it consumes the
 * nearest such entity whose nudaolanwei equals the slot number, updating the holder's slot fields
 * and calling that slot's NuDaoXuanZe procedure. NuDaoShengJi2Procedure runs after the scan, and a
 * wrong item or count only sends a player a chat message.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Holds only a static entry point; the state it reads and writes lives in the entities'
 * PLAYER_VARIABLES attachment and in the holder's persistent data.
 */
public class NuDaoShengJiProcedure {
	/**
	 * x, y and z give the centre of the search box, and entity is the holder whose variables drive
	 * the choices and receive the results; every edit to its variables below is followed by
	 * markSyncDirty so the change is flagged for syncing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any item or variable lookup, so nothing is changed
		// and no message is sent.
		if (entity == null)
			return;
		// A non-living entity yields ItemStack.EMPTY here, which matches none of the five items,
		// so it goes to the final else branch.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIONG_SHOU_YIN_XIE_GU.get()
				|| (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_SHOU_SHI_ROU_GU.get()
				|| (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIAN_SHOU_SHI_XIN_GU.get()
				|| (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WAN_SHOU_TUN_JUN_GU.get()
				|| (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHOU_WANG_TUN_JUN_GU.get()) {
			// The count must be exactly 3; a count of 4 leads to the first message branch at the
			// bottom and a count of 2 to the second.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjishuliang == 3)) {
				// A zero in any of the three values ends the call silently, with no message, no
				// entity scan and no NuDaoShengJi2Procedure call.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 != 0
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 != 0
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 != 0)) {
					// This requires all three values to be equal. 4,4,4 passes, while 5,3,7 and
					// 4,4,7 fail.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3)) {
						{
							// The box is the single point (x, y, z) grown by 256 on every side, so
							// it spans 512 blocks per axis; the always-true filter keeps entities
							// of every class, the holder included if it lies inside.
							final Vec3 _center = new Vec3(x, y, z);
							// Sorting by squared distance puts the nearest entities first, so when
							// two qualify for the same slot the closer one is consumed; entities
							// at distances 3 and 10 give keys 9 and 100, and the one at 3 wins.
							List<Entity> _entfound = world
									.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(256.0), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Only entities whose nudaozhuren string exactly equals the
								// holder's display name text take part; any other entity in the
								// box is skipped.
								if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren.equals(entity.getDisplayName().getString())) {
									// Slot 1 needs the holder's nudaoxuanze1 flag and a found
									// entity with nudaolanwei 1; each of the ten blocks checks a
									// different nudaolanwei value, so one found entity fits at
									// most one block while that value stays the same.
									if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze1
											&& (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 1) {
										{
											// Clears the holder's two slot-1 fields and its slot-1
											// display string, and counts one fewer in
											// nudaoshuliang; there is no lower bound, so a count
											// of 0 would become -1.
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaolanwei_1 = 0;
											_vars.nudaolanwei_1_1 = 0;
											_vars.nudaoshuliang = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang - 1;
											_vars.nudaoxianshishuju1 = "";
											_vars.markSyncDirty();
										}
										{
											// The found entity's nudaoxingji is read and stored on
											// the holder under the escaped key before that entity
											// is discarded and before NuDaoXuanZe1Procedure runs.
											Entity _ent = entity;
											_ent.getPersistentData().putDouble("\u5408\u6210\u661f\u7ea7",
													(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji);
										}
										// Removal happens only on the logical server; on a client
										// the entity stays in the world, though the holder's slot
										// fields are still cleared.
										if (!entityiterator.level().isClientSide())
											entityiterator.discard();
										// Runs while nudaoxuanze1 is still true, because the flag
										// is cleared only after this call returns.
										NuDaoXuanZe1Procedure.execute(entity);
										{
											// Clearing the flag stops later, farther entities with
											// nudaolanwei 1 from matching in this same loop, so at
											// most one entity is consumed per slot per call.
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaoxuanze1 = false;
											_vars.markSyncDirty();
										}
									}
									// Slot 2 repeats the slot-1 steps with the _2 fields,
									// nudaoxianshishuju2 and NuDaoXuanZe2Procedure, and pairs with
									// nudaolanwei 2.
									if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze2
											&& (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 2) {
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaolanwei_2 = 0;
											_vars.nudaolanwei_2_1 = 0;
											// Each consumed slot lowers nudaoshuliang by one, so
											// if slots 1 and 2 both match, a count of 5 ends at 3.
											_vars.nudaoshuliang = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang - 1;
											_vars.nudaoxianshishuju2 = "";
											_vars.markSyncDirty();
										}
										{
											Entity _ent = entity;
											// The same key is written by every slot, so when
											// several slots match in one call the holder keeps the
											// nudaoxingji of the last entity consumed.
											_ent.getPersistentData().putDouble("\u5408\u6210\u661f\u7ea7",
													(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji);
										}
										if (!entityiterator.level().isClientSide())
											entityiterator.discard();
										NuDaoXuanZe2Procedure.execute(entity);
										{
											// Clearing nudaoxuanze2 keeps a second entity with
											// nudaolanwei 2 from being consumed later in the loop.
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaoxuanze2 = false;
											_vars.markSyncDirty();
										}
									}
									// Slot 3 pairs nudaoxuanze3 with nudaolanwei 3 and clears the
									// _3 fields and nudaoxianshishuju3.
									if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze3
											&& (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 3) {
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaolanwei_3 = 0;
											_vars.nudaolanwei_3_1 = 0;
											_vars.nudaoshuliang = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang - 1;
											_vars.nudaoxianshishuju3 = "";
											_vars.markSyncDirty();
										}
										{
											Entity _ent = entity;
											_ent.getPersistentData().putDouble("\u5408\u6210\u661f\u7ea7",
													(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji);
										}
										if (!entityiterator.level().isClientSide())
											entityiterator.discard();
										NuDaoXuanZe3Procedure.execute(entity);
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaoxuanze3 = false;
											_vars.markSyncDirty();
										}
									}
									// Slot 4 pairs nudaoxuanze4 with nudaolanwei 4 and hands off
									// to NuDaoXuanZe4Procedure after the discard.
									if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze4
											&& (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 4) {
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaolanwei_4 = 0;
											_vars.nudaolanwei_4_1 = 0;
											_vars.nudaoshuliang = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang - 1;
											_vars.nudaoxianshishuju4 = "";
											_vars.markSyncDirty();
										}
										{
											Entity _ent = entity;
											_ent.getPersistentData().putDouble("\u5408\u6210\u661f\u7ea7",
													(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji);
										}
										if (!entityiterator.level().isClientSide())
											entityiterator.discard();
										NuDaoXuanZe4Procedure.execute(entity);
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaoxuanze4 = false;
											_vars.markSyncDirty();
										}
									}
									// Slot 5 pairs nudaoxuanze5 with nudaolanwei 5; a found entity
									// with nudaolanwei 5 is ignored when the flag is false.
									if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze5
											&& (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 5) {
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaolanwei_5 = 0;
											_vars.nudaolanwei_5_1 = 0;
											_vars.nudaoshuliang = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang - 1;
											_vars.nudaoxianshishuju5 = "";
											_vars.markSyncDirty();
										}
										{
											Entity _ent = entity;
											_ent.getPersistentData().putDouble("\u5408\u6210\u661f\u7ea7",
													(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji);
										}
										if (!entityiterator.level().isClientSide())
											entityiterator.discard();
										NuDaoXuanZe5Procedure.execute(entity);
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaoxuanze5 = false;
											_vars.markSyncDirty();
										}
									}
									// Slot 6 pairs nudaoxuanze6 with nudaolanwei 6 and clears
									// nudaoxianshishuju6.
									if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze6
											&& (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 6) {
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaolanwei_6 = 0;
											_vars.nudaolanwei_6_1 = 0;
											_vars.nudaoshuliang = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang - 1;
											_vars.nudaoxianshishuju6 = "";
											_vars.markSyncDirty();
										}
										{
											Entity _ent = entity;
											_ent.getPersistentData().putDouble("\u5408\u6210\u661f\u7ea7",
													(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji);
										}
										if (!entityiterator.level().isClientSide())
											entityiterator.discard();
										NuDaoXuanZe6Procedure.execute(entity);
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaoxuanze6 = false;
											_vars.markSyncDirty();
										}
									}
									// Slot 7 pairs nudaoxuanze7 with nudaolanwei 7 and calls
									// NuDaoXuanZe7Procedure before clearing the flag.
									if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze7
											&& (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 7) {
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaolanwei_7 = 0;
											_vars.nudaolanwei_7_1 = 0;
											_vars.nudaoshuliang = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang - 1;
											_vars.nudaoxianshishuju7 = "";
											_vars.markSyncDirty();
										}
										{
											Entity _ent = entity;
											_ent.getPersistentData().putDouble("\u5408\u6210\u661f\u7ea7",
													(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji);
										}
										if (!entityiterator.level().isClientSide())
											entityiterator.discard();
										NuDaoXuanZe7Procedure.execute(entity);
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaoxuanze7 = false;
											_vars.markSyncDirty();
										}
									}
									// Slot 8 pairs nudaoxuanze8 with nudaolanwei 8.
									if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze8
											&& (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 8) {
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaolanwei_8 = 0;
											_vars.nudaolanwei_8_1 = 0;
											_vars.nudaoshuliang = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang - 1;
											_vars.nudaoxianshishuju8 = "";
											_vars.markSyncDirty();
										}
										{
											Entity _ent = entity;
											_ent.getPersistentData().putDouble("\u5408\u6210\u661f\u7ea7",
													(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji);
										}
										if (!entityiterator.level().isClientSide())
											entityiterator.discard();
										NuDaoXuanZe8Procedure.execute(entity);
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaoxuanze8 = false;
											_vars.markSyncDirty();
										}
									}
									// Slot 9 pairs nudaoxuanze9 with nudaolanwei 9.
									if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze9
											&& (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 9) {
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaolanwei_9 = 0;
											_vars.nudaolanwei_9_1 = 0;
											_vars.nudaoshuliang = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang - 1;
											_vars.nudaoxianshishuju9 = "";
											_vars.markSyncDirty();
										}
										{
											Entity _ent = entity;
											_ent.getPersistentData().putDouble("\u5408\u6210\u661f\u7ea7",
													(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji);
										}
										if (!entityiterator.level().isClientSide())
											entityiterator.discard();
										NuDaoXuanZe9Procedure.execute(entity);
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaoxuanze9 = false;
											_vars.markSyncDirty();
										}
									}
									// Slot 10 is the last check; a found entity whose nudaolanwei
									// is outside 1 to 10 matches no block and is left in place.
									if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze10
											&& (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 10) {
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											// These slot-10 fields and nudaoxianshishuju10, which
											// NuDaoShuJu10Procedure returns, are reset here.
											_vars.nudaolanwei_10 = 0;
											_vars.nudaolanwei_10_1 = 0;
											_vars.nudaoshuliang = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang - 1;
											_vars.nudaoxianshishuju10 = "";
											_vars.markSyncDirty();
										}
										{
											Entity _ent = entity;
											_ent.getPersistentData().putDouble("\u5408\u6210\u661f\u7ea7",
													(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji);
										}
										if (!entityiterator.level().isClientSide())
											entityiterator.discard();
										NuDaoXuanZe10Procedure.execute(entity);
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.nudaoxuanze10 = false;
											_vars.markSyncDirty();
										}
									}
								}
							}
						}
						// Runs whenever the three values matched, even if no entity in range
						// matched any slot.
						NuDaoShengJi2Procedure.execute(world, x, y, z, entity);
					} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjishuliang > 3) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u9009\u62e9\u6570\u91cf\u8d85\u8fc7\u4e09\u53ea"), false);
					} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjishuliang < 3
							&& entity instanceof Player _player && !_player.level().isClientSide()) {
						_player.displayClientMessage(Component.literal("\u9009\u62e9\u6570\u91cf\u5c11\u4e8e\u4e09\u53ea"), false);
					}
				}
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjishuliang > 3) {
				// Reached when the count is not 3 and is above it, such as 4; only a Player on the
				// server side gets the message, and other entities get nothing.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u9009\u62e9\u6570\u91cf\u8d85\u8fc7\u4e09\u53ea"), false);
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjishuliang < 3
					&& entity instanceof Player _player && !_player.level().isClientSide()) {
				// Covers counts below 3, such as 0 or 2; a non-player entity with such a count
				// gets no message.
				_player.displayClientMessage(Component.literal("\u9009\u62e9\u6570\u91cf\u5c11\u4e8e\u4e09\u53ea"), false);
			}
		} else { // 只有物品不足时才弹这个
			// Reached for any main-hand item outside the five listed, including an empty hand, and
			// for non-living entities, though only a server-side Player sees the message.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u9700\u8981\u5408\u6210\u91ce\u517d\u7cfb\u5217\u7684\u86ca(\u9700\u653e\u5728\u4e3b\u624b)"), false);
		}
	}
}

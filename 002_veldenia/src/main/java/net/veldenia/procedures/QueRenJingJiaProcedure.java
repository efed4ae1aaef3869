/*
 * Handles a bid from the calling entity, gated by its GongXianZhi value and a persistent flag. It
 * then scans a cube reaching 50 blocks each way around the caller, nearest first. For each entity
 * in that cube, provided a PaiMaiHangDianYuanEntity exists within 50 blocks of the passed
 * coordinates, it updates the synced PLAYER_VARIABLES attachment of every entity whose owner key
 * is empty. For a player, that raises its PaiMaiHang_jiage by its PaiMaiHang_JingJia, mirrors the
 * result into the caller's PaiMaiHang_jiage1, and resets the timer to 200. It also appends a line
 * naming the caller to a 14-slot chat log. Each change calls markSyncDirty, and each failed check
 * only sends the caller a server-side chat message.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.PaiMaiHangDianYuanEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class QueRenJingJiaProcedure {
	/**
	 * The x, y, z arguments only locate the PaiMaiHangDianYuanEntity search, while the entity scan
	 * is centred on the caller's own position, so the two regions can differ.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The threshold is inclusive, so a value of exactly 60 passes and 59 falls through to the
		// final message.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GongXianZhi >= 60) {
			// Minecraft's CompoundTag.getBoolean returns false for a missing key, so an entity
			// that never had this flag set is refused with the message in the else branch.
			if (entity.getPersistentData().getBoolean("允许竞拍")) {
				{
					Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					// The box is a zero-size point inflated by 50, giving a 100-block cube.
					// Sorting by squared distance puts the caller itself first at distance 0, so
					// the caller is processed like any other entity in range.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// This query does not depend on the loop variable and is repeated for
						// every entity found. When no PaiMaiHangDianYuanEntity is near (x, y, z),
						// the loop does nothing and no message is sent.
						if (!world.getEntitiesOfClass(PaiMaiHangDianYuanEntity.class,
								new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(50), e -> true).isEmpty()) {
							// CompoundTag.getString yields an empty string for a missing key, so
							// entities without this key take the update path.
							if (entityiterator.getPersistentData().getString("拍品主人").equals("")) {
								if (entityiterator instanceof PaiMaiHangDianYuanEntity) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.PaiMaiHang_ShiJian = 200;
										_vars.markSyncDirty();
									}
								}
								// When several players are in range, each one overwrites the
								// caller's PaiMaiHang_jiage1. The value left at the end comes from
								// the farthest matching player, because it is processed last.
								if (entityiterator instanceof Player) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										// Computed before the player's own price is raised, so it
										// equals the new price. For example, a price of 100 with
										// an increment of 10 gives PaiMaiHang_jiage1 = 110 and
										// PaiMaiHang_jiage = 110.
										_vars.PaiMaiHang_jiage1 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_jiage
												+ (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_JingJia;
										_vars.markSyncDirty();
									}
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.PaiMaiHang_jiage = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_jiage
												+ (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_JingJia;
										// Uses the same 200 reset as the PaiMaiHangDianYuanEntity
										// branch above.
										_vars.PaiMaiHang_ShiJian = 200;
										_vars.markSyncDirty();
									}
								}
								// Write the bid into the first empty chat slot; when all are full, restart from slot 1
								if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_LiaoTian1.equals("")) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										// The chain below fills slots in order, and only the first
										// empty slot receives the line. With slots 1–3 filled,
										// slot 4 gets it.
										_vars.PaiMaiHang_LiaoTian1 = entity.getDisplayName().getString() + "竞价一次!";
										_vars.markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_LiaoTian2.equals("")) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.PaiMaiHang_LiaoTian2 = entity.getDisplayName().getString() + "竞价一次!";
										_vars.markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_LiaoTian3.equals("")) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.PaiMaiHang_LiaoTian3 = entity.getDisplayName().getString() + "竞价一次!";
										_vars.markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_LiaoTian4.equals("")) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.PaiMaiHang_LiaoTian4 = entity.getDisplayName().getString() + "竞价一次!";
										_vars.markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_LiaoTian5.equals("")) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.PaiMaiHang_LiaoTian5 = entity.getDisplayName().getString() + "竞价一次!";
										_vars.markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_LiaoTian6.equals("")) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.PaiMaiHang_LiaoTian6 = entity.getDisplayName().getString() + "竞价一次!";
										_vars.markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_LiaoTian7.equals("")) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.PaiMaiHang_LiaoTian7 = entity.getDisplayName().getString() + "竞价一次!";
										_vars.markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_LiaoTian8.equals("")) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.PaiMaiHang_LiaoTian8 = entity.getDisplayName().getString() + "竞价一次!";
										_vars.markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_LiaoTian9.equals("")) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.PaiMaiHang_LiaoTian9 = entity.getDisplayName().getString() + "竞价一次!";
										_vars.markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_LiaoTian10.equals("")) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.PaiMaiHang_LiaoTian10 = entity.getDisplayName().getString() + "竞价一次!";
										_vars.markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_LiaoTian11.equals("")) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.PaiMaiHang_LiaoTian11 = entity.getDisplayName().getString() + "竞价一次!";
										_vars.markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_LiaoTian12.equals("")) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.PaiMaiHang_LiaoTian12 = entity.getDisplayName().getString() + "竞价一次!";
										_vars.markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_LiaoTian13.equals("")) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.PaiMaiHang_LiaoTian13 = entity.getDisplayName().getString() + "竞价一次!";
										_vars.markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_LiaoTian14.equals("")) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.PaiMaiHang_LiaoTian14 = entity.getDisplayName().getString() + "竞价一次!";
										_vars.markSyncDirty();
									}
								} else {
									{
										// This is reached only when all 14 slots are non-empty.
										// The new line goes to slot 1 and slots 2–14 are cleared,
										// so the next bid lands in slot 2.
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.PaiMaiHang_LiaoTian1 = entity.getDisplayName().getString() + "竞价一次!";
										_vars.PaiMaiHang_LiaoTian2 = "";
										_vars.PaiMaiHang_LiaoTian3 = "";
										_vars.PaiMaiHang_LiaoTian4 = "";
										_vars.PaiMaiHang_LiaoTian5 = "";
										_vars.PaiMaiHang_LiaoTian6 = "";
										_vars.PaiMaiHang_LiaoTian7 = "";
										_vars.PaiMaiHang_LiaoTian8 = "";
										_vars.PaiMaiHang_LiaoTian9 = "";
										_vars.PaiMaiHang_LiaoTian10 = "";
										_vars.PaiMaiHang_LiaoTian11 = "";
										_vars.PaiMaiHang_LiaoTian12 = "";
										_vars.PaiMaiHang_LiaoTian13 = "";
										_vars.PaiMaiHang_LiaoTian14 = "";
										_vars.markSyncDirty();
									}
								}
							} else {
								// Sent once per entity in range that has an owner value, so
								// several such entities produce several copies of this message.
								// The client-side check keeps the message from being sent twice
								// when the procedure also runs on the client.
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("无法参加玩家间竞拍"), false);
							}
						}
					}
				}
			} else {
				// Sent when the persistent flag checked above is false or absent.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("您是该拍品的主人无法参加竞拍"), false);
			}
		} else {
			// Passing false to displayClientMessage puts the text in chat rather than the action
			// bar, as with the other messages here.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("您未满足黄金令牌的条件无法参加拍卖"), false);
		}
	}
}

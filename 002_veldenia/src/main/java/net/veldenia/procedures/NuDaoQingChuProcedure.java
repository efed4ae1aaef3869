/*
 * Clears the caller's selected slots, out of ten numbered slots, and removes the entities it owns
 * that sit in those slots. It scans every entity within 256 blocks on each axis of the given
 * point, nearest first. It compares each entity's nudaozhuren text with the caller's display name.
 * For each slot N whose nudaoxuanzeN flag is set on the caller, an owned entity whose nudaolanwei
 * equals N is discarded on the server. The caller's nudaolanwei_N, nudaolanwei_N_1 and
 * nudaoxianshishujuN are reset, and nudaoshuliang is lowered. All state read and written lives in
 * the PLAYER_VARIABLES attachment of the caller and of the scanned entities.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Holds only the static execute entry point and keeps no state of its own between calls.
 */
public class NuDaoQingChuProcedure {
	/**
	 * The code uses x, y, z, not the entity's own position, as the search center; entity is the
	 * owner whose slot variables are read and reset.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any lookup, since every later step reads its
		// variables.
		if (entity == null)
			return;
		{
			// The zero-size box at this point, inflated by 512 / 2d = 256.0, spans the center ±
			// 256 on every axis, a cube 512 blocks wide. toList() copies the sorted stream into a
			// list, so discarding entities inside the loop does not disturb the iteration. An
			// empty result leaves every variable untouched.
			Vec3 _center = new Vec3(x, y, z);
			// Clear every selected slot; owned entities in a selected slot are also discarded
			for (Entity entityiterator : world
					.getEntitiesOfClass(Entity.class,
							new AABB(_center, _center).inflate(512 / 2d), e -> true)
					.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
					.toList()) {
				// Ownership is an exact, case-sensitive match between the scanned entity's
				// nudaozhuren and the caller's display-name text; any mismatch takes the else
				// branch.
				if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren
						.equals(entity.getDisplayName().getString())) {
					// Each of the ten blocks below pairs the caller's flag for slot N with the
					// scanned entity's nudaolanwei value N, so an owned entity is removed only
					// when its own slot number is selected.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxuanze1 == true) {
						if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei == 1) {
							{
								// Both fields for the slot are zeroed and nudaoshuliang drops by
								// one if the slot was still set, so each slot counts once, whichever
								// entity clears it first. markSyncDirty flags the changed
								// variables for syncing.
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Example: nudaoshuliang 3 with nudaolanwei_1 = 7 gives 3 - 1 = 2.
								// A later pass then sees nudaolanwei_1 = 0 and leaves the count at
								// 2.
								_vars.nudaoshuliang = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang
										- (_vars.nudaolanwei_1 == 0 ? 0 : 1);
								_vars.nudaolanwei_1 = 0;
								_vars.nudaolanwei_1_1 = 0;
								_vars.markSyncDirty();
							}
							// Removal runs only when not on the client side, while the variable
							// resets around it run on either side. The discard does not check
							// whether the slot was already reset, so an owned entity in a selected
							// slot is removed even if an earlier entity in the list cleared that
							// slot.
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
							{
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// The slot's display text is cleared after the discard, in its own
								// block with its own markSyncDirty call.
								_vars.nudaoxianshishuju1 = "";
								_vars.markSyncDirty();
							}
						}
					}
					// Slot 2 repeats the slot 1 steps with the _2 fields; slots 3 to 10 follow the
					// same pattern.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxuanze2 == true) {
						if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei == 2) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuliang = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang
										- (_vars.nudaolanwei_2 == 0 ? 0 : 1);
								_vars.nudaolanwei_2 = 0;
								_vars.nudaolanwei_2_1 = 0;
								_vars.markSyncDirty();
							}
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
							{
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoxianshishuju2 = "";
								_vars.markSyncDirty();
							}
						}
					}
					// Slot 3: the counter drops only if nudaolanwei_3 is still nonzero at this
					// point.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxuanze3 == true) {
						if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei == 3) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuliang = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang
										- (_vars.nudaolanwei_3 == 0 ? 0 : 1);
								_vars.nudaolanwei_3 = 0;
								_vars.nudaolanwei_3_1 = 0;
								_vars.markSyncDirty();
							}
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
							{
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoxianshishuju3 = "";
								_vars.markSyncDirty();
							}
						}
					}
					// Slot 4 needs both the caller's nudaoxuanze4 flag and the entity's
					// nudaolanwei of 4.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxuanze4 == true) {
						if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei == 4) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuliang = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang
										- (_vars.nudaolanwei_4 == 0 ? 0 : 1);
								_vars.nudaolanwei_4 = 0;
								_vars.nudaolanwei_4_1 = 0;
								_vars.markSyncDirty();
							}
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
							{
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoxianshishuju4 = "";
								_vars.markSyncDirty();
							}
						}
					}
					// Slot 5: an owned entity with another slot number skips this block and is not
					// discarded here.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxuanze5 == true) {
						if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei == 5) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuliang = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang
										- (_vars.nudaolanwei_5 == 0 ? 0 : 1);
								_vars.nudaolanwei_5 = 0;
								_vars.nudaolanwei_5_1 = 0;
								_vars.markSyncDirty();
							}
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
							{
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoxianshishuju5 = "";
								_vars.markSyncDirty();
							}
						}
					}
					// Slot 6: an unselected slot keeps all its values, whatever the scanned entity
					// holds.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxuanze6 == true) {
						if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei == 6) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuliang = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang
										- (_vars.nudaolanwei_6 == 0 ? 0 : 1);
								_vars.nudaolanwei_6 = 0;
								_vars.nudaolanwei_6_1 = 0;
								_vars.markSyncDirty();
							}
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
							{
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoxianshishuju6 = "";
								_vars.markSyncDirty();
							}
						}
					}
					// Slot 7 follows the same reset, discard and text-clear order.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxuanze7 == true) {
						if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei == 7) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuliang = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang
										- (_vars.nudaolanwei_7 == 0 ? 0 : 1);
								_vars.nudaolanwei_7 = 0;
								_vars.nudaolanwei_7_1 = 0;
								_vars.markSyncDirty();
							}
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
							{
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoxianshishuju7 = "";
								_vars.markSyncDirty();
							}
						}
					}
					// Slot 8: the text field nudaoxianshishuju8 is cleared even if the counter was
					// not lowered.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxuanze8 == true) {
						if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei == 8) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuliang = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang
										- (_vars.nudaolanwei_8 == 0 ? 0 : 1);
								_vars.nudaolanwei_8 = 0;
								_vars.nudaolanwei_8_1 = 0;
								_vars.markSyncDirty();
							}
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
							{
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoxianshishuju8 = "";
								_vars.markSyncDirty();
							}
						}
					}
					// Slot 9 uses the _9 and _9_1 fields of the caller only; the scanned entity's
					// own slot fields are never written.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxuanze9 == true) {
						if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei == 9) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuliang = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang
										- (_vars.nudaolanwei_9 == 0 ? 0 : 1);
								_vars.nudaolanwei_9 = 0;
								_vars.nudaolanwei_9_1 = 0;
								_vars.markSyncDirty();
							}
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
							{
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoxianshishuju9 = "";
								_vars.markSyncDirty();
							}
						}
					}
					// Slot 10 is the last. An owned entity whose nudaolanwei lies outside 1 to 10
					// matches no block, so it is neither discarded nor does it reset any slot.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxuanze10 == true) {
						if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei == 10) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoshuliang = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang
										- (_vars.nudaolanwei_10 == 0 ? 0 : 1);
								_vars.nudaolanwei_10 = 0;
								_vars.nudaolanwei_10_1 = 0;
								_vars.markSyncDirty();
							}
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
							{
								VeldeniaModVariables.PlayerVariables _vars = entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.nudaoxianshishuju10 = "";
								_vars.markSyncDirty();
							}
						}
					}
				} else {
					// A scanned entity not owned by the caller still resets every selected slot of
					// the caller but discards nothing. With several such entities in range the
					// same slot is reset again and again. The zero check on nudaolanwei_N keeps
					// the counter from dropping more than once per slot, which makes the final
					// state independent of the nearest-first order.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxuanze1 == true) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity
									.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Unlike the owned branch, this block clears the slot's text as well,
							// before its single markSyncDirty call.
							_vars.nudaoshuliang = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang
									- (_vars.nudaolanwei_1 == 0 ? 0 : 1);
							_vars.nudaolanwei_1 = 0;
							_vars.nudaolanwei_1_1 = 0;
							_vars.nudaoxianshishuju1 = "";
							_vars.markSyncDirty();
						}
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxuanze2 == true) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity
									.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang
									- (_vars.nudaolanwei_2 == 0 ? 0 : 1);
							_vars.nudaolanwei_2 = 0;
							_vars.nudaolanwei_2_1 = 0;
							_vars.nudaoxianshishuju2 = "";
							_vars.markSyncDirty();
						}
					}
					// Slot 3 resets here as soon as any non-owned entity is found, even if no
					// owned entity holds slot 3.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxuanze3 == true) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity
									.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang
									- (_vars.nudaolanwei_3 == 0 ? 0 : 1);
							_vars.nudaolanwei_3 = 0;
							_vars.nudaolanwei_3_1 = 0;
							_vars.nudaoxianshishuju3 = "";
							_vars.markSyncDirty();
						}
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxuanze4 == true) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity
									.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang
									- (_vars.nudaolanwei_4 == 0 ? 0 : 1);
							_vars.nudaolanwei_4 = 0;
							_vars.nudaolanwei_4_1 = 0;
							_vars.nudaoxianshishuju4 = "";
							_vars.markSyncDirty();
						}
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxuanze5 == true) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity
									.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang
									- (_vars.nudaolanwei_5 == 0 ? 0 : 1);
							_vars.nudaolanwei_5 = 0;
							_vars.nudaolanwei_5_1 = 0;
							_vars.nudaoxianshishuju5 = "";
							_vars.markSyncDirty();
						}
					}
					// Slot 6: a zero nudaolanwei_6 leaves nudaoshuliang unchanged; the fields are
					// still zeroed and the text is cleared.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxuanze6 == true) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity
									.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang
									- (_vars.nudaolanwei_6 == 0 ? 0 : 1);
							_vars.nudaolanwei_6 = 0;
							_vars.nudaolanwei_6_1 = 0;
							_vars.nudaoxianshishuju6 = "";
							_vars.markSyncDirty();
						}
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxuanze7 == true) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity
									.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang
									- (_vars.nudaolanwei_7 == 0 ? 0 : 1);
							_vars.nudaolanwei_7 = 0;
							_vars.nudaolanwei_7_1 = 0;
							_vars.nudaoxianshishuju7 = "";
							_vars.markSyncDirty();
						}
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxuanze8 == true) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity
									.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang
									- (_vars.nudaolanwei_8 == 0 ? 0 : 1);
							_vars.nudaolanwei_8 = 0;
							_vars.nudaolanwei_8_1 = 0;
							_vars.nudaoxianshishuju8 = "";
							_vars.markSyncDirty();
						}
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxuanze9 == true) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity
									.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang
									- (_vars.nudaolanwei_9 == 0 ? 0 : 1);
							_vars.nudaolanwei_9 = 0;
							_vars.nudaolanwei_9_1 = 0;
							_vars.nudaoxianshishuju9 = "";
							_vars.markSyncDirty();
						}
					}
					// Slot 10 closes the else branch. After the loop, each selected slot has been
					// zeroed if the scan found a non-owned entity or an owned entity in that slot,
					// and its count has been lowered at most once.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxuanze10 == true) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity
									.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.nudaoshuliang = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang
									- (_vars.nudaolanwei_10 == 0 ? 0 : 1);
							_vars.nudaolanwei_10 = 0;
							_vars.nudaolanwei_10_1 = 0;
							_vars.nudaoxianshishuju10 = "";
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}

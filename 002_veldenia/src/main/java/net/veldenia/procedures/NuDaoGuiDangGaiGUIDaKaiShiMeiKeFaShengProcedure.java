/*
 * Refreshes a player's view of the tagged creatures they own near a point, and turns pending
 * selections into entries in three ordered fields. A helper procedure runs first; then each entity
 * in a 512-block-wide box around (x, y, z) is visited nearest first, and entities outside the
 * veldenia:shengwu tag are ignored. A creature whose stored owner name equals the player's display
 * name gets a star-rated text summary, which is then copied into one of the player's ten display
 * fields, picked by the creature's slot number. Independently of ownership, a raised selection
 * flag on the player whose number matches a creature's slot number writes a per-slot value from
 * the player into the first empty of three fields. Creature and player state both live in the same
 * PLAYER_VARIABLES attachment, and each write is followed by markSyncDirty on the attachment just
 * changed.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.List;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Stateless holder for one static procedure; everything it reads or writes sits in entity data
 * attachments, plus one persistent-data value read from each creature.
 */
public class NuDaoGuiDangGaiGUIDaKaiShiMeiKeFaShengProcedure {

	/**
	 * world supplies the entity search and (x, y, z) is the search centre, which need not be the
	 * player's position. entity acts as the owner: its display name is matched, and its display
	 * and selection fields are filled. Nothing is returned; all results land in the attachments.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before the helper runs or any data is touched.
		if (entity == null)
			return;
		// Runs before the loop, so anything it changes on these entities is already in place when
		// the loop reads them.
		NuDaoWeiShi1Procedure.execute(world, x, y, z, entity);
		{
			// A box from a point to itself has zero size, and inflate(256) grows it 256 blocks
			// each way. The result is a 512-block cube, not a sphere, so its corners lie about 443
			// blocks from the centre. Sorting by squared distance processes the nearest entity
			// first. This matters when two creatures share a slot number: the farther one
			// overwrites the display field, and each fills its own selection field in turn.
			Vec3 _center = new Vec3(x, y, z);
			// Nearby creatures: refresh the owner's slot summaries and fill pending selections
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(512 / 2d), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
				// Only entity types in the tag veldenia:shengwu are considered. Any other entity
				// in the box is skipped entirely, including by the selection blocks further down.
				if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:shengwu")))) {
					// Ownership is an exact, case-sensitive match between the creature's
					// nudaozhuren text and the player's display name string. Only matching
					// creatures get a refreshed summary and a display-field copy; the selection
					// blocks below do not depend on this test.
					if (((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren
							.equals(entity.getDisplayName().getString()))) {
						// nudaoxingji picks the star count, one, two or three. Any other value
						// leaves nudaoshuju untouched, so the slot copy below passes on whatever
						// text the creature already held.
						if (((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1)) {
							{
								// The creature's own attachment is fetched here, because the
								// summary is stored on the creature, not on the player.
								VeldeniaModVariables.PlayerVariables _vars = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								// Placeholders: &&& takes the stars, !!! the creature's name, and
								// @@@ the zhuanshu value followed by 转. ### takes getMaxHealth and
								// $$$ takes getHealth, in that order. DecimalFormat ##.## drops
								// trailing zeros and keeps at most two decimals. A max of 20.0 and
								// health of 12.5 therefore give 生命值:20/12.5. A non-living entity
								// gives -1 for both numbers, and a missing zhuanshu key reads 0.0,
								// shown as 0转. Example with one star: ★Wolf 战力:0转 生命值:20/12.5.
								_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$"
										.replace("###",
												new DecimalFormat("##.##")
														.format((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.getMaxHealth() : -1)))
										.replace("$$$",
												new DecimalFormat("##.##")
														.format((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.getHealth() : -1)))
										.replace("!!!", entityiterator.getDisplayName().getString())
										.replace("@@@", new DecimalFormat("##.##").format((entityiterator.getPersistentData().getDouble("zhuanshu"))) + "转").replace("&&&", "★");
								// markSyncDirty follows every field write in this procedure and is
								// always called on the attachment that was just changed.
								_vars.markSyncDirty();
							}
						} else if (((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2)) {
							{
								// Two-star branch; it fetches the creature's attachment exactly as
								// the one-star branch does.
								VeldeniaModVariables.PlayerVariables _vars = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								// Same template and replacements as the one-star branch; only the
								// &&& replacement differs, giving ★★.
								_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$"
										.replace("###",
												new DecimalFormat("##.##")
														.format((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.getMaxHealth() : -1)))
										.replace("$$$",
												new DecimalFormat("##.##")
														.format((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.getHealth() : -1)))
										.replace("!!!", entityiterator.getDisplayName().getString())
										.replace("@@@", new DecimalFormat("##.##").format((entityiterator.getPersistentData().getDouble("zhuanshu"))) + "转").replace("&&&", "★★");
								_vars.markSyncDirty();
							}
						} else if (((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3)) {
							{
								// Three-star branch, the last star level handled.
								VeldeniaModVariables.PlayerVariables _vars = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								// Same template again, with ★★★ in place of &&&.
								_vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$"
										.replace("###",
												new DecimalFormat("##.##")
														.format((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.getMaxHealth() : -1)))
										.replace("$$$",
												new DecimalFormat("##.##")
														.format((entityiterator instanceof LivingEntity _entGetHealth ? _entGetHealth.getHealth() : -1)))
										.replace("!!!", entityiterator.getDisplayName().getString())
										.replace("@@@", new DecimalFormat("##.##").format((entityiterator.getPersistentData().getDouble("zhuanshu"))) + "转").replace("&&&", "★★★");
								_vars.markSyncDirty();
							}
						}
						// The creature's nudaolanwei names which of the player's ten display
						// fields receives its summary: 1 goes to nudaoxianshishuju1, and so on up
						// to 10. Any value outside 1 to 10 copies nothing. The ten checks are
						// separate ifs, but a single value can match only one of them.
						if (((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 1)) {
							{
								// This block and the nine after it fetch the player's attachment,
								// not the creature's.
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								// The text is copied as stored on the creature, including an older
								// summary when nudaoxingji matched no star branch above.
								_vars.nudaoxianshishuju1 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju;
								_vars.markSyncDirty();
							}
						}
						// Slot 2 maps to nudaoxianshishuju2; each later block follows the same
						// pattern with its own number.
						if (((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 2)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoxianshishuju2 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju;
								_vars.markSyncDirty();
							}
						}
						if (((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 3)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoxianshishuju3 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju;
								_vars.markSyncDirty();
							}
						}
						if (((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 4)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoxianshishuju4 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju;
								_vars.markSyncDirty();
							}
						}
						if (((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 5)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoxianshishuju5 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju;
								_vars.markSyncDirty();
							}
						}
						if (((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 6)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoxianshishuju6 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju;
								_vars.markSyncDirty();
							}
						}
						if (((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 7)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoxianshishuju7 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju;
								_vars.markSyncDirty();
							}
						}
						if (((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 8)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoxianshishuju8 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju;
								_vars.markSyncDirty();
							}
						}
						if (((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 9)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoxianshishuju9 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju;
								_vars.markSyncDirty();
							}
						}
						// Slot 10 is the highest slot checked. A creature with slot 0 or 11 still
						// gets a summary but appears in no display field.
						if (((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 10)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoxianshishuju10 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju;
								_vars.markSyncDirty();
							}
						}
					}
					// Selection step, outside the ownership test. Any tagged creature in range
					// whose nudaolanwei is 1 triggers it while the player's nudaoxuanze1 flag is
					// set, whoever owns that creature. The value written is the player's own
					// nudaolanwei_1_1; the creature only supplies the matching slot number. The
					// flag is not cleared here, so each call, and each further tagged creature
					// with slot 1 in range, fills another empty field with the same value until
					// all three are taken.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze1
							&& ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 1)) {
						// nudaoshengjizhongzu1 to 3 act as an ordered list in which 0 means empty,
						// and the value goes into the first zero field. Example: with fields 7, 0,
						// 0 the value lands in field 2. With fields 7, 4, 9 all non-zero, nothing
						// is written.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								// If nudaolanwei_1_1 is itself 0, the field still reads as empty
								// afterwards, and a later match can write into it.
								_vars.nudaoshengjizhongzu1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1_1;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1_1;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1_1;
								_vars.markSyncDirty();
							}
						}
					}
					// Same as slot 1, using flag nudaoxuanze2, creatures with slot 2 and source
					// value nudaolanwei_2_1.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze2
							&& ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 2)) {
						// A creature has one nudaolanwei, so at most one of these ten blocks fires
						// per creature. Across creatures the blocks run in distance order, so the
						// nearest matching creature's slot claims the lowest empty field.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2_1;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2_1;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2_1;
								_vars.markSyncDirty();
							}
						}
					}
					// Slot 3 version: flag nudaoxuanze3, source nudaolanwei_3_1, same first-empty
					// search.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze3
							&& ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 3)) {
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1;
								_vars.markSyncDirty();
							}
						}
					}
					// Slot 4 version: flag nudaoxuanze4, source nudaolanwei_4_1.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze4
							&& ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 4)) {
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4_1;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4_1;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4_1;
								_vars.markSyncDirty();
							}
						}
					}
					// Slot 5 version: flag nudaoxuanze5, source nudaolanwei_5_1.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze5
							&& ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 5)) {
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5_1;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5_1;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5_1;
								_vars.markSyncDirty();
							}
						}
					}
					// Slot 6 version: flag nudaoxuanze6, source nudaolanwei_6_1.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze6
							&& ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 6)) {
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6_1;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6_1;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6_1;
								_vars.markSyncDirty();
							}
						}
					}
					// Slot 7 version: flag nudaoxuanze7, source nudaolanwei_7_1.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze7
							&& ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 7)) {
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7_1;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7_1;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7_1;
								_vars.markSyncDirty();
							}
						}
					}
					// Slot 8 version: flag nudaoxuanze8, source nudaolanwei_8_1.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze8
							&& ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 8)) {
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8_1;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8_1;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8_1;
								_vars.markSyncDirty();
							}
						}
					}
					// Slot 9 version: flag nudaoxuanze9, source nudaolanwei_9_1.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze9
							&& ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 9)) {
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1;
								_vars.markSyncDirty();
							}
						}
					}
					// Slot 10 closes the chain, and no block reads a flag beyond nudaoxuanze10. A
					// set flag with no creature of that slot in range writes nothing during this
					// call.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze10
							&& ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 10)) {
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == 0)) {
							{
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1;
								_vars.markSyncDirty();
							}
						} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 == 0)) {
							{
								// When all three fields are non-zero, none of these branches runs
								// and the player's fields keep their values.
								VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_vars.nudaoshengjizhongzu3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1;
								_vars.markSyncDirty();
							}
						}
					}
				}
			}
		}
	}
}

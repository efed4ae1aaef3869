/*
 * Rebuilds a status text for nearby entities and copies it into numbered text fields on the passed
 * entity, then fills that entity's three nudaoshengjizhongzu slots. It first runs
 * NuDaoWeiShi2Procedure with the same arguments. It then walks every entity in a cube around (x,
 * y, z), nearest first, and keeps only those whose type is tagged veldenia:shengwu. An entity
 * whose nudaozhuren matches the passed entity's display name gets its nudaoshuju rebuilt and
 * copied into nudaoxianshishuju1 to nudaoxianshishuju10, chosen by its nudaolanwei. Separately,
 * and whether owned or not, a tagged entity in slot N fills the first zero nudaoshengjizhongzu
 * slot when the passed entity's nudaoxuanzeN flag is set.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;
import java.util.Comparator;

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
 * Has one static entry point and no fields. Every value it reads or changes lives in the
 * VeldeniaModVariables.PLAYER_VARIABLES data of the passed entity and of the scanned entities.
 */
public class NuDaiGui22DangGaiGUIDaKaiShiMeiKeFaShengProcedure {
    /**
     * world supplies the entities to scan, and x, y, z is the scan centre. entity is used in two
     * ways: its display name decides ownership, and its data receives every copied text and slot
     * value. Nothing is returned, so all results are field writes.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        // A null entity stops everything here, including the helper call below. Every later step
        // reads the entity's display name or its data.
        if (entity == null)
            return;
        // Runs before the scan with the same arguments, so anything it writes is already in place
        // when the fields below are read.
        NuDaoWeiShi2Procedure.execute(world, x, y, z, entity);
        // Both corners of the box are this single point, so the box starts with zero size.
        // inflate(256.0) then grows it by 256 on every side, giving a 512-block cube centred on
        // (x, y, z).
        Vec3 center = new Vec3(x, y, z);
        // The filter accepts every entity, and the list is sorted by squared distance to the
        // centre, nearest first. This order matters because later writes to the same field replace
        // earlier ones. When two owned entities share a nudaolanwei, the text of the farther one
        // is what stays in that slot.
        for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(256.0), e -> true).stream()
                .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(center)))
                .toList()) {
            // Only entity types in the veldenia:shengwu tag take part. Everything else in the box
            // is skipped entirely, including by the slot-filling blocks below.
            if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:shengwu"))) == true) {
                // Ownership test: the scanned entity's nudaozhuren must equal the passed entity's
                // display name text exactly. Only matching entities get their text rebuilt and
                // copied. The slot-filling blocks further down sit outside this check.
                if (((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren).equals(entity.getDisplayName().getString())) {
                    if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
                        {
                            // The data is fetched, one field is assigned, and then markSyncDirty
                            // is called on the same object. Every write in this method follows
                            // that fetch, assign, mark pattern.
                            VeldeniaModVariables.PlayerVariables entityData = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshuju = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$"
                                    .replace("###", (new DecimalFormat("##.##").format((entityiterator instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))))
                                    .replace("$$$", (new DecimalFormat("##.##").format((entityiterator instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))))
                                    .replace("!!!", entityiterator.getDisplayName().getString()).replace("@@@", (new DecimalFormat("##.##").format(entityiterator.getPersistentData().getDouble("zhuanshu")) + "\u8F6C")).replace("&&&", "\u2605");
                            // Marks the scanned entity's data right after its nudaoshuju is
                            // rewritten, before the copy steps below read that field back.
                            entityData.markSyncDirty();
                        }
                    } else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
                        {
                            // Two-star case. The template and the four numeric and name
                            // replacements match the one-star case; only the &&& replacement
                            // differs.
                            VeldeniaModVariables.PlayerVariables entityData = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // Health values go through the same ##.## formatting, so 18.5 prints
                            // as 18.5 and 18.0 prints as 18.
                            entityData.nudaoshuju = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$"
                                    .replace("###", (new DecimalFormat("##.##").format((entityiterator instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))))
                                    .replace("$$$", (new DecimalFormat("##.##").format((entityiterator instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))))
                                    .replace("!!!", entityiterator.getDisplayName().getString()).replace("@@@", (new DecimalFormat("##.##").format(entityiterator.getPersistentData().getDouble("zhuanshu")) + "\u8F6C")).replace("&&&", "\u2605\u2605");
                            // Same marking step as in the one-star branch.
                            entityData.markSyncDirty();
                        }
                    } else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
                        {
                            // Three-star case. It is the last branch, so a nudaoxingji of 0, a
                            // negative value or anything above 3 matches none of these and writes
                            // nothing.
                            VeldeniaModVariables.PlayerVariables entityData = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // Only the &&& replacement differs from the one- and two-star cases.
                            entityData.nudaoshuju = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$"
                                    .replace("###", (new DecimalFormat("##.##").format((entityiterator instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))))
                                    .replace("$$$", (new DecimalFormat("##.##").format((entityiterator instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))))
                                    .replace("!!!", entityiterator.getDisplayName().getString()).replace("@@@", (new DecimalFormat("##.##").format(entityiterator.getPersistentData().getDouble("zhuanshu")) + "\u8F6C")).replace("&&&", "\u2605\u2605\u2605");
                            // Marks the data after the three-star text is stored.
                            entityData.markSyncDirty();
                        }
                    }
                    // Slot copies: a nudaolanwei from 1 to 10 picks which nudaoxianshishujuN field
                    // on the passed entity receives this entity's nudaoshuju. The checks are
                    // separate ifs, but each compares the same single value, so at most one
                    // matches. A value of 0, a negative value or anything above 10 copies nothing.
                    if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 1) {
                        {
                            // The target is the passed entity, the owner, not the scanned entity;
                            // only the value comes from entityiterator.
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // Overwrites whatever the slot held. Text from a nearer entity with
                            // the same nudaolanwei, or from an earlier call, is replaced.
                            entityData.nudaoxianshishuju1 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju;
                            entityData.markSyncDirty();
                        }
                    }
                    // Slot 2, same rule as slot 1: the field is written only for an owned entity
                    // whose nudaolanwei is exactly 2.
                    if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 2) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // Reads nudaoshuju again after the star branches, so it picks up the
                            // rebuilt text whenever nudaoxingji was 1 to 3.
                            entityData.nudaoxianshishuju2 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju;
                            entityData.markSyncDirty();
                        }
                    }
                    // Slot 3 copy. Like every slot here, it is reached only through the ownership
                    // check above.
                    if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 3) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoxianshishuju3 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju;
                            entityData.markSyncDirty();
                        }
                    }
                    // Slot 4 copy, with the same overwrite rule: the farthest owned entity in slot
                    // 4 decides the final text.
                    if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 4) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoxianshishuju4 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju;
                            entityData.markSyncDirty();
                        }
                    }
                    // Slot 5 copy into nudaoxianshishuju5.
                    if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 5) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoxianshishuju5 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju;
                            entityData.markSyncDirty();
                        }
                    }
                    // Slot 6 copy. An entity with nudaolanwei 6 leaves every other
                    // nudaoxianshishuju field unchanged.
                    if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 6) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoxianshishuju6 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju;
                            entityData.markSyncDirty();
                        }
                    }
                    // Slot 7 copy into nudaoxianshishuju7.
                    if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 7) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoxianshishuju7 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju;
                            entityData.markSyncDirty();
                        }
                    }
                    // Slot 8 copy. An owned entity whose nudaoxingji is outside 1 to 3 still
                    // copies its older nudaoshuju here.
                    if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 8) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoxianshishuju8 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju;
                            entityData.markSyncDirty();
                        }
                    }
                    // Slot 9 copy into nudaoxianshishuju9.
                    if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 9) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoxianshishuju9 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju;
                            entityData.markSyncDirty();
                        }
                    }
                    // Slot 10 is the highest slot handled; no field exists here for larger
                    // nudaolanwei values.
                    if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 10) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoxianshishuju10 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuju;
                            entityData.markSyncDirty();
                        }
                    }
                }
                // Selection step, run for every tagged entity in range whether or not it is owned.
                // When the passed entity's nudaoxuanze1 is true and this entity's nudaolanwei is
                // 1, nudaolanwei_1_1 goes into the first of nudaoshengjizhongzu1, 2 and 3 that
                // still holds 0.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze1 == true && (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 1) {
                    // The else-if chain writes at most one slot per matching entity. When all
                    // three slots are nonzero, nothing is written.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // Example: all three slots are 0 and two tagged entities have
                            // nudaolanwei 1. The first entity sets nudaoshengjizhongzu1 and the
                            // second sets nudaoshengjizhongzu2, both to nudaolanwei_1_1, because
                            // nudaoxuanze1 is not cleared here.
                            entityData.nudaoshengjizhongzu1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1_1;
                            entityData.markSyncDirty();
                        }
                    } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // Reached only when nudaoshengjizhongzu1 is already nonzero. If
                            // nudaolanwei_1_1 is itself 0, the earlier write left that slot
                            // reading as empty, so a later match targets slot 1 again.
                            entityData.nudaoshengjizhongzu2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1_1;
                            entityData.markSyncDirty();
                        }
                    } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // Third and last slot. After this slot is filled, further matches on
                            // this call or later calls change nothing until some slot returns to
                            // 0.
                            entityData.nudaoshengjizhongzu3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1_1;
                            entityData.markSyncDirty();
                        }
                    }
                }
                // Slot 2 version of the selection step. It reads nudaoxuanze2 and nudaolanwei_2_1
                // and uses the same first-zero search.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze2 == true && (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 2) {
                    // Each selection block checks the slots in the fixed order 1, 2, 3, so the
                    // first nonzero value from any block always sits in nudaoshengjizhongzu1.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2_1;
                            entityData.markSyncDirty();
                        }
                    } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // Values from different nudaolanwei blocks share the same three slots.
                            // An earlier entity in the nearest-first order can use up a slot
                            // before a later one is checked.
                            entityData.nudaoshengjizhongzu2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2_1;
                            entityData.markSyncDirty();
                        }
                    } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2_1;
                            entityData.markSyncDirty();
                        }
                    }
                }
                // Slot 3 version, driven by nudaoxuanze3 and nudaolanwei_3_1.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze3 == true && (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 3) {
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // The value copied is the passed entity's own nudaolanwei_3_1; nothing
                            // from the scanned entity is stored here. The scanned entity only has
                            // to sit in slot 3.
                            entityData.nudaoshengjizhongzu1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1;
                            entityData.markSyncDirty();
                        }
                    } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1;
                            entityData.markSyncDirty();
                        }
                    } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3_1;
                            entityData.markSyncDirty();
                        }
                    }
                }
                // Slot 4 version, driven by nudaoxuanze4 and nudaolanwei_4_1.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze4 == true && (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 4) {
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4_1;
                            entityData.markSyncDirty();
                        }
                    } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // Same fallthrough: slot 2 is filled only when slot 1 is already
                            // nonzero.
                            entityData.nudaoshengjizhongzu2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4_1;
                            entityData.markSyncDirty();
                        }
                    } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4_1;
                            entityData.markSyncDirty();
                        }
                    }
                }
                // Slot 5 version, driven by nudaoxuanze5 and nudaolanwei_5_1.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze5 == true && (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 5) {
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5_1;
                            entityData.markSyncDirty();
                        }
                    } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5_1;
                            entityData.markSyncDirty();
                        }
                    } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5_1;
                            entityData.markSyncDirty();
                        }
                    }
                }
                // Slot 6 version, driven by nudaoxuanze6 and nudaolanwei_6_1.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze6 == true && (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 6) {
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6_1;
                            entityData.markSyncDirty();
                        }
                    } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // With nudaoxuanze6 set and three tagged entities in slot 6, one call
                            // fills all three slots with nudaolanwei_6_1, as long as they started
                            // at 0.
                            entityData.nudaoshengjizhongzu2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6_1;
                            entityData.markSyncDirty();
                        }
                    } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6_1;
                            entityData.markSyncDirty();
                        }
                    }
                }
                // Slot 7 version, driven by nudaoxuanze7 and nudaolanwei_7_1.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze7 == true && (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 7) {
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7_1;
                            entityData.markSyncDirty();
                        }
                    } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7_1;
                            entityData.markSyncDirty();
                        }
                    } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7_1;
                            entityData.markSyncDirty();
                        }
                    }
                }
                // Slot 8 version, driven by nudaoxuanze8 and nudaolanwei_8_1.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze8 == true && (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 8) {
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8_1;
                            entityData.markSyncDirty();
                        }
                    } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8_1;
                            entityData.markSyncDirty();
                        }
                    } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8_1;
                            entityData.markSyncDirty();
                        }
                    }
                }
                // Slot 9 version, driven by nudaoxuanze9 and nudaolanwei_9_1.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze9 == true && (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 9) {
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1;
                            entityData.markSyncDirty();
                        }
                    } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1;
                            entityData.markSyncDirty();
                        }
                    } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9_1;
                            entityData.markSyncDirty();
                        }
                    }
                }
                // Slot 10 version and the last block. A nudaolanwei above 10 or below 1 reaches no
                // selection block, so such an entity never fills a slot.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze10 == true && (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei == 10) {
                    // As in every block, each nudaoshengjizhongzu field is read fresh from the
                    // passed entity's data, so a write made for an earlier entity in the loop is
                    // already visible here.
                    if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu1 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1;
                            entityData.markSyncDirty();
                        }
                    } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu2 == 0) {
                        {
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1;
                            entityData.markSyncDirty();
                        }
                    } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshengjizhongzu3 == 0) {
                        {
                            // Final fallback into nudaoshengjizhongzu3. If this slot is nonzero
                            // too, the nudaolanwei_10_1 value is dropped for this entity.
                            VeldeniaModVariables.PlayerVariables entityData = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            entityData.nudaoshengjizhongzu3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10_1;
                            entityData.markSyncDirty();
                        }
                    }
                }
            }
        }
    }
}

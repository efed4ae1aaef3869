/*
 * Lets a mob fire a projectile at its current target when a gu item sits in slot 3 of its item
 * handler, paying from its persistent 真元 balance and starting the 蛊虫4CD cooldown. execute searches
 * a box around the given point, and acts only for the entity that is the mob's target and at least
 * 5 blocks away on some axis. Each matching item branch spawns one arrow-type entity (two for
 * LAN_NIAO_BING_GUAN_GU), built through createArrowWeaponItemStack and initArrowProjectile. All
 * state lives in the shooter's persistent data; each cost is a base amount divided by a divisor
 * that grows with 野外蛊师转数 and 野外蛊师阶段.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.entity.BingZhui1Entity;
import net.veldenia.entity.DaoGuang1Entity;
import net.veldenia.entity.DuZhenEntity;
import net.veldenia.entity.GuijiaotanshewuEntity;
import net.veldenia.entity.HuanYingYueren2Entity;
import net.veldenia.entity.HuangjinyuetanshewuEntity;
import net.veldenia.entity.JianYing1Entity;
import net.veldenia.entity.JinZhenEntity;
import net.veldenia.entity.Lanniao1Entity;
import net.veldenia.entity.Lanniao3Entity;
import net.veldenia.entity.ShangyueguyuerenEntity;
import net.veldenia.entity.ShuanJianEntity;
import net.veldenia.entity.ShuijianEntity;
import net.veldenia.entity.SuanYeEntity;
import net.veldenia.entity.XieKuangZhenEntity;
import net.veldenia.entity.XingJianEntity;
import net.veldenia.entity.XuyuerenEntity;
import net.veldenia.entity.YueDu1Entity;
import net.veldenia.entity.YueRen1Entity;
import net.veldenia.entity.YueWang1Entity;
import net.veldenia.entity.Yuehenyueren2Entity;
import net.veldenia.entity.Yueyingguyueren2Entity;
import net.veldenia.entity.ZheLei1Entity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Has no fields. Everything execute reads or writes is in the persistent data of the entity it is
 * given, so calls for different entities share nothing here. Two calls for the same entity see
 * each other's cooldown and 真元 writes.
 */
public class Guxiu4Procedure {

    /**
     * Returns at once for a null entity, before any search. world is used only to find candidates
     * around (x, y, z); projectiles go into the shooter's own level(). Keys are read with
     * getDouble, which gives 0 for an absent key, so a fresh entity starts off cooldown but with a
     * 真元 of 0, which meets only a cost of 0 or below.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) {
            return;
        }

        // new AABB(p, p).inflate(16.0) is a 32-block cube centred on (x, y, z), so the target must
        // be within 16 blocks of that point on each axis, not of the shooter, to be visited. The
        // list is sorted nearest first, but only the entity equal to the shooter's target can pass
        // a branch, so the order never picks the branch. The cooldown test sits inside the loop
        // and is re-read per entity: once any branch fires, every later entity in the list is
        // skipped.
        for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).inflate(16.0), e -> true).stream()
                .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList()) {

            // 蛊虫4冷却结束
            if (entity.getPersistentData().getDouble("蛊虫4CD") <= 0) {
                // 虫种类型:“月光蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_GUANG_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 50 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt1 ? _mobEnt1.getTarget() : null) && ((entity instanceof Mob _mobEnt2 ? _mobEnt2.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt3 ? _mobEnt3.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt4 ? _mobEnt4.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt5 ? _mobEnt5.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt6 ? _mobEnt6.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt7 ? _mobEnt7.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // Reached only when slot 3 holds YUE_GUANG_GU, 真元 covers the cost, and the
                        // loop entity is the Mob's current target. The equality test comes before
                        // the getTarget() coordinate reads, so a null target, or a non-Mob shooter
                        // whose ternary yields null, fails there and the later dereferences never
                        // run. The distance rule is per axis: a target 5 blocks away on X alone
                        // passes, while one 4 blocks away on each of X, Y and Z, about 6.9 blocks
                        // in a straight line, fails.
                        Entity shootFrom = entity;
                        // The spawn level comes from the shooter, not from the world argument used
                        // for the search.
                        Level projectileLevel = shootFrom.level();
                        // Only the spawn is limited to the server. The cooldown and 真元 writes
                        // after this block sit outside this test, so they run on either side.
                        if (!projectileLevel.isClientSide()) {
                            // An anonymous object hosts getArrow so the construction can take
                            // parameters inline. It is built and called once, and only the
                            // returned Projectile is kept.
                            Projectile _entityToSpawn = new Object() {
                                // damage becomes the arrow's base damage. knockback and piercing
                                // become enchantment levels on the ARROW stack handed to the
                                // projectile constructor.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    AbstractArrow entityToSpawn = new YueRen1Entity(VeldeniaModEntities.YUE_REN_1.get(), 0, 0, 0, level,
                                            createArrowWeaponItemStack(level, knockback, piercing));
                                    // The owner is the shooter. The arrow is silent, is not set on
                                    // fire, is not critical, and cannot be picked up.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 5, 1, (byte) 0);
                            // X and Z are the shooter's own, and Y is 0.1 below its eye height, so
                            // the shot starts just under the eyes.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Aimed along the shooter's look vector, not at the target's
                            // coordinates; the target is used only for the gating test. shoot
                            // normalises the direction and scales it by the speed of 1, with
                            // inaccuracy 0 so there is no random spread.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 1, 0);
                            // The projectile enters the world only here; before this call it is
                            // just an object with no effect.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 100);
                    // 扣蛊虫种真元
                    {
                        // The deduction has the same shape as the affordability check: cost = base
                        // / (2^(jieduan + zhuanshu * 4) * zhuanshu * 3 / 96). Math.pow returns a
                        // double, so the whole divisor is double and is divided by 96 only after
                        // the multiplications; 3 / 96 never collapses to integer 0. The base here
                        // is 50. At zhuanshu 1 and jieduan 0 the divisor is 16 * 1 * 3 / 96 = 0.5,
                        // so the cost is 100. At jieduan 1 the divisor is 1 and the cost is 50. At
                        // zhuanshu 2 and jieduan 0 it is 256 * 2 * 3 / 96 = 16, so the cost is
                        // 3.125. Each step of jieduan halves the cost. The check above and this
                        // charge read stage, turn and balance from the persistent keys 野外蛊师阶段,
                        // 野外蛊师转数 and 真元.
                        // A persistent turn of 0 makes that divisor 0, the required amount becomes
                        // positive infinity, and the branch cannot fire.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 50 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“水剑蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_JIAN_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 50 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt57 ? _mobEnt57.getTarget() : null) && ((entity instanceof Mob _mobEnt58 ? _mobEnt58.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt59 ? _mobEnt59.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt60 ? _mobEnt60.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt61 ? _mobEnt61.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt62 ? _mobEnt62.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt63 ? _mobEnt63.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // Same path as the YUE_GUANG_GU branch, here for SHUI_JIAN_GU with the
                        // same base cost of 50. At 野外蛊师转数 2 and 野外蛊师阶段 1 the divisor is 512 * 2 *
                        // 3 / 96 = 32, so both the check and the charge are 50 / 32 = 1.5625. The
                        // item branches are separate ifs, tested in source order within one loop
                        // pass.
                        Entity shootFrom = entity;
                        // The level again comes from the shooter, not from world.
                        Level projectileLevel = shootFrom.level();
                        // Spawning is server-only. The cooldown of 100 and the charge below apply
                        // on either side.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper, as in the first branch; only its
                            // returned Projectile survives.
                            Projectile _entityToSpawn = new Object() {
                                // Takes damage 5, knockback 1 and piercing 0 from the call below.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // ShuijianEntity is built from the SHUIJIAN entity type with
                                    // an ARROW stack that carries KNOCKBACK I.
                                    AbstractArrow entityToSpawn = new ShuijianEntity(VeldeniaModEntities.SHUIJIAN.get(), 0, 0, 0, level, createArrowWeaponItemStack(level, knockback, piercing));
                                    // Silent, not burning, not critical, and pickup disallowed,
                                    // with the mob as owner.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 5, 1, (byte) 0);
                            // Starts 0.1 below the shooter's eyes, directly above its feet
                            // position.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 1 along the look vector, with no spread.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 1, 0);
                            // Added to the shooter's level; without this call the shot would not
                            // exist in the world.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 100);
                    // 扣蛊虫种真元
                    {
                        // Charged after the cooldown is set, and both steps sit outside the
                        // client-side test. The check above required 真元 to be at least this same
                        // cost, read from the same keys, so after the subtraction the balance is
                        // at least 0.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 50 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“月芒蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_MANG_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 2400 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt113 ? _mobEnt113.getTarget() : null) && ((entity instanceof Mob _mobEnt114 ? _mobEnt114.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt115 ? _mobEnt115.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt116 ? _mobEnt116.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt117 ? _mobEnt117.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt118 ? _mobEnt118.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt119 ? _mobEnt119.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // YUE_MANG_GU branch, with base cost 2400, 48 times that of the first two
                        // branches. At 野外蛊师转数 1 and 野外蛊师阶段 0 the divisor is 0.5 and the
                        // requirement is 4800. At 转数 2 and 阶段 0 the divisor is 16 and the
                        // requirement is 150.
                        Entity shootFrom = entity;
                        // Projectiles go into the shooter's level.
                        Level projectileLevel = shootFrom.level();
                        // The spawn is skipped on the client, but the cooldown and 真元 writes below
                        // still run there.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper; only its result is kept.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 20, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // YueWang1Entity from the YUE_WANG_1 type, again given a
                                    // KNOCKBACK I ARROW stack.
                                    AbstractArrow entityToSpawn = new YueWang1Entity(VeldeniaModEntities.YUE_WANG_1.get(), 0, 0, 0, level,
                                            createArrowWeaponItemStack(level, knockback, piercing));
                                    // Owner, silence and pickup rule are applied; the base damage
                                    // is 20, four times the 5 of the first two branches.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 20, 1, (byte) 0);
                            // Placed at the shooter's X and Z, 0.1 below eye height.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 1 straight along the look direction, with inaccuracy 0.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 1, 0);
                            // Makes the shot live in the shooter's level.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 100);
                    // 扣蛊虫种真元
                    {
                        // The same 2400 base as the check. At 转数 3 and 阶段 0 the divisor is 4096 *
                        // 3 * 3 / 96 = 384, so the charge is 6.25.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 2400 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“冰锥蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_ZHUI_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 2400 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt169 ? _mobEnt169.getTarget() : null) && ((entity instanceof Mob _mobEnt170 ? _mobEnt170.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt171 ? _mobEnt171.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt172 ? _mobEnt172.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt173 ? _mobEnt173.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt174 ? _mobEnt174.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt175 ? _mobEnt175.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // BING_ZHUI_GU: base cost 2400 and cooldown 100, with base damage 10 where
                        // the other 2400-cost shots get 20 or 5. At 转数 1 and 阶段 1 the divisor is
                        // 32 * 1 * 3 / 96 = 1, so 2400 is both the requirement and the charge.
                        Entity shootFrom = entity;
                        // The level is taken from the shooter.
                        Level projectileLevel = shootFrom.level();
                        // Server-only spawn; the writes after this block are not guarded.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper returning the built projectile.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 10, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // BingZhui1Entity from the BING_ZHUI_1 type, with a KNOCKBACK
                                    // I ARROW stack.
                                    AbstractArrow entityToSpawn = new BingZhui1Entity(VeldeniaModEntities.BING_ZHUI_1.get(), 0, 0, 0, level,
                                            createArrowWeaponItemStack(level, knockback, piercing));
                                    // The mob becomes the owner; the arrow is silent and cannot be
                                    // picked up.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 10, 1, (byte) 0);
                            // Starts 0.1 below the shooter's eye height.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 1 along the look vector, with no spread.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 1, 0);
                            // Adds the shot to the world.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 100);
                    // 扣蛊虫种真元
                    {
                        // Subtracts the same amount the check required. At 阶段 2 with 转数 1 the
                        // divisor doubles to 2 and the charge halves to 1200.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 2400 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“金针蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_ZHEN_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 2400 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt225 ? _mobEnt225.getTarget() : null) && ((entity instanceof Mob _mobEnt226 ? _mobEnt226.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt227 ? _mobEnt227.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt228 ? _mobEnt228.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt229 ? _mobEnt229.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt230 ? _mobEnt230.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt231 ? _mobEnt231.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // JIN_ZHEN_GU: base cost 2400, damage 20 and cooldown 100. Because the
                        // check needs the loop entity to be the target, at most one entity per
                        // loop pass can satisfy this branch. A fired shot then makes the cooldown
                        // positive, so later entities in the list skip every branch.
                        Entity shootFrom = entity;
                        // The shooter's level receives the projectile.
                        Level projectileLevel = shootFrom.level();
                        // The spawn is guarded against the client side; the cooldown and charge
                        // are not.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 20, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // JinZhenEntity from the JIN_ZHEN type, with a KNOCKBACK I
                                    // ARROW stack.
                                    AbstractArrow entityToSpawn = new JinZhenEntity(VeldeniaModEntities.JIN_ZHEN.get(), 0, 0, 0, level,
                                            createArrowWeaponItemStack(level, knockback, piercing));
                                    // Owner set to the mob, silent, pickup disallowed.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 20, 1, (byte) 0);
                            // Start point just below the shooter's eyes.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 1 along the look vector, inaccuracy 0.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 1, 0);
                            // Spawns the shot.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 100);
                    // 扣蛊虫种真元
                    {
                        // The cost shrinks fast with 转数. At 转数 2 and 阶段 2 the divisor is 1024 * 2
                        // * 3 / 96 = 64, so the charge is 2400 / 64 = 37.5.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 2400 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“星剑蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.XING_JIAN_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 2400 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt281 ? _mobEnt281.getTarget() : null) && ((entity instanceof Mob _mobEnt282 ? _mobEnt282.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt283 ? _mobEnt283.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt284 ? _mobEnt284.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt285 ? _mobEnt285.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt286 ? _mobEnt286.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt287 ? _mobEnt287.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // XING_JIAN_GU: base cost 2400, damage 20, speed 1 and cooldown 100. It
                        // follows the same gating as every other branch, so a target only 3 blocks
                        // off on each axis never triggers it.
                        Entity shootFrom = entity;
                        // Uses the shooter's level for the spawn.
                        Level projectileLevel = shootFrom.level();
                        // On the client this block does nothing, while the cooldown and 真元 writes
                        // still apply.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 20, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // XingJianEntity from the XING_JIAN type, with a KNOCKBACK I
                                    // ARROW stack.
                                    AbstractArrow entityToSpawn = new XingJianEntity(VeldeniaModEntities.XING_JIAN.get(), 0, 0, 0, level,
                                            createArrowWeaponItemStack(level, knockback, piercing));
                                    // The mob is set as owner; silent; pickup disallowed.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 20, 1, (byte) 0);
                            // Placed 0.1 below the shooter's eyes.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 1, no spread, along the look vector.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 1, 0);
                            // Adds the shot to the level.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 100);
                    // 扣蛊虫种真元
                    {
                        // Deducts the 2400-base cost. At 转数 1 and 阶段 0 that is 4800, the same as
                        // the requirement, so a balance of exactly 4800 drops to 0.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 2400 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“毒针蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.DU_ZHEN_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 2400 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt337 ? _mobEnt337.getTarget() : null) && ((entity instanceof Mob _mobEnt338 ? _mobEnt338.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt339 ? _mobEnt339.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt340 ? _mobEnt340.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt341 ? _mobEnt341.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt342 ? _mobEnt342.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt343 ? _mobEnt343.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // DU_ZHEN_GU: base cost 2400, damage 20 and cooldown 100.
                        Entity shootFrom = entity;
                        // The level is the shooter's, not the search world.
                        Level projectileLevel = shootFrom.level();
                        // Server-side spawn only; the later writes run on either side.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 20, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // DuZhenEntity from the DU_ZHEN type, with a KNOCKBACK I ARROW
                                    // stack.
                                    AbstractArrow entityToSpawn = new DuZhenEntity(VeldeniaModEntities.DU_ZHEN.get(), 0, 0, 0, level, createArrowWeaponItemStack(level, knockback, piercing));
                                    // Owned by the mob, silent, and not collectable.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 20, 1, (byte) 0);
                            // Starts at the shooter's X and Z, 0.1 below eye level.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 1 along the look vector.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 1, 0);
                            // Spawns the shot.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 100);
                    // 扣蛊虫种真元
                    {
                        // Charges the same 2400-base amount the check used. At 转数 2 and 阶段 0 that
                        // is 150.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 2400 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“酸水蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.SUAN_SHUI_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 2400 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt393 ? _mobEnt393.getTarget() : null) && ((entity instanceof Mob _mobEnt394 ? _mobEnt394.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt395 ? _mobEnt395.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt396 ? _mobEnt396.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt397 ? _mobEnt397.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt398 ? _mobEnt398.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt399 ? _mobEnt399.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // SUAN_SHUI_GU: base cost 2400 but damage only 5, the same as the 50-cost
                        // branches, with cooldown 100.
                        Entity shootFrom = entity;
                        // The shooter's level hosts the projectile.
                        Level projectileLevel = shootFrom.level();
                        // Nothing spawns on the client; the cooldown and cost still apply.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 5, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // SuanYeEntity from the SUAN_YE type, with a KNOCKBACK I ARROW
                                    // stack.
                                    AbstractArrow entityToSpawn = new SuanYeEntity(VeldeniaModEntities.SUAN_YE.get(), 0, 0, 0, level, createArrowWeaponItemStack(level, knockback, piercing));
                                    // Owned by the mob, silent, pickup disallowed.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 5, 1, (byte) 0);
                            // Spawns 0.1 below the shooter's eyes.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 1, no spread.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 1, 0);
                            // Adds the shot to the world.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 100);
                    // 扣蛊虫种真元
                    {
                        // Deducts 2400 over the divisor. At 转数 1 and 阶段 3 the divisor is 128 * 3 /
                        // 96 = 4, so the charge is 600.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 2400 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“霜林月蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_LIN_YUE_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt449 ? _mobEnt449.getTarget() : null) && ((entity instanceof Mob _mobEnt450 ? _mobEnt450.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt451 ? _mobEnt451.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt452 ? _mobEnt452.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt453 ? _mobEnt453.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt454 ? _mobEnt454.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt455 ? _mobEnt455.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // SHUANG_LIN_YUE_GU opens the 216000-base tier, which uses cooldown 200
                        // here. At 转数 1 and 阶段 0 the requirement is 432000. At 转数 2 and 阶段 0 it is
                        // 13500, at 转数 3 it is 562.5, and at 转数 4 (divisor 8192) it is about
                        // 26.37.
                        Entity shootFrom = entity;
                        // Spawns into the shooter's level.
                        Level projectileLevel = shootFrom.level();
                        // The spawn is limited to the server; the cooldown of 200 and the charge
                        // are not.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 50, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // ShangyueguyuerenEntity from the SHANGYUEGUYUEREN type, with
                                    // a KNOCKBACK I ARROW stack.
                                    AbstractArrow entityToSpawn = new ShangyueguyuerenEntity(VeldeniaModEntities.SHANGYUEGUYUEREN.get(), 0, 0, 0, level,
                                            createArrowWeaponItemStack(level, knockback, piercing));
                                    // Base damage 50, owner set, silent, not collectable.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 50, 1, (byte) 0);
                            // Placed just below the shooter's eyes.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 1 along the look vector, inaccuracy 0.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 1, 0);
                            // Spawns the shot.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 200);
                    // 扣蛊虫种真元
                    {
                        // Charges the 216000-base amount. At 转数 2 and 阶段 1 the divisor is 32, so
                        // the charge is 6750.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“月毒蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_DU_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt505 ? _mobEnt505.getTarget() : null) && ((entity instanceof Mob _mobEnt506 ? _mobEnt506.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt507 ? _mobEnt507.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt508 ? _mobEnt508.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt509 ? _mobEnt509.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt510 ? _mobEnt510.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt511 ? _mobEnt511.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // YUE_DU_GU: 216000-base cost, damage 50, speed 1 and cooldown 200, the
                        // same numbers as SHUANG_LIN_YUE_GU apart from the spawned type.
                        Entity shootFrom = entity;
                        // The shooter's level is used.
                        Level projectileLevel = shootFrom.level();
                        // Server-only spawn; the cooldown and 真元 writes are not guarded.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 50, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // YueDu1Entity from the YUE_DU_1 type, with a KNOCKBACK I
                                    // ARROW stack.
                                    AbstractArrow entityToSpawn = new YueDu1Entity(VeldeniaModEntities.YUE_DU_1.get(), 0, 0, 0, level, createArrowWeaponItemStack(level, knockback, piercing));
                                    // Owner is the mob; silent; pickup disallowed.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 50, 1, (byte) 0);
                            // Starts 0.1 below eye height.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 1, no spread.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 1, 0);
                            // Adds the shot to the level.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 200);
                    // 扣蛊虫种真元
                    {
                        // Deducts the 216000-base cost. At 转数 2 and 阶段 2 the divisor is 64 and the
                        // charge is 3375.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“黄金月蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUANG_JIN_YUE_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt561 ? _mobEnt561.getTarget() : null) && ((entity instanceof Mob _mobEnt562 ? _mobEnt562.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt563 ? _mobEnt563.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt564 ? _mobEnt564.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt565 ? _mobEnt565.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt566 ? _mobEnt566.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt567 ? _mobEnt567.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // HUANG_JIN_YUE_GU: 216000-base cost, damage 50 and cooldown 200.
                        Entity shootFrom = entity;
                        // Spawns into the shooter's level.
                        Level projectileLevel = shootFrom.level();
                        // Skipped on the client side, while the writes after the block still run.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 50, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // HuangjinyuetanshewuEntity from the HUANGJINYUETANSHEWU type,
                                    // with a KNOCKBACK I ARROW stack.
                                    AbstractArrow entityToSpawn = new HuangjinyuetanshewuEntity(VeldeniaModEntities.HUANGJINYUETANSHEWU.get(), 0, 0, 0, level,
                                            createArrowWeaponItemStack(level, knockback, piercing));
                                    // The mob owns the shot; silent; cannot be picked up.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 50, 1, (byte) 0);
                            // Placed 0.1 below the shooter's eyes.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 1 along the look vector.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 1, 0);
                            // Spawns the shot.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 200);
                    // 扣蛊虫种真元
                    {
                        // Charges 216000 over the divisor. At 转数 3 and 阶段 1 the divisor is 768 and
                        // the charge is 281.25.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“月痕蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_HEN_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt617 ? _mobEnt617.getTarget() : null) && ((entity instanceof Mob _mobEnt618 ? _mobEnt618.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt619 ? _mobEnt619.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt620 ? _mobEnt620.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt621 ? _mobEnt621.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt622 ? _mobEnt622.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt623 ? _mobEnt623.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // YUE_HEN_GU: 216000-base cost, damage 50 and cooldown 200, spawning
                        // Yuehenyueren2Entity.
                        Entity shootFrom = entity;
                        // Uses the shooter's level.
                        Level projectileLevel = shootFrom.level();
                        // Server-only spawn.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 50, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // Yuehenyueren2Entity from the YUEHENYUEREN_2 type, with a
                                    // KNOCKBACK I ARROW stack.
                                    AbstractArrow entityToSpawn = new Yuehenyueren2Entity(VeldeniaModEntities.YUEHENYUEREN_2.get(), 0, 0, 0, level,
                                            createArrowWeaponItemStack(level, knockback, piercing));
                                    // Owner set, silent, pickup disallowed.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 50, 1, (byte) 0);
                            // Starts just under the shooter's eyes.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 1, no spread.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 1, 0);
                            // Adds the shot to the world.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 200);
                    // 扣蛊虫种真元
                    {
                        // Charges the 216000-base cost. At 转数 1 and 阶段 2 the divisor is 2, so the
                        // charge is 108000.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“月痕蛊”
                else if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_HEN_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt617 ? _mobEnt617.getTarget() : null) && ((entity instanceof Mob _mobEnt618 ? _mobEnt618.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt619 ? _mobEnt619.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt620 ? _mobEnt620.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt621 ? _mobEnt621.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt622 ? _mobEnt622.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt623 ? _mobEnt623.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // Chained to the branch above with else, so this condition is evaluated
                        // only when that branch's condition was false. It tests the same item, the
                        // same 真元 requirement and the same target rule, and spawns the same
                        // Yuehenyueren2Entity with damage 50 and cooldown 200.
                        Entity shootFrom = entity;
                        // Spawns into the shooter's level.
                        Level projectileLevel = shootFrom.level();
                        // Skipped on the client; the writes below still run.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 50, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // Yuehenyueren2Entity again, with a KNOCKBACK I ARROW stack.
                                    AbstractArrow entityToSpawn = new Yuehenyueren2Entity(VeldeniaModEntities.YUEHENYUEREN_2.get(), 0, 0, 0, level,
                                            createArrowWeaponItemStack(level, knockback, piercing));
                                    // Owned by the mob, silent, not collectable.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 50, 1, (byte) 0);
                            // Placed 0.1 below eye height.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 1 along the look vector.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 1, 0);
                            // Spawns the shot.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 200);
                    // 扣蛊虫种真元
                    {
                        // Deducts 216000 over the divisor. At 转数 1 and 阶段 3 the divisor is 4 and
                        // the charge is 54000.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“血月蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_YUE_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt673 ? _mobEnt673.getTarget() : null) && ((entity instanceof Mob _mobEnt674 ? _mobEnt674.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt675 ? _mobEnt675.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt676 ? _mobEnt676.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt677 ? _mobEnt677.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt678 ? _mobEnt678.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt679 ? _mobEnt679.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // XIE_YUE_GU: 216000-base cost, damage 50 and cooldown 200, spawning
                        // XuyuerenEntity.
                        Entity shootFrom = entity;
                        // The shooter's level receives the shot.
                        Level projectileLevel = shootFrom.level();
                        // The spawn is limited to the server side.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 50, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // XuyuerenEntity from the XUYUEREN type, with a KNOCKBACK I
                                    // ARROW stack.
                                    AbstractArrow entityToSpawn = new XuyuerenEntity(VeldeniaModEntities.XUYUEREN.get(), 0, 0, 0, level, createArrowWeaponItemStack(level, knockback, piercing));
                                    // Owner set, silent, pickup disallowed.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 50, 1, (byte) 0);
                            // Starts 0.1 below the shooter's eyes.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 1, inaccuracy 0.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 1, 0);
                            // Adds the shot to the level.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 200);
                    // 扣蛊虫种真元
                    {
                        // Charges the 216000-base amount. At 转数 4 and 阶段 1 the divisor is 16384,
                        // so the charge is about 13.18.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“幻影月蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUAN_YING_YUE_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt729 ? _mobEnt729.getTarget() : null) && ((entity instanceof Mob _mobEnt730 ? _mobEnt730.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt731 ? _mobEnt731.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt732 ? _mobEnt732.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt733 ? _mobEnt733.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt734 ? _mobEnt734.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt735 ? _mobEnt735.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // HUAN_YING_YUE_GU: 216000-base cost, damage 50 and cooldown 200, spawning
                        // HuanYingYueren2Entity.
                        Entity shootFrom = entity;
                        // Uses the shooter's level.
                        Level projectileLevel = shootFrom.level();
                        // Server-only spawn; the cooldown and cost are applied regardless.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 50, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // HuanYingYueren2Entity from the HUAN_YING_YUEREN_2 type, with
                                    // a KNOCKBACK I ARROW stack.
                                    AbstractArrow entityToSpawn = new HuanYingYueren2Entity(VeldeniaModEntities.HUAN_YING_YUEREN_2.get(), 0, 0, 0, level,
                                            createArrowWeaponItemStack(level, knockback, piercing));
                                    // The mob owns it; silent; cannot be picked up.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 50, 1, (byte) 0);
                            // Placed just below eye height.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 1 along the look vector.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 1, 0);
                            // Spawns the shot.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 200);
                    // 扣蛊虫种真元
                    {
                        // Deducts 216000 over the divisor, e.g. 13500 at 转数 2 and 阶段 0.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“剑影蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_YING_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt737 ? _mobEnt737.getTarget() : null) && ((entity instanceof Mob _mobEnt738 ? _mobEnt738.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt739 ? _mobEnt739.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt740 ? _mobEnt740.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt741 ? _mobEnt741.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt742 ? _mobEnt742.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt743 ? _mobEnt743.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // JIAN_YING_GU: 216000-base cost, base damage 200, speed 2 and cooldown
                        // 400. It is the only branch whose getArrow builds its projectile without
                        // a weapon stack, and it passes knockback 0.
                        Entity shootFrom = entity;
                        // The shooter's level hosts the shot.
                        Level projectileLevel = shootFrom.level();
                        // The spawn runs only off the client.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper.
                            Projectile _entityToSpawn = new Object() {
                                // knockback and piercing are received here but not used, because
                                // no weapon stack is made in this helper.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // Uses the two-argument JianYing1Entity constructor with only
                                    // the JIAN_YING_1 type and the level, so
                                    // createArrowWeaponItemStack is not called for this shot.
                                    AbstractArrow entityToSpawn = new JianYing1Entity(VeldeniaModEntities.JIAN_YING_1.get(), level);
                                    // Still gets the mob as owner, base damage 200, silence and no
                                    // pickup.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 200, 0, (byte) 0);
                            // Starts 0.1 below the shooter's eyes.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 2, twice that of the speed-1 shots, with no spread.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 2, 0);
                            // Spawns the shot.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 400);
                    // 扣蛊虫种真元
                    {
                        // Charges the 216000-base cost. With a cooldown of 400, this shot blocks
                        // the next firing four times as long as the 100 used by the cheaper
                        // branches.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“熔岩炸裂蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.RONG_YAN_ZHA_LIE_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt793 ? _mobEnt793.getTarget() : null) && ((entity instanceof Mob _mobEnt794 ? _mobEnt794.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt795 ? _mobEnt795.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt796 ? _mobEnt796.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt797 ? _mobEnt797.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt798 ? _mobEnt798.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt799 ? _mobEnt799.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // RONG_YAN_ZHA_LIE_GU: 216000-base cost, damage 150, speed 1 and cooldown
                        // 2000. It spawns a JianYing1Entity, the same type as the JIAN_YING_GU
                        // branch, but through the constructor that takes a weapon stack.
                        Entity shootFrom = entity;
                        // Spawns into the shooter's level.
                        Level projectileLevel = shootFrom.level();
                        // Server-only spawn; the writes below are unconditional.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 150, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // JianYing1Entity from the JIAN_YING_1 type, given a KNOCKBACK
                                    // I ARROW stack.
                                    AbstractArrow entityToSpawn = new JianYing1Entity(VeldeniaModEntities.JIAN_YING_1.get(), 0, 0, 0, level,
                                            createArrowWeaponItemStack(level, knockback, piercing));
                                    // Owner set, silent, pickup disallowed.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 150, 1, (byte) 0);
                            // Placed 0.1 below eye height.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 1, half the speed of the JIAN_YING_GU shot of the same type.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 1, 0);
                            // Adds the shot to the world.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 2000);
                    // 扣蛊虫种真元
                    {
                        // Deducts 216000 over the divisor. The cooldown of 2000 is twenty times
                        // the 100 of the cheapest branches.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“血狂真蜂蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_KUANG_ZHEN_FENG_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt849 ? _mobEnt849.getTarget() : null) && ((entity instanceof Mob _mobEnt850 ? _mobEnt850.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt851 ? _mobEnt851.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt852 ? _mobEnt852.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt853 ? _mobEnt853.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt854 ? _mobEnt854.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt855 ? _mobEnt855.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // XIE_KUANG_ZHEN_FENG_GU: 216000-base cost, damage 100, speed 1 and
                        // cooldown 2000, spawning XieKuangZhenEntity.
                        Entity shootFrom = entity;
                        // The shooter's level is used.
                        Level projectileLevel = shootFrom.level();
                        // Nothing spawns client-side; the cooldown and charge still apply.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 100, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // XieKuangZhenEntity from the XIE_KUANG_ZHEN type, with a
                                    // KNOCKBACK I ARROW stack.
                                    AbstractArrow entityToSpawn = new XieKuangZhenEntity(VeldeniaModEntities.XIE_KUANG_ZHEN.get(), 0, 0, 0, level,
                                            createArrowWeaponItemStack(level, knockback, piercing));
                                    // The mob owns it; silent; pickup disallowed.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 100, 1, (byte) 0);
                            // Starts just below the shooter's eyes.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 1 along the look vector.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 1, 0);
                            // Spawns the shot.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 2000);
                    // 扣蛊虫种真元
                    {
                        // Charges the 216000-base amount, e.g. 562.5 at 转数 3 and 阶段 0.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“蓝鸟冰罐蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt905 ? _mobEnt905.getTarget() : null) && ((entity instanceof Mob _mobEnt906 ? _mobEnt906.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt907 ? _mobEnt907.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt908 ? _mobEnt908.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt909 ? _mobEnt909.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt910 ? _mobEnt910.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt911 ? _mobEnt911.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // LAN_NIAO_BING_GUAN_GU is the only branch that spawns two projectiles and
                        // writes 判定. Both shots have base damage 0 and start from the same point
                        // in the same direction; they differ in entity type, LANNIAO_1 then
                        // LANNIAO_3, and in speed, 10 then 2. Each has its own client-side test,
                        // so the server spawns both and the client spawns neither.
                        Entity shootFrom = entity;
                        // The first shot goes into the shooter's level.
                        Level projectileLevel = shootFrom.level();
                        // Server-only, like the second shot's block below.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper for the first shot.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 0, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // Lanniao1Entity from the LANNIAO_1 type, with a KNOCKBACK I
                                    // ARROW stack.
                                    AbstractArrow entityToSpawn = new Lanniao1Entity(VeldeniaModEntities.LANNIAO_1.get(), 0, 0, 0, level,
                                            createArrowWeaponItemStack(level, knockback, piercing));
                                    // Base damage 0, owned by the mob, silent, not collectable.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 0, 1, (byte) 0);
                            // Placed 0.1 below the shooter's eyes.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 10, five times the speed of the LANNIAO_3 shot launched right
                            // after it from the same point.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 10, 0);
                            // Spawns the first shot.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 发射虫种弹幕
                    if (true) {
                        // The second block runs straight after the first; its shootFrom and
                        // projectileLevel are fresh locals scoped to this block.
                        Entity shootFrom = entity;
                        // Also the shooter's level.
                        Level projectileLevel = shootFrom.level();
                        // Server-only spawn of the second shot.
                        if (!projectileLevel.isClientSide()) {
                            // A second one-shot anonymous helper.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 0, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // Lanniao3Entity from the LANNIAO_3 type, with its own new
                                    // KNOCKBACK I ARROW stack.
                                    AbstractArrow entityToSpawn = new Lanniao3Entity(VeldeniaModEntities.LANNIAO_3.get(), 0, 0, 0, level,
                                            createArrowWeaponItemStack(level, knockback, piercing));
                                    // Base damage 0, owner set, silent, pickup disallowed.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 0, 1, (byte) 0);
                            // Same start point as the first shot.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 2 in the same direction, so it trails the speed-10 shot from
                            // the moment both are launched.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 2, 0);
                            // Spawns the second shot.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种判定
                    entity.getPersistentData().putDouble("判定", Mth.nextInt(RandomSource.create(), 1, 99999999));
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 2000);
                    // 扣蛊虫种真元
                    {
                        // Runs after 判定 is set to a random whole number from 1 to 99999999
                        // inclusive, drawn from a new RandomSource on each firing; every value in
                        // that range is exact as a double. The charge here is the 216000-base
                        // cost, e.g. 432000 at 转数 1 and 阶段 0.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“刀光蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.DAO_GUANG_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt961 ? _mobEnt961.getTarget() : null) && ((entity instanceof Mob _mobEnt962 ? _mobEnt962.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt963 ? _mobEnt963.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt964 ? _mobEnt964.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt965 ? _mobEnt965.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt966 ? _mobEnt966.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt967 ? _mobEnt967.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // DAO_GUANG_GU: 216000-base cost, damage 200, speed 2 and cooldown 1000,
                        // spawning DaoGuang1Entity.
                        Entity shootFrom = entity;
                        // Uses the shooter's level.
                        Level projectileLevel = shootFrom.level();
                        // The spawn is skipped on the client.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 200, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // DaoGuang1Entity from the DAO_GUANG_1 type, with a KNOCKBACK
                                    // I ARROW stack.
                                    AbstractArrow entityToSpawn = new DaoGuang1Entity(VeldeniaModEntities.DAO_GUANG_1.get(), 0, 0, 0, level, createArrowWeaponItemStack(level, knockback, piercing));
                                    // Owned by the mob, silent, not collectable.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 200, 1, (byte) 0);
                            // Starts 0.1 below eye height.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 2, no spread.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 2, 0);
                            // Spawns the shot.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 1000);
                    // 扣蛊虫种真元
                    {
                        // Deducts 216000 over the divisor. The cooldown of 1000 is half the 2000
                        // used by the other heavy branches.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“炸雷蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHA_LEI_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt1017 ? _mobEnt1017.getTarget() : null) && ((entity instanceof Mob _mobEnt1018 ? _mobEnt1018.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt1019 ? _mobEnt1019.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt1020 ? _mobEnt1020.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt1021 ? _mobEnt1021.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt1022 ? _mobEnt1022.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt1023 ? _mobEnt1023.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // ZHA_LEI_GU: 216000-base cost, damage 200, speed 2 and cooldown 2000,
                        // spawning ZheLei1Entity.
                        Entity shootFrom = entity;
                        // Spawns into the shooter's level.
                        Level projectileLevel = shootFrom.level();
                        // Server-only spawn; the writes below are not guarded.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 200, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // ZheLei1Entity from the ZHE_LEI_1 type, with a KNOCKBACK I
                                    // ARROW stack.
                                    AbstractArrow entityToSpawn = new ZheLei1Entity(VeldeniaModEntities.ZHE_LEI_1.get(), 0, 0, 0, level, createArrowWeaponItemStack(level, knockback, piercing));
                                    // Owner set, silent, pickup disallowed.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 200, 1, (byte) 0);
                            // Placed just below the shooter's eyes.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 2 along the look vector.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 2, 0);
                            // Adds the shot to the level.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 2000);
                    // 扣蛊虫种真元
                    {
                        // Charges the 216000-base amount, e.g. 6750 at 转数 2 and 阶段 1.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“诡蛟蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUIJIAOGU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt1073 ? _mobEnt1073.getTarget() : null) && ((entity instanceof Mob _mobEnt1074 ? _mobEnt1074.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt1075 ? _mobEnt1075.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt1076 ? _mobEnt1076.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt1077 ? _mobEnt1077.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt1078 ? _mobEnt1078.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt1079 ? _mobEnt1079.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // GUIJIAOGU: 216000-base cost, damage 50 but speed 2 and cooldown 2000,
                        // spawning GuijiaotanshewuEntity.
                        Entity shootFrom = entity;
                        // The shooter's level hosts it.
                        Level projectileLevel = shootFrom.level();
                        // Server-only spawn.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 50, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // GuijiaotanshewuEntity from the GUIJIAOTANSHEWU type, with a
                                    // KNOCKBACK I ARROW stack.
                                    AbstractArrow entityToSpawn = new GuijiaotanshewuEntity(VeldeniaModEntities.GUIJIAOTANSHEWU.get(), 0, 0, 0, level,
                                            createArrowWeaponItemStack(level, knockback, piercing));
                                    // The mob owns it; silent; cannot be picked up.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 50, 1, (byte) 0);
                            // Starts 0.1 below eye height.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 2, inaccuracy 0.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 2, 0);
                            // Spawns the shot.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 2000);
                    // 扣蛊虫种真元
                    {
                        // Deducts 216000 over the divisor, e.g. 3375 at 转数 2 and 阶段 2.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 216000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“双剑蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_JIAN_GU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 1054000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt1129 ? _mobEnt1129.getTarget() : null) && ((entity instanceof Mob _mobEnt1130 ? _mobEnt1130.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt1131 ? _mobEnt1131.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt1132 ? _mobEnt1132.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt1133 ? _mobEnt1133.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt1134 ? _mobEnt1134.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt1135 ? _mobEnt1135.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // SHUANG_JIAN_GU: the top base cost of 1054000 with damage 300, speed 2
                        // and the shortest cooldown here, 20. At 转数 2 and 阶段 0 the requirement is
                        // 65875, and at 转数 4 and 阶段 0 about 128.66.
                        Entity shootFrom = entity;
                        // Uses the shooter's level.
                        Level projectileLevel = shootFrom.level();
                        // Server-only spawn; the cooldown and charge run on either side.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 300, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // ShuanJianEntity from the SHUAN_JIAN type, with a KNOCKBACK I
                                    // ARROW stack.
                                    AbstractArrow entityToSpawn = new ShuanJianEntity(VeldeniaModEntities.SHUAN_JIAN.get(), 0, 0, 0, level, createArrowWeaponItemStack(level, knockback, piercing));
                                    // Owner set, silent, pickup disallowed.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 300, 1, (byte) 0);
                            // Placed 0.1 below the shooter's eyes.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 2 along the look vector.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 2, 0);
                            // Spawns the shot.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 20);
                    // 扣蛊虫种真元
                    {
                        // Charges 1054000 over the divisor. At 转数 1 and 阶段 0 that is 2108000, so
                        // at that rank only a balance of at least 2108000 allows this shot.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 1054000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
                // 虫种类型:“月影蛊”
                if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modifiable
                    ? _modifiable.getStackInSlot(3).copy()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUEYINGGU.get() &&
                    // 虫种真元消耗
                        entity.getPersistentData().getDouble("真元") >= 1054000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
                        &&
                        // 目标距离
                        entityiterator == (entity instanceof Mob _mobEnt1185 ? _mobEnt1185.getTarget() : null) && ((entity instanceof Mob _mobEnt1186 ? _mobEnt1186.getTarget() : null).getX() - entity.getX() >= 5
                        || (entity instanceof Mob _mobEnt1187 ? _mobEnt1187.getTarget() : null).getX() - entity.getX() <= -5
                        || (entity instanceof Mob _mobEnt1188 ? _mobEnt1188.getTarget() : null).getY() - entity.getY() >= 5
                        || (entity instanceof Mob _mobEnt1189 ? _mobEnt1189.getTarget() : null).getY() - entity.getY() <= -5
                        || (entity instanceof Mob _mobEnt1190 ? _mobEnt1190.getTarget() : null).getZ() - entity.getZ() >= 5
                        || (entity instanceof Mob _mobEnt1191 ? _mobEnt1191.getTarget() : null).getZ() - entity.getZ() <= -5)) {
                    // 发射虫种弹幕
                    if (true) {
                        // YUEYINGGU: base cost 1054000, the highest damage here at 600, speed 2
                        // and cooldown 150. At 转数 3 and 阶段 0 the divisor is 384 and the
                        // requirement is about 2744.79. At 转数 5 and 阶段 0 the divisor is 163840 and
                        // the requirement is about 6.43.
                        Entity shootFrom = entity;
                        // The shooter's level receives it.
                        Level projectileLevel = shootFrom.level();
                        // Skipped on the client; the writes after this block still apply.
                        if (!projectileLevel.isClientSide()) {
                            // A one-shot anonymous helper.
                            Projectile _entityToSpawn = new Object() {
                                // Receives damage 600, knockback 1 and piercing 0.
                                public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                    // Yueyingguyueren2Entity from the YUEYINGGUYUEREN_2 type, with
                                    // a KNOCKBACK I ARROW stack.
                                    AbstractArrow entityToSpawn = new Yueyingguyueren2Entity(VeldeniaModEntities.YUEYINGGUYUEREN_2.get(), 0, 0, 0, level,
                                            createArrowWeaponItemStack(level, knockback, piercing));
                                    // Owned by the mob, silent, pickup disallowed.
                                    return initArrowProjectile(entityToSpawn, shooter, damage, true, false, false, AbstractArrow.Pickup.DISALLOWED);
                                }
                            }.getArrow(projectileLevel, (entity), (float) 600, 1, (byte) 0);
                            // Starts just under the shooter's eyes.
                            _entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
                            // Speed 2, no spread.
                            _entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, 2, 0);
                            // Spawns the shot.
                            projectileLevel.addFreshEntity(_entityToSpawn);
                        }
                    }
                    // 虫种冷却
                    entity.getPersistentData().putDouble("蛊虫4CD", 150);
                    // 扣蛊虫种真元
                    {
                        // Deducts the same 1054000-base amount the check required, so the balance
                        // cannot go below 0 through this branch.
                        entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
                                - 1054000 / (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
                                * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
                    }
                }
            }
        }
    }

    /**
     * Applies the shared settings to a freshly built arrow and returns the same instance, so
     * getArrow can return it directly. Owner and base damage are always set. silent, fire and
     * particles each act only when true and are never undone when false, so whatever the entity
     * already has stays. Every call in this class passes silent true, fire and particles false and
     * pickup DISALLOWED, so the igniteForSeconds(100) and setCritArrow steps are not reached from
     * here.
     */
    private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean particles, AbstractArrow.Pickup pickup) {
        // The owner is the shooter entity from execute.
        entityToSpawn.setOwner(shooter);
        // damage arrives as a float from getArrow, ranging from 0 for the LAN_NIAO shots to 600
        // for YUEYINGGU.
        entityToSpawn.setBaseDamage(damage);
        // Only a true flag changes anything; false leaves the entity's current setting alone.
        if (silent)
            entityToSpawn.setSilent(true);
        // Sets the arrow burning for 100 seconds, only when fire is true.
        if (fire)
            entityToSpawn.igniteForSeconds(100);
        // Marks the arrow as critical, only when particles is true.
        if (particles)
            entityToSpawn.setCritArrow(true);
        // pickup is a public field, assigned directly.
        entityToSpawn.pickup = pickup;
        // Returns the instance it was given, typed as AbstractArrow, which getArrow widens to
        // Projectile.
        return entityToSpawn;
    }

    private static ItemStack createArrowWeaponItemStack(Level level, int knockback, byte piercing) {
        // A fresh stack on each call, so no two projectiles share one.
        ItemStack weapon = new ItemStack(Items.ARROW);
        // lookupOrThrow and getOrThrow throw if the enchantment registry or the KNOCKBACK entry is
        // missing from the level's registry access.
        if (knockback > 0)
            weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.KNOCKBACK), knockback);
        // The same lookup for PIERCING; with piercing 0 from every caller, this step is skipped.
        if (piercing > 0)
            weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PIERCING), piercing);
        // Returns the enchanted stack to the projectile constructor in getArrow.
        return weapon;
    }

}

/*
 * Lets a mob holding a Gu item in inventory slot 0 fire that item's projectile at its current
 * attack target, once its cooldown has run out and it holds enough of the persistent 真元 value.
 * execute scans the entities in a cube around the given point. For the one entity that is the
 * mob's target, it tests the slot-0 item against a fixed run of item branches. A matching branch
 * spawns one or two arrow-type projectiles from the mob's eyes along its look direction, writes a
 * new 蛊虫1CD and deducts a cost from 真元. Every cost divides a fixed base by a factor built from the
 * persistent 野外蛊师阶段 and 野外蛊师转数, so all state is read from and written to the entity's persistent
 * data tag. initArrowProjectile and createArrowWeaponItemStack are the two helpers each spawn uses
 * to set the owner, damage and flags, and to build the arrow stack the projectile is made from.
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
 * The class holds no fields, so nothing is shared between calls or between mobs. Each mob's
 * cooldown, 真元 and rank values live only in that mob's own persistent data.
 */
public class GuXiu1Procedure {
	/**
	 * x, y and z set only the centre of the search box. The distance test and the spawn point use
	 * the entity's own position, so the two differ if the caller passes some other point.
	 * Projectiles spawn only on the server, but the cooldown and 真元 writes below run on whichever
	 * side calls this.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity has no data tag or inventory to read, so the whole procedure is skipped
		// before the world is queried.
		if (entity == null)
			return;
		// The box starts as a single point and is inflated by 16 on every side, giving a 32-block
		// cube centred on (x, y, z). A target outside that cube is never visited, so nothing
		// fires. Sorting by squared distance does not change who is shot, because only the entity
		// that is the mob's target passes the identity test below. The cooldown test sits inside
		// the loop, so once a branch sets 蛊虫1CD above zero, the entities left in the list are all
		// skipped.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).inflate(16.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList()) {
			// The cooldown is checked once; every Gu in slot 0 that matches fires at a target at least 5 blocks away on some axis
			if (entity.getPersistentData().getDouble("蛊虫1CD") <= 0) {
				// Each branch queries the item capability again and compares a copy of slot 0, so
				// the Gu is only inspected, never taken or damaged. The cost is base / (2^(阶段 +
				// 4·转数) · 转数 · 3 / 96). With 阶段 1 and 转数 1 the divisor is 32·1·3/96 = 1, so this
				// branch needs the full 50 真元. A missing key reads as 0. With 转数 0 the divisor is
				// 0.0 and the double cost becomes infinite, so the test fails unless 真元 is itself
				// infinite.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_GUANG_GU.get() && entity.getPersistentData().getDouble("真元") >= 50 / (Math
						.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					// For an entity that is not a Mob the target is null. Comparing null with a
					// listed entity is false, so the && stops before any getX call on null. The
					// target passes if it is 5 or more blocks off on at least one axis. dx 5, dy
					// 0, dz 0 passes. dx 3, dy 0, dz 4 is 5 blocks away in a straight line but
					// fails, because no single axis reaches 5.
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							// Only the server level gets a projectile. On a client this block does
							// nothing, yet the cooldown and 真元 writes after it still run.
							if (!projectileLevel.isClientSide()) {
								// Damage 5, silent, not burning, no crit particles, and the
								// projectile cannot be picked up. The constructor gets position 0,
								// 0, 0 and an arrow stack with Knockback 1; the position is
								// replaced on the next line.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new YueRen1Entity(VeldeniaModEntities.YUE_REN_1.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 5,
										true, false, false, AbstractArrow.Pickup.DISALLOWED);
								// The position is set before addFreshEntity, so the projectile
								// enters the world 0.1 below the mob's eye height and not at the
								// origin given to the constructor.
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								// The direction is the mob's look vector, not a vector aimed at
								// the target's position, so the shot goes wherever the mob is
								// facing. Speed 1 with inaccuracy 0 gives a straight shot with no
								// random spread.
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								// Until this call the projectile is only an object. Adding it to
								// the level makes it tick, move and hit things.
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Cooldown of 100 for the 50-base branches. This method only sets 蛊虫1CD
						// and never lowers it, so the next shot waits until the value is back at 0
						// or less.
						entity.getPersistentData().putDouble("蛊虫1CD", 100);
						{
							// The amount subtracted is the amount checked above, taken from the same
							// persistent 真元, 阶段 and 转数 the spawn set. The result is not clamped
							// at zero here.
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 50 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// Same 50 base as the branch above. With 阶段 0 and 转数 2 the divisor is 256·2·3/96 =
				// 16, so the cost is 3.125. Slot 0 holds one item, so apart from the two
				// YUE_HEN_GU tests at most one item test can hold in a pass.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_JIAN_GU.get() && entity.getPersistentData().getDouble("真元") >= 50 / (Math
						.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					// Same target identity and per-axis distance test as the first branch; each
					// branch repeats it in full instead of sharing one check.
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Same settings as the first branch (damage 5, speed 1), only with
								// a ShuijianEntity built from the same kind of arrow stack.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new ShuijianEntity(VeldeniaModEntities.SHUIJIAN.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 5,
										true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Same cooldown of 100 as the other 50-base branch.
						entity.getPersistentData().putDouble("蛊虫1CD", 100);
						{
							// Deducts the same 50-based cost that was just tested. Since test and
							// deduction use one formula over the same tag values, a mob with
							// exactly enough 真元 ends at 0.
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 50 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// Base 2400 for this branch and the next five. With 阶段 0 and 转数 2 the divisor of
				// 16 gives a cost of 150. With 阶段 1 and 转数 1 the divisor is 1 and the full 2400 is
				// needed.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_MANG_GU.get() && entity.getPersistentData().getDouble("真元") >= 2400 / (Math
						.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					// Same identity and distance test; a target closer than 5 on every axis leaves
					// the cooldown and 真元 untouched, so the mob can try again on a later call.
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Damage 20, four times that of the 50-base branches, while the
								// speed stays at 1.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new YueWang1Entity(VeldeniaModEntities.YUE_WANG_1.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 20,
										true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Cooldown stays at 100, the same as the cheaper branches, so the larger
						// 真元 cost is the only extra limit on this shot.
						entity.getPersistentData().putDouble("蛊虫1CD", 100);
						{
							// Deducts the 2400-based cost. The preceding test used the same
							// formula, so one shot leaves 真元 at 0 or more.
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 2400 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// Same 2400 cost as the branch above; this branch differs from it only in
				// projectile type and damage.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_ZHUI_GU.get() && entity.getPersistentData().getDouble("真元") >= 2400 / (Math
						.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Damage 10. The other 2400-base branches use 20, except the
								// SUAN_SHUI one, which uses 5.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new BingZhui1Entity(VeldeniaModEntities.BING_ZHUI_1.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 10,
										true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Cooldown 100, unchanged from the lower tiers.
						entity.getPersistentData().putDouble("蛊虫1CD", 100);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 2400 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// Base 2400 again, with the same identity, distance and cost rules as the branches
				// above it.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_ZHEN_GU.get() && entity.getPersistentData().getDouble("真元") >= 2400 / (Math
						.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Damage 20, built from the same Knockback-1 arrow stack as every
								// constructor call that takes a stack.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new JinZhenEntity(VeldeniaModEntities.JIN_ZHEN.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 20,
										true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Cooldown 100.
						entity.getPersistentData().putDouble("蛊虫1CD", 100);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 2400 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// Another 2400-base branch. Only the item compared and the projectile type differ
				// from the one above.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XING_JIAN_GU.get() && entity.getPersistentData().getDouble("真元") >= 2400 / (Math
						.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Damage 20 and speed 1, the same as the JIN_ZHEN and YUE_MANG
								// shots.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new XingJianEntity(VeldeniaModEntities.XING_JIAN.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 20,
										true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						entity.getPersistentData().putDouble("蛊虫1CD", 100);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 2400 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// Another 2400-base branch with the same checks; with 阶段 1 and 转数 1 it needs 2400
				// 真元.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DU_ZHEN_GU.get() && entity.getPersistentData().getDouble("真元") >= 2400 / (Math
						.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Damage 20 at speed 1, from the mob's eyes along its look vector
								// like every other spawn.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new DuZhenEntity(VeldeniaModEntities.DU_ZHEN.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 20,
										true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						entity.getPersistentData().putDouble("蛊虫1CD", 100);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 2400 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// Last of the 2400-base branches.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SUAN_SHUI_GU.get() && entity.getPersistentData().getDouble("真元") >= 2400 / (Math
						.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Damage 5 despite the 2400 base. Cost and damage are set per
								// branch and do not scale with each other.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new SuanYeEntity(VeldeniaModEntities.SUAN_YE.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 5,
										true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						entity.getPersistentData().putDouble("蛊虫1CD", 100);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 2400 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// Base 216000 starts here and is shared by every branch down to the GUIJIAOGU one.
				// With 阶段 2 and 转数 3 the divisor is 16384·3·3/96 = 1536, so the cost is 140.625.
				// With 阶段 1 and 转数 1 it is the full 216000.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_LIN_YUE_GU.get()
						&& entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					// Same identity and per-axis distance test as every other branch.
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Damage 50 at speed 1.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new ShangyueguyuerenEntity(VeldeniaModEntities.SHANGYUEGUYUEREN.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Cooldown 200, twice that of the 50- and 2400-base branches.
						entity.getPersistentData().putDouble("蛊虫1CD", 200);
						{
							// Deducts the 216000-based cost tested above.
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 216000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// 216000-base branch with a YueDu1Entity projectile; apart from the projectile it
				// matches the branch above.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_DU_GU.get() && entity.getPersistentData().getDouble("真元") >= 216000 / (Math
						.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Damage 50, speed 1.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new YueDu1Entity(VeldeniaModEntities.YUE_DU_1.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 50,
										true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Cooldown 200.
						entity.getPersistentData().putDouble("蛊虫1CD", 200);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 216000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// 216000-base branch firing a HuangjinyuetanshewuEntity.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUANG_JIN_YUE_GU.get()
						&& entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Damage 50, speed 1, same flags and pickup rule as the other
								// spawns.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new HuangjinyuetanshewuEntity(VeldeniaModEntities.HUANGJINYUETANSHEWU.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Cooldown 200.
						entity.getPersistentData().putDouble("蛊虫1CD", 200);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 216000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// First of two YUE_HEN_GU tests. This one depends only on the outer cooldown check
				// made at the top of the loop body.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_HEN_GU.get() && entity.getPersistentData().getDouble("真元") >= 216000 / (Math
						.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Damage 50 at speed 1.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new Yuehenyueren2Entity(VeldeniaModEntities.YUEHENYUEREN_2.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Cooldown 200. The YUE_HEN_GU test below reads 蛊虫1CD again after this
						// write.
						entity.getPersistentData().putDouble("蛊虫1CD", 200);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 216000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// Repeats the YUE_HEN_GU branch above with an extra check that 蛊虫1CD is still 0 or
				// less. When the branch above fires, it sets that value to 200 before this test
				// runs.
				if (entity.getPersistentData().getDouble("蛊虫1CD") <= 0 && (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_HEN_GU.get() && entity.getPersistentData().getDouble("真元") >= 216000 / (Math
						.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Same projectile, damage and speed as the YUE_HEN_GU branch
								// above.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new Yuehenyueren2Entity(VeldeniaModEntities.YUEHENYUEREN_2.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Cooldown 200.
						entity.getPersistentData().putDouble("蛊虫1CD", 200);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 216000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// 216000-base branch whose projectile is a XuyuerenEntity.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_YUE_GU.get() && entity.getPersistentData().getDouble("真元") >= 216000 / (Math
						.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Damage 50 at speed 1.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new XuyuerenEntity(VeldeniaModEntities.XUYUEREN.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 50,
										true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Cooldown 200.
						entity.getPersistentData().putDouble("蛊虫1CD", 200);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 216000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// 216000-base branch firing a HuanYingYueren2Entity.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUAN_YING_YUE_GU.get()
						&& entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Damage 50, speed 1.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new HuanYingYueren2Entity(VeldeniaModEntities.HUAN_YING_YUEREN_2.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Cooldown 200.
						entity.getPersistentData().putDouble("蛊虫1CD", 200);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 216000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// 216000-base branch with a higher damage and a longer cooldown than the 50-damage
				// branches above.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_YING_GU.get() && entity.getPersistentData().getDouble("真元") >= 216000 / (Math
						.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Uses the two-argument JianYing1Entity constructor, so no arrow
								// stack is built and createArrowWeaponItemStack is not called.
								// Damage 200.
								Projectile _entityArrowToSpawn = initArrowProjectile(new JianYing1Entity(VeldeniaModEntities.JIAN_YING_1.get(), projectileLevel), entity, 200, true, false, false,
										AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								// Speed 2, twice that of the branches above; inaccuracy stays 0.
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Cooldown 400.
						entity.getPersistentData().putDouble("蛊虫1CD", 400);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 216000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// 216000-base branch that spawns the same JianYing1Entity type as the branch
				// above, but through the constructor that takes a position and an arrow stack.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.RONG_YAN_ZHA_LIE_GU.get()
						&& entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Damage 150, lower than the 200 of the JIAN_YING shot.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new JianYing1Entity(VeldeniaModEntities.JIAN_YING_1.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 150,
										true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								// Speed 1.
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Cooldown 2000, the longest value used in this method, shared by several
						// later branches.
						entity.getPersistentData().putDouble("蛊虫1CD", 2000);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 216000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// 216000-base branch firing a XieKuangZhenEntity.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_KUANG_ZHEN_FENG_GU.get() && entity.getPersistentData().getDouble("真元") >= 216000 / (Math
						.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Damage 100 at speed 1.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new XieKuangZhenEntity(VeldeniaModEntities.XIE_KUANG_ZHEN.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 100, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Cooldown 2000.
						entity.getPersistentData().putDouble("蛊虫1CD", 2000);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 216000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// 216000-base branch that fires two projectiles in one pass, both with damage 0.
				// Both are spawned before the cooldown is set, and the cost is taken only once.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get()
						&& entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Lanniao1Entity with damage 0, shot at speed 10, the fastest in
								// this method.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new Lanniao1Entity(VeldeniaModEntities.LANNIAO_1.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 0,
										true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 10, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						{
							// The second spawn reads the mob's look angle and position again.
							// Nothing moves the mob between the two reads, so both projectiles
							// share the start point and direction; only type and speed differ.
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Lanniao3Entity, also with damage 0.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new Lanniao3Entity(VeldeniaModEntities.LANNIAO_3.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 0,
										true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								// Speed 2 for the second projectile.
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Stores a random whole number from 1 to 99999999, both ends included, in
						// 判定 as a double. That range is far below 2^53, so the double holds the
						// number exactly. A fresh RandomSource is created for the draw instead of
						// using the level's. Nothing in this method reads 判定 back.
						entity.getPersistentData().putDouble("判定", Mth.nextInt(RandomSource.create(), 1, 99999999));
						// Cooldown 2000.
						entity.getPersistentData().putDouble("蛊虫1CD", 2000);
						{
							// One cost for the pair of projectiles, taken after both spawns.
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 216000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// 216000-base branch firing a DaoGuang1Entity.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DAO_GUANG_GU.get() && entity.getPersistentData().getDouble("真元") >= 216000 / (Math
						.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Damage 200.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new DaoGuang1Entity(VeldeniaModEntities.DAO_GUANG_1.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 200,
										true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								// Speed 2.
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Cooldown 1000, halfway between the 400 and 2000 used by other 200-damage
						// shots.
						entity.getPersistentData().putDouble("蛊虫1CD", 1000);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 216000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// 216000-base branch whose projectile is a ZheLei1Entity.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHA_LEI_GU.get() && entity.getPersistentData().getDouble("真元") >= 216000 / (Math
						.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Damage 200.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new ZheLei1Entity(VeldeniaModEntities.ZHE_LEI_1.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 200,
										true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								// Speed 2.
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Cooldown 2000.
						entity.getPersistentData().putDouble("蛊虫1CD", 2000);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 216000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// Last 216000-base branch.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUIJIAOGU.get() && entity.getPersistentData().getDouble("真元") >= 216000 / (Math
						.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Damage 50, as in the other 50-damage branches, but shot faster
								// below.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new GuijiaotanshewuEntity(VeldeniaModEntities.GUIJIAOTANSHEWU.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								// Speed 2.
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Cooldown 2000, much longer than the 200 of the other 50-damage branches.
						entity.getPersistentData().putDouble("蛊虫1CD", 2000);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 216000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// Base 1054000 for this branch and the next one. With 阶段 2 and 转数 3 the divisor of
				// 1536 gives about 686.2 真元. With 阶段 1 and 转数 1 the full 1054000 is needed.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_JIAN_GU.get() && entity.getPersistentData().getDouble("真元") >= 1054000 / (Math
						.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Damage 300.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new ShuanJianEntity(VeldeniaModEntities.SHUAN_JIAN.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity,
										300, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								// Speed 2.
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Cooldown 200.
						entity.getPersistentData().putDouble("蛊虫1CD", 200);
						{
							// Deducts the 1054000-based cost, the largest taken in this method.
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 1054000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
				// Second 1054000-base branch, and the last item test in the sequence.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler ? _modHandler.getStackInSlot(0).copy() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUEYINGGU.get() && entity.getPersistentData().getDouble("真元") >= 1054000 / (Math
						.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)) * entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)) {
					if (entityiterator == (entity instanceof Mob _mobT ? _mobT.getTarget() : null)
							&& ((entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getX() - entity.getX() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getY() - entity.getY() <= -5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() >= 5
									|| (entity instanceof Mob _mobT ? _mobT.getTarget() : null).getZ() - entity.getZ() <= -5)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Damage 600, the highest set in this method.
								Projectile _entityArrowToSpawn = initArrowProjectile(
										new Yueyingguyueren2Entity(VeldeniaModEntities.YUEYINGGUYUEREN_2.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 600, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityArrowToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								// Speed 2.
								_entityArrowToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
								projectileLevel.addFreshEntity(_entityArrowToSpawn);
							}
						}
						// Cooldown 150, the shortest of any branch that deals 200 or more damage.
						entity.getPersistentData().putDouble("蛊虫1CD", 150);
						{
							// Deducts the same 1054000-based cost that was tested for this branch.
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元")
									- 1054000 / (Math.pow(2, (entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96));
						}
					}
				}
			}
		}
	}

	/**
	 * Sets up the projectile in place and returns the same instance, which the callers then pass
	 * to setPos, shoot and addFreshEntity. Every call in this file passes silent true, fire false
	 * and particles false. The returned arrow has an owner, a base damage and a pickup rule, but
	 * no position or motion yet.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean particles, AbstractArrow.Pickup pickup) {
		// The owner ties the projectile to the mob that fired it.
		entityToSpawn.setOwner(shooter);
		// Stored as the projectile's base damage; the speed given later to shoot is a separate
		// setting.
		entityToSpawn.setBaseDamage(damage);
		// When silent is false the flag is left as it was, not cleared.
		if (silent)
			entityToSpawn.setSilent(true);
		// Sets the projectile burning for 100 seconds; no call in this file asks for it.
		if (fire)
			entityToSpawn.igniteForSeconds(100);
		// Marks the arrow as critical, which makes a vanilla arrow show crit particles.
		if (particles)
			entityToSpawn.setCritArrow(true);
		// Each call here passes DISALLOWED, so a landed projectile cannot be collected.
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}

	/**
	 * Builds the arrow item stack passed to the projectile constructors. Each call here passes
	 * knockback 1 and piercing 0.
	 */
	private static ItemStack createArrowWeaponItemStack(Level level, int knockback, byte piercing) {
		// A new one-item arrow stack per call, so enchanting it changes no other stack.
		ItemStack weapon = new ItemStack(Items.ARROW);
		// The enchantment is looked up through the level's registry access. lookupOrThrow and
		// getOrThrow throw instead of returning empty if the registry or key is missing. With
		// knockback 1 the stack gets Knockback at level 1.
		if (knockback > 0)
			weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.KNOCKBACK), knockback);
		// A piercing of 0, which every call here passes, skips this step, so the stack carries
		// only Knockback.
		if (piercing > 0)
			weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PIERCING), piercing);
		// The returned stack goes straight into the projectile constructor.
		return weapon;
	}
}

/*
 * Lets a mob fire the gu in its item slot 2 as a projectile at its current target, paying 真元 and
 * starting a cooldown. execute scans every entity in a box around the given point. While 蛊虫3CD is
 * not positive, it runs one check per gu item on each scanned entity, and only the mob's target,
 * at least 5 blocks off on some axis, can pass. A passing check builds its projectile through
 * initArrowProjectile and createArrowWeaponItemStack and launches it from eye height. It then
 * writes 蛊虫3CD and deducts the cost, so every entity scanned later fails the gate.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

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
 * Ranged slot-2 attack for mobs carrying gu items. The gate reads 蛊虫3CD, 真元, 野外蛊师阶段 and 野外蛊师转数
 * from persistent data. The charge lowers the same persistent 真元 by the same amount.
 */
public class GuXiu3Procedure {
	/**
	 * Runs the attack once for the mob in entity. (x, y, z) is only the centre of the scan box,
	 * and the shot itself starts at the mob's own eyes. Nothing is returned: the effects are new
	 * projectile entities and writes to the mob's persistent keys 蛊虫3CD, 真元 and, for one gu, 判定. A
	 * non-Mob entity never fires, because its target reads as null and no scanned entity equals
	 * null.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before any scan, since every check below reads its data, inventory
		// and target.
		if (entity == null)
			return;
		{
			// A zero-size box at this point, grown by 16 in every direction, gives a 32-block cube
			// centred on (x, y, z). Example: a call at (100, 64, 100) scans from (84, 48, 84) to
			// (116, 80, 116).
			final Vec3 _center = new Vec3(x, y, z);
			// The always-true filter keeps every entity type, the mob itself included, and the
			// list is ordered nearest first by squared distance to the centre. The order does not
			// change which entity can fire, since only the mob's target passes the identity test.
			// A target outside the cube is never visited, so the mob holds its shot.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(16), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			// Each scanned entity gets the whole run of checks. Entities before the target fail
			// the target test and change nothing. Once the target fires, the cooldown it wrote
			// makes every later entity fail the outer gate.
			for (Entity entityiterator : _entfound) {
				// The cooldown is read once per scanned entity and read again only by the second
				// YUE_HEN_GU check below. A missing key reads as 0, so a mob that has never fired is
				// ready. Each check needs four things: slot 2 holds that gu, persistent 真元 covers
				// the cost, the scanned entity is this mob's current target, and the offset is at
				// least 5 on one axis. The target comparison sits before the offset tests, so &&
				// stops before getTarget() is dereferenced when it is null. When 野外蛊师转数 is 0 the
				// divisor is 0 and the cost becomes Infinity, so no finite 真元 passes.
				if (entity.getPersistentData().getDouble("蛊虫3CD") <= 0) {
					// The gu in slot 2 fires at the mob's target once it is at least 5 blocks away on some axis
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.YUE_GUANG_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= 50 / (Math
									.pow(2,
											(entity.getPersistentData().getDouble("野外蛊师阶段")
													+ entity.getPersistentData().getDouble(
															"野外蛊师转数")
															* 4))
							* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							// _shootFrom aliases the mob, so the spawn, the position and the aim
							// all use the shooter's own level, eyes and facing.
							Entity _shootFrom = entity;
							// The projectile is made in the mob's level, not through the world
							// argument that served the scan.
							Level projectileLevel = _shootFrom.level();
							// Spawning runs only on the server side. The cooldown and 真元 writes
							// after this block sit outside this test, so on a client-side call
							// they still run with no projectile made.
							if (!projectileLevel.isClientSide()) {
								// Damage 5 is stored as the arrow's base damage. The flags make it
								// silent, unlit and without crit particles, and DISALLOWED stops
								// it being picked up. The weapon stack carries Knockback 1 and no
								// Piercing.
								Projectile _entityToSpawn = initArrowProjectile(
										new YueRen1Entity(VeldeniaModEntities.YUE_REN_1.get(), 0, 0, 0, projectileLevel,
												createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 5, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								// Moves the projectile from the constructor's 0, 0, 0 to the mob's
								// X and Z at 0.1 below eye height, so it leaves from the face
								// rather than from the world origin.
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								// The direction is the mob's look vector, not a vector to the
								// target, so the aim depends on where the mob is facing. Speed 1
								// with inaccuracy 0 gives a straight launch with no random spread.
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								// Only at this call does the projectile join the level and begin
								// to move and hit things; the steps above just configure it.
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						// The cooldown is written after the spawn and before the charge. A
						// positive value keeps every later scanned entity from passing the outer
						// gate; 100 is the value for this gu.
						entity.getPersistentData().putDouble("蛊虫3CD", 100);
						{
							// The cost is base / (2^(jieduan + zhuanshu * 4) * zhuanshu * 3 / 96),
							// read from the persistent data the gate read. The whole product is the
							// divisor. With base 50, zhuanshu 1 and jieduan 0, the divisor is 16 *
							// 1 * 3 / 96 = 0.5, so 100 is deducted. With jieduan 1 it is 32 * 3 /
							// 96 = 1, so 50 is deducted. Each step of jieduan halves the cost.
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (50
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Uses the same base 50 as the check above, so the gate is the same. With 转数 2
					// and 阶段 0 the divisor is 2^8 * 2 * 3 / 96 = 16, and 50 / 16 = 3.125 真元 is
					// needed and later paid.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.SHUI_JIAN_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= 50 / (Math
									.pow(2,
											(entity.getPersistentData().getDouble("野外蛊师阶段")
													+ entity.getPersistentData().getDouble(
															"野外蛊师转数")
															* 4))
							* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Spawns a ShuijianEntity at damage 5, with the same launch setup
								// as the block above.
								Projectile _entityToSpawn = initArrowProjectile(
										new ShuijianEntity(VeldeniaModEntities.SHUIJIAN.get(), 0, 0, 0, projectileLevel,
												createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 5, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						// Cooldown 100 again for this base-50 gu.
						entity.getPersistentData().putDouble("蛊虫3CD", 100);
						{
							// Deducts 50 over the same divisor the gate used. Because the gate
							// passed with identical inputs, 真元 ends at zero or above whenever the
							// cost is positive.
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (50
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Costs base 2400, which is 48 times the base-50 cost. With 转数 1 and 阶段 0 the
					// divisor is 0.5 and 4800 真元 is needed; with 转数 2 and 阶段 0 it is 16, so 150. A
					// mob whose 真元 lies between two costs can fire a base-50 gu but not this one.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.YUE_MANG_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= (2400
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// YueWang1Entity gets base damage 20, four times that of the
								// base-50 projectiles.
								Projectile _entityToSpawn = initArrowProjectile(
										new YueWang1Entity(VeldeniaModEntities.YUE_WANG_1.get(), 0, 0, 0, projectileLevel,
												createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 20, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						// The cooldown stays at 100 for the 2400 cost.
						entity.getPersistentData().putDouble("蛊虫3CD", 100);
						{
							// Pays base 2400. For example, 转数 1 and 阶段 2 give 2^6 * 1 * 3 / 96 =
							// 2, so 1200 真元 is removed.
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (2400
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Another base-2400 gu. With 转数 2 and 阶段 1 the divisor is 2^9 * 2 * 3 / 96 =
					// 32, so the gate needs 2400 / 32 = 75 真元.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.BING_ZHUI_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= (2400
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// BingZhui1Entity has damage 10, between the 5 and 20 used by the
								// other base-2400 gu.
								Projectile _entityToSpawn = initArrowProjectile(
										new BingZhui1Entity(VeldeniaModEntities.BING_ZHUI_1.get(), 0, 0, 0, projectileLevel,
												createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 10, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						// Cooldown 100 for this cost as well.
						entity.getPersistentData().putDouble("蛊虫3CD", 100);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (2400
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Base 2400. With 转数 1 and 阶段 3 the divisor is 2^7 * 3 / 96 = 4, so 600 真元
					// opens the gate and the same 600 is paid.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.JIN_ZHEN_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= (2400
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// JinZhenEntity at damage 20, launched like the others at speed 1.
								Projectile _entityToSpawn = initArrowProjectile(
										new JinZhenEntity(VeldeniaModEntities.JIN_ZHEN.get(), 0, 0, 0, projectileLevel,
												createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 20, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						// As in every block, the cooldown is set here even when the spawn was
						// skipped on the client side.
						entity.getPersistentData().putDouble("蛊虫3CD", 100);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (2400
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Base 2400, damage 20 and cooldown 100, the same numbers as the JIN_ZHEN
					// block; only the projectile type differs.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.XING_JIAN_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= (2400
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// XingJianEntity is built with the shared Knockback-1 arrow stack
								// as its weapon.
								Projectile _entityToSpawn = initArrowProjectile(
										new XingJianEntity(VeldeniaModEntities.XING_JIAN.get(), 0, 0, 0, projectileLevel,
												createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 20, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						entity.getPersistentData().putDouble("蛊虫3CD", 100);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (2400
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Base 2400, damage 20, cooldown 100. A missing 野外蛊师阶段 key reads as 0, and
					// then only 转数 scales the cost: 转数 3 gives a divisor of 4096 * 9 / 96 = 384
					// and a cost of 6.25.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.DU_ZHEN_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= (2400
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// DuZhenEntity at damage 20.
								Projectile _entityToSpawn = initArrowProjectile(
										new DuZhenEntity(VeldeniaModEntities.DU_ZHEN.get(), 0, 0, 0, projectileLevel,
												createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 20, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						entity.getPersistentData().putDouble("蛊虫3CD", 100);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (2400
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Base 2400 like the gu above, but its projectile carries damage 5, the same
					// as the base-50 gu.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.SUAN_SHUI_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= (2400
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// SuanYeEntity at damage 5, speed 1.
								Projectile _entityToSpawn = initArrowProjectile(
										new SuanYeEntity(VeldeniaModEntities.SUAN_YE.get(), 0, 0, 0, projectileLevel,
												createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 5, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						entity.getPersistentData().putDouble("蛊虫3CD", 100);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (2400
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// First gu at base 216000, which is 4320 times the base-50 cost. With 阶段 0, 转数
					// 1 makes the divisor 0.5 and the cost 432000, 转数 2 makes it 13500, and 转数 3
					// makes it 562.5. The 4 per 转数 in the exponent makes each 转数 weigh far more
					// than each 阶段.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.SHUANG_LIN_YUE_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// ShangyueguyuerenEntity with damage 50, ten times that of the
								// base-50 projectiles.
								Projectile _entityToSpawn = initArrowProjectile(
										new ShangyueguyuerenEntity(VeldeniaModEntities.SHANGYUEGUYUEREN.get(), 0, 0, 0,
												projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						// Gu at this cost double the cooldown to 200.
						entity.getPersistentData().putDouble("蛊虫3CD", 200);
						{
							// Pays 216000 over the same divisor. With 转数 2 and 阶段 3 that divisor
							// is 2048 * 6 / 96 = 128, so 1687.5 is removed.
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Base 216000, damage 50, cooldown 200. With 转数 3 and 阶段 1 the divisor is 2^13
					// * 9 / 96 = 768, so the cost is 281.25 真元.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.YUE_DU_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// YueDu1Entity at damage 50, speed 1.
								Projectile _entityToSpawn = initArrowProjectile(
										new YueDu1Entity(VeldeniaModEntities.YUE_DU_1.get(), 0, 0, 0, projectileLevel,
												createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						entity.getPersistentData().putDouble("蛊虫3CD", 200);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Base 216000. With 转数 2 and 阶段 2 the divisor is 1024 * 6 / 96 = 64, so the
					// cost is 3375 真元.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.HUANG_JIN_YUE_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// HuangjinyuetanshewuEntity at damage 50.
								Projectile _entityToSpawn = initArrowProjectile(
										new HuangjinyuetanshewuEntity(VeldeniaModEntities.HUANGJINYUETANSHEWU.get(), 0, 0,
												0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						entity.getPersistentData().putDouble("蛊虫3CD", 200);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Base 216000. With 转数 2 and 阶段 1 the divisor is 32 and the cost 6750. When
					// this block fires it writes 200 to 蛊虫3CD, which the next check reads.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.YUE_HEN_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Yuehenyueren2Entity at damage 50.
								Projectile _entityToSpawn = initArrowProjectile(
										new Yuehenyueren2Entity(VeldeniaModEntities.YUEHENYUEREN_2.get(), 0, 0, 0,
												projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						entity.getPersistentData().putDouble("蛊虫3CD", 200);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Tests the same item and cost as the block above and also rereads 蛊虫3CD. In a
					// pass where the block above has fired, that read sees 200 and this test
					// fails, so one call spawns at most one Yuehenyueren2Entity.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.YUE_HEN_GU.get()
							&& entity.getPersistentData().getDouble("蛊虫3CD") <= 0
							&& entity.getPersistentData().getDouble("真元") >= (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								Projectile _entityToSpawn = initArrowProjectile(
										new Yuehenyueren2Entity(VeldeniaModEntities.YUEHENYUEREN_2.get(), 0, 0, 0,
												projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						entity.getPersistentData().putDouble("蛊虫3CD", 200);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Base 216000, damage 50, cooldown 200. With 转数 3 and 阶段 2 the divisor is
					// 16384 * 9 / 96 = 1536, and the cost is 140.625.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.XIE_YUE_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// XuyuerenEntity at damage 50.
								Projectile _entityToSpawn = initArrowProjectile(
										new XuyuerenEntity(VeldeniaModEntities.XUYUEREN.get(), 0, 0, 0, projectileLevel,
												createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						entity.getPersistentData().putDouble("蛊虫3CD", 200);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Base 216000. With 转数 4 and 阶段 0 the divisor is 65536 * 12 / 96 = 8192, so
					// the cost falls to about 26.37.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.HUAN_YING_YUE_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// HuanYingYueren2Entity at damage 50.
								Projectile _entityToSpawn = initArrowProjectile(
										new HuanYingYueren2Entity(VeldeniaModEntities.HUAN_YING_YUEREN_2.get(), 0, 0, 0,
												projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						entity.getPersistentData().putDouble("蛊虫3CD", 200);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Base 216000 as well, but this gu hits harder and waits longer. It has damage
					// 200, launch speed 2 and cooldown 400, twice the 200 written by the damage-50
					// gu at this cost.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.JIAN_YING_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// JianYing1Entity is built here from only its type and level, so
								// createArrowWeaponItemStack is not called for this spawn.
								Projectile _entityToSpawn = initArrowProjectile(
										new JianYing1Entity(VeldeniaModEntities.JIAN_YING_1.get(), projectileLevel),
										entity, 200, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								// Speed 2 doubles the launch velocity of the speed-1 blocks along
								// the same look direction.
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						// Cooldown 400 for this gu.
						entity.getPersistentData().putDouble("蛊虫3CD", 400);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Base 216000, damage 150, speed 1, cooldown 2000. It spawns the same
					// JianYing1Entity type as the block above, here through the constructor that
					// takes coordinates and the Knockback stack.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.RONG_YAN_ZHA_LIE_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								Projectile _entityToSpawn = initArrowProjectile(
										new JianYing1Entity(VeldeniaModEntities.JIAN_YING_1.get(), 0, 0, 0, projectileLevel,
												createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 150, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						// 2000 is the longest cooldown written in this method, shared by five gu
						// and twenty times the base-50 value.
						entity.getPersistentData().putDouble("蛊虫3CD", 2000);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Base 216000. XieKuangZhenEntity at damage 100 and speed 1, then cooldown
					// 2000.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.XIE_KUANG_ZHEN_FENG_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Damage 100, half of the 200 given to the speed-2 gu at this
								// cost.
								Projectile _entityToSpawn = initArrowProjectile(
										new XieKuangZhenEntity(VeldeniaModEntities.XIE_KUANG_ZHEN.get(), 0, 0, 0,
												projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 100, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						entity.getPersistentData().putDouble("蛊虫3CD", 2000);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Base 216000. This is the only check that launches two projectiles and the
					// only one that writes 判定. Both projectiles carry base damage 0.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Lanniao1Entity launched at speed 10, ten times the usual speed,
								// from the same spot and direction as the second projectile.
								Projectile _entityToSpawn = initArrowProjectile(
										new Lanniao1Entity(VeldeniaModEntities.LANNIAO_1.get(), 0, 0, 0, projectileLevel,
												createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 0, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								// Speed 10 scales the unit look vector, so the first projectile
								// moves ten blocks per tick at launch.
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 10, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Lanniao3Entity is launched after the first at speed 2. Both
								// start 0.1 below eye height along the same look vector, so they
								// differ only in speed and type.
								Projectile _entityToSpawn = initArrowProjectile(
										new Lanniao3Entity(VeldeniaModEntities.LANNIAO_3.get(), 0, 0, 0, projectileLevel,
												createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 0, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						// Stores a fresh random whole number from 1 to 99999999 inclusive under
						// 判定, as a double. Every value in that range is below 2^53, so the double
						// holds it exactly. RandomSource.create() makes a new generator for this
						// call.
						entity.getPersistentData().putDouble("判定",
								Mth.nextInt(RandomSource.create(), 1, 99999999));
						// Cooldown 2000, set after 判定.
						entity.getPersistentData().putDouble("蛊虫3CD", 2000);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Base 216000. DaoGuang1Entity at damage 200 and speed 2, with cooldown 1000,
					// half of the 2000 used by the blocks on either side.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.DAO_GUANG_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								Projectile _entityToSpawn = initArrowProjectile(
										new DaoGuang1Entity(VeldeniaModEntities.DAO_GUANG_1.get(), 0, 0, 0, projectileLevel,
												createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 200, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						// Cooldown 1000 for this gu.
						entity.getPersistentData().putDouble("蛊虫3CD", 1000);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Base 216000. ZheLei1Entity at damage 200 and speed 2, cooldown 2000.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.ZHA_LEI_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								Projectile _entityToSpawn = initArrowProjectile(
										new ZheLei1Entity(VeldeniaModEntities.ZHE_LEI_1.get(), 0, 0, 0, projectileLevel,
												createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 200, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						entity.getPersistentData().putDouble("蛊虫3CD", 2000);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Base 216000, yet its projectile has damage 50 at speed 2 with cooldown 2000,
					// so each shot costs as much 真元 as the damage-200 gu.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GUIJIAOGU.get()
							&& entity.getPersistentData().getDouble("真元") >= (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								Projectile _entityToSpawn = initArrowProjectile(
										new GuijiaotanshewuEntity(VeldeniaModEntities.GUIJIAOTANSHEWU.get(), 0, 0, 0,
												projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						entity.getPersistentData().putDouble("蛊虫3CD", 2000);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Starts the highest cost, base 1054000. With 阶段 0, 转数 2 needs 65875 真元, 转数 3
					// with divisor 384 needs about 2744.79, and 转数 4 with divisor 8192 needs about
					// 128.66.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.SHUANG_JIAN_GU.get()
							&& entity.getPersistentData().getDouble("真元") >= (1054000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// ShuanJianEntity at damage 300, speed 2.
								Projectile _entityToSpawn = initArrowProjectile(
										new ShuanJianEntity(VeldeniaModEntities.SHUAN_JIAN.get(), 0, 0, 0, projectileLevel,
												createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 300, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						// Despite the top cost, the cooldown here is only 200.
						entity.getPersistentData().putDouble("蛊虫3CD", 200);
						{
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (1054000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
					// Base 1054000, with the highest damage, 600, at speed 2 and a cooldown of
					// 150. With 转数 3 and 阶段 1 the divisor is 768, for about 1372.40 真元.
					if (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable
							_modHandler
									? _modHandler.getStackInSlot(2).copy()
									: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.YUEYINGGU.get()
							&& entity.getPersistentData().getDouble("真元") >= (1054000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
													* entity.getPersistentData()
															.getDouble("野外蛊师转数")
													* 3
									/ 96))
							&& entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)
							&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
									- entity.getX() >= 5
									|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getX()
											- entity.getX() <= -5)
									|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
											- entity.getY()
											- 0 >= 5
											|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getY()
													- entity.getY()
													- 0 <= -5)
											|| ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getZ()
													- entity.getZ() >= 5
													|| (entity instanceof Mob _mobEnt ? _mobEnt.getTarget()
															: null)
															.getZ()
															- entity.getZ() <= -5))) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Yueyingguyueren2Entity at damage 600.
								Projectile _entityToSpawn = initArrowProjectile(
										new Yueyingguyueren2Entity(VeldeniaModEntities.YUEYINGGUYUEREN_2.get(), 0, 0, 0,
												projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
										entity, 600, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						entity.getPersistentData().putDouble("蛊虫3CD", 150);
						{
							// The last deduction. After it no further check runs for this scanned
							// entity, and the loop moves on with 蛊虫3CD at 150.
							entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (1054000
									/ (Math
											.pow(2,
													(entity.getPersistentData().getDouble("野外蛊师阶段")
															+ entity.getPersistentData().getDouble("野外蛊师转数")
																	* 4))
											* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / 96)));
						}
					}
				}
			}
		}
	}

	/**
	 * Applies the shared arrow setup to a freshly built projectile and returns the same object for
	 * the caller to place and launch. Owner and base damage are always set, while silence, fire
	 * and crit particles apply only when their flag is true. Every call in this file passes silent
	 * true and fire and particles false, so in practice it sets owner, damage, silence and pickup.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire,
			boolean particles, AbstractArrow.Pickup pickup) {
		// Setting the shooter as owner ties the projectile's hits to the mob that fired it.
		entityToSpawn.setOwner(shooter);
		// Stores the damage as the arrow's base damage; the values passed here range from 0 to
		// 600.
		entityToSpawn.setBaseDamage(damage);
		if (silent)
			entityToSpawn.setSilent(true);
		// Would set the arrow alight for 100 seconds; no call here passes true.
		if (fire)
			entityToSpawn.igniteForSeconds(100);
		// setCritArrow turns on the crit particle trail; no call here passes true.
		if (particles)
			entityToSpawn.setCritArrow(true);
		// pickup is a public field of AbstractArrow. DISALLOWED, the only value passed here, means
		// the projectile cannot be collected as an item.
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}

	private static ItemStack createArrowWeaponItemStack(Level level, int knockback, byte piercing) {
		// Count defaults to a single arrow.
		ItemStack weapon = new ItemStack(Items.ARROW);
		// A level of 0 or below skips the enchantment instead of adding it at level 0.
		if (knockback > 0) {
			// lookupOrThrow and getOrThrow throw if the enchantment registry or the Knockback
			// entry is missing from the level's registry access.
			weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.KNOCKBACK), knockback);
		}
		if (piercing > 0) {
			// Piercing arrives as a byte and is widened to int for enchant; with the 0 passed here
			// this line is never reached.
			weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PIERCING), piercing);
		}
		return weapon;
	}
}

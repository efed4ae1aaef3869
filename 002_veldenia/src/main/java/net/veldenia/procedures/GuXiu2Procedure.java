/*
 * Fires one ranged gu attack from a mob caster when slot 1 of its item handler holds a recognised
 * gu item, with a cooldown and a cost kept in the caster's persistent data. execute scans the
 * entities in a 32-wide cube around the given point. For the one that is the caster's current Mob
 * target, it checks the shared "蛊虫2CD" cooldown, the slot-1 item, the "真元" balance against a cost
 * scaled by "野外蛊师阶段" and "野外蛊师转数", and that the target is at least 5 blocks off on some axis. A
 * passing branch builds its projectile through createArrowWeaponItemStack and initArrowProjectile
 * and launches it along the caster's look vector on the server. It then writes a new cooldown and
 * deducts the same cost it checked. Those persistent-data keys are the only state linking one call
 * to the next.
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
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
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
 * Has only static members and no fields; everything that lasts between calls lives in the caster's
 * persistent data.
 */
public class GuXiu2Procedure {
	/**
	 * x, y and z only place the search box; every distance test and launch point below uses the
	 * caster's own coordinates. A caster that is not a Mob has a null target, so no branch can
	 * fire for it. When "野外蛊师转数" is 0 the cost divisor is 0, the double division yields positive
	 * infinity, and the 真元 check fails for any finite balance, so a caster at turn 0 does not
	 * fire.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null caster returns at once. Every later step reads its persistent data or capability.
		if (entity == null)
			return;
		// A zero-size box at this point is inflated by 16 in each direction, which gives a cube 32
		// blocks wide. A target outside that cube is never iterated, so it cannot be attacked even
		// while it is the caster's target.
		Vec3 center = new Vec3(x, y, z);
		// Sorting nearest first only fixes the scan order. A branch fires only for the entity that
		// is identical to the caster's target, so the order does not change who can trigger an
		// attack, and at most one listed entity matches per call. The list can include the caster
		// itself when it stands inside the box; the identity test decides.
		for (Entity entityIterator : world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(16), e -> true)
				.stream().sorted(Comparator.comparingDouble(entityToCheck -> entityToCheck.distanceToSqr(center))).toList()) {
			// The cooldown is read once per iterated entity, before every branch below. Only the
			// repeated YUE_HEN_GU branch reads it again, so the others are told apart by the item each one
			// compares against slot 1. Once a branch sets "蛊虫2CD" above 0, later iterations in the
			// same call skip everything.
			if (entity.getPersistentData().getDouble("蛊虫2CD") <= 0) {
				// The condition short-circuits in order: slot-1 item, then 真元 balance, then
				// identity with the Mob target. entityIterator comes from the list and is not
				// null, so a null target fails the identity test, and the getTarget().getX() calls
				// in the distance part only run on a real target. The distance part passes when
				// any single axis differs by 5 or more. An offset of (3, 0, -6) passes on Z, while
				// (4, 4, 4) fails even though its straight-line length is about 6.9.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_GUANG_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 50 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						// Only the server side creates the projectile. The cooldown and 真元 writes
						// after this block run on either side, so a client-side call still sets
						// the cooldown and spends the cost without launching anything.
						if (!projectileLevel.isClientSide()) {
							// setPos below overwrites the 0, 0, 0 constructor position. The weapon
							// stack carries Knockback 1, and the initializer sets base damage 5,
							// silence, no fire, no crit and no pickup.
							Projectile _entityToSpawn = initArrowProjectile(new YueRen1Entity(VeldeniaModEntities.YUE_REN_1.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 5, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							// The shot starts at the caster's X and Z and 0.1 below its eye
							// height, so it leaves from about head level rather than the feet.
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							// The direction is the caster's look vector, not a vector toward the
							// target, so the aim depends on where the mob is facing. Speed 1 with
							// inaccuracy 0 gives no random spread.
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							// Adding the entity to the world comes last, after owner, damage,
							// position and motion have all been set on it.
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// A cooldown of 100 for the cheapest tier. Any positive value makes the outer
					// check skip all branches for the rest of this call and for later calls, and
					// nothing in this procedure brings it back to 0 or below.
					entity.getPersistentData().putDouble("蛊虫2CD", 100);
					{
						// The cost is base / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96), where
						// 4*6*4 = 96. With jieduan 0 and zhuanshu 1: 2^4 = 16, and 16*1*3/96 =
						// 0.5, so the 50 base costs 100. With jieduan 1 and zhuanshu 1: 2^5*3/96 =
						// 1, so it costs 50. With jieduan 0 and zhuanshu 2: 2^8*2*3/96 = 16, so it
						// costs 3.125. Each stage halves the cost, and each turn divides it far
						// more. The cost is charged to the persistent-data "真元" with the
						// "野外蛊师阶段" and "野外蛊师转数" the gate above read, so the charge is the
						// amount checked.
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (50
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// Same 50-base cost as YUE_GUANG_GU. With "野外蛊师阶段" 2 and "野外蛊师转数" 1 the divisor is
				// 2^6 * 3 / 96 = 2, so both the check and the charge come to 25.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_JIAN_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 50 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// ShuijianEntity with base damage 5 and the same launch settings as
							// the first branch.
							Projectile _entityToSpawn = initArrowProjectile(new ShuijianEntity(VeldeniaModEntities.SHUIJIAN.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 5, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// Cooldown 100, the same as the other 50-cost branch.
					entity.getPersistentData().putDouble("蛊虫2CD", 100);
					{
						// The check above used >= with this same amount, so 真元 can reach exactly 0
						// here. A balance that started at 0 or more is not pushed below 0: 25
						// against a cost of 25 leaves 0.
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (50
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// YUE_MANG_GU opens the 2400-base tier. At stage 0, turn 1 the divisor is 0.5 and
				// the cost 4800. At stage 3, turn 1 the divisor is 2^7 * 3 / 96 = 4 and the cost
				// 600.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_MANG_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 2400 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// YueWang1Entity with base damage 20, four times the 50-tier shots.
							Projectile _entityToSpawn = initArrowProjectile(new YueWang1Entity(VeldeniaModEntities.YUE_WANG_1.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 20, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// The cooldown stays at 100 even though this tier costs 48 times as much as
					// the 50 tier.
					entity.getPersistentData().putDouble("蛊虫2CD", 100);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (2400
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// BING_ZHUI_GU, also 2400-base. At stage 2, turn 3 the divisor is 2^14 * 9 / 96 =
				// 1536, so the cost drops to 2400 / 1536 = 1.5625.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_ZHUI_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 2400 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// BingZhui1Entity with base damage 10, the only 2400-tier shot at that
							// value.
							Projectile _entityToSpawn = initArrowProjectile(new BingZhui1Entity(VeldeniaModEntities.BING_ZHUI_1.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 10, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("蛊虫2CD", 100);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (2400
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// JIN_ZHEN_GU, 2400-base. For a given stage and turn its cost equals the other
				// 2400 branches, so only the slot-1 item tells them apart.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_ZHEN_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 2400 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// JinZhenEntity with base damage 20, fired at speed 1 with the
							// Knockback 1 weapon stack.
							Projectile _entityToSpawn = initArrowProjectile(new JinZhenEntity(VeldeniaModEntities.JIN_ZHEN.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 20, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("蛊虫2CD", 100);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (2400
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// XING_JIAN_GU, 2400-base, with the same cost, cooldown and distance rules as the
				// branches above.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XING_JIAN_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 2400 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// XingJianEntity with base damage 20.
							Projectile _entityToSpawn = initArrowProjectile(new XingJianEntity(VeldeniaModEntities.XING_JIAN.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 20, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("蛊虫2CD", 100);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (2400
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// DU_ZHEN_GU, 2400-base.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.DU_ZHEN_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 2400 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// DuZhenEntity with base damage 20.
							Projectile _entityToSpawn = initArrowProjectile(new DuZhenEntity(VeldeniaModEntities.DU_ZHEN.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 20, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("蛊虫2CD", 100);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (2400
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// SUAN_SHUI_GU is charged at the 2400 rate, but its SuanYeEntity below gets base
				// damage 5, the same as the 50-tier shots.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SUAN_SHUI_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 2400 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							Projectile _entityToSpawn = initArrowProjectile(new SuanYeEntity(VeldeniaModEntities.SUAN_YE.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 5, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("蛊虫2CD", 100);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (2400
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// SHUANG_LIN_YUE_GU opens the 216000-base tier. Stage 0, turn 1 costs 432000.
				// Stage 0, turn 2 has divisor 2^8 * 6 / 96 = 16 and costs 13500. Stage 2, turn 3
				// has divisor 1536 and costs 140.625.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_LIN_YUE_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// ShangyueguyuerenEntity with base damage 50.
							Projectile _entityToSpawn = initArrowProjectile(new ShangyueguyuerenEntity(VeldeniaModEntities.SHANGYUEGUYUEREN.get(), 0, 0, 0,
									projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 50, true, false, false,
									AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// The cooldown doubles to 200 for this tier.
					entity.getPersistentData().putDouble("蛊虫2CD", 200);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// YUE_DU_GU, 216000-base, with the same cost rule and cooldown as the branch
				// above.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_DU_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// YueDu1Entity with base damage 50.
							Projectile _entityToSpawn = initArrowProjectile(new YueDu1Entity(VeldeniaModEntities.YUE_DU_1.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("蛊虫2CD", 200);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// HUANG_JIN_YUE_GU, 216000-base.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUANG_JIN_YUE_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// HuangjinyuetanshewuEntity with base damage 50.
							Projectile _entityToSpawn = initArrowProjectile(new HuangjinyuetanshewuEntity(VeldeniaModEntities.HUANGJINYUETANSHEWU.get(), 0, 0, 0,
									projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 50, true, false, false,
									AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("蛊虫2CD", 200);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// The first of the two YUE_HEN_GU branches, and the one that also sends the target
				// a message.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_HEN_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// Yuehenyueren2Entity with base damage 50.
							Projectile _entityToSpawn = initArrowProjectile(new Yuehenyueren2Entity(VeldeniaModEntities.YUEHENYUEREN_2.get(), 0, 0, 0,
									projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 50, true, false, false,
									AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// Cooldown 200. The message below comes after this write and before the
					// charge, and neither step depends on whether the projectile was spawned.
					entity.getPersistentData().putDouble("蛊虫2CD", 200);
					// Only a Player target receives the fixed chat line, and only on the server
					// side; a mob target is attacked without a message. The false flag puts the
					// text in chat rather than the action bar.
					if (entityIterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u7537\u86ca\u5E08:\u770B\u62DB!\u6708\u75D5\u86ca!")), false);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// This condition repeats the YUE_HEN_GU branch above and also rereads the cooldown.
				// Once the first branch has set "蛊虫2CD", this one does not run in the same
				// iteration, so only one Yuehenyueren2Entity projectile and one charge result.
				if (entity.getPersistentData().getDouble("蛊虫2CD") <= 0 && ((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_HEN_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							Projectile _entityToSpawn = initArrowProjectile(new Yuehenyueren2Entity(VeldeniaModEntities.YUEHENYUEREN_2.get(), 0, 0, 0,
									projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 50, true, false, false,
									AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("蛊虫2CD", 200);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// XIE_YUE_GU, 216000-base; it launches XuyuerenEntity.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_YUE_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// XuyuerenEntity with base damage 50.
							Projectile _entityToSpawn = initArrowProjectile(new XuyuerenEntity(VeldeniaModEntities.XUYUEREN.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("蛊虫2CD", 200);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// HUAN_YING_YUE_GU, 216000-base.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUAN_YING_YUE_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// HuanYingYueren2Entity with base damage 50.
							Projectile _entityToSpawn = initArrowProjectile(new HuanYingYueren2Entity(VeldeniaModEntities.HUAN_YING_YUEREN_2.get(), 0, 0, 0,
									projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 50, true, false, false,
									AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("蛊虫2CD", 200);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// JIAN_YING_GU, 216000-base.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_YING_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// This uses the two-argument JianYing1Entity constructor, so no weapon
							// stack is built and the Knockback enchantment of the other shots is
							// not applied. Base damage is 200.
							Projectile _entityToSpawn = initArrowProjectile(new JianYing1Entity(VeldeniaModEntities.JIAN_YING_1.get(), projectileLevel), entity,
									200, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							// Speed 2, twice that of the earlier branches.
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// Cooldown 400, twice that of the 216000-tier shots before it.
					entity.getPersistentData().putDouble("蛊虫2CD", 400);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// RONG_YAN_ZHA_LIE_GU, 216000-base. It fires the same JianYing1Entity type as the
				// branch above, but with different settings.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.RONG_YAN_ZHA_LIE_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// This is built with the weapon-stack constructor, so it carries
							// Knockback 1, and its base damage is 150 instead of 200.
							Projectile _entityToSpawn = initArrowProjectile(new JianYing1Entity(VeldeniaModEntities.JIAN_YING_1.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 150, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							// Speed 1, half that of the JIAN_YING_GU shot.
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// Cooldown 2000, five times that of the JIAN_YING_GU branch.
					entity.getPersistentData().putDouble("蛊虫2CD", 2000);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// XIE_KUANG_ZHEN_FENG_GU, 216000-base.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_KUANG_ZHEN_FENG_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// XieKuangZhenEntity with base damage 100.
							Projectile _entityToSpawn = initArrowProjectile(new XieKuangZhenEntity(VeldeniaModEntities.XIE_KUANG_ZHEN.get(), 0, 0, 0,
									projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 100, true, false, false,
									AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// Cooldown 2000.
					entity.getPersistentData().putDouble("蛊虫2CD", 2000);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// LAN_NIAO_BING_GUAN_GU, 216000-base. One cast launches two projectiles and stores
				// a random roll, all under a single cooldown and a single charge.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// Lanniao1Entity with base damage 0.
							Projectile _entityToSpawn = initArrowProjectile(new Lanniao1Entity(VeldeniaModEntities.LANNIAO_1.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 0, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							// Speed 10, five times that of the second projectile, so the two start
							// from the same point along the same look vector and separate at once.
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 10, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// Lanniao3Entity, also with base damage 0, from the same spawn point
							// as the first.
							Projectile _entityToSpawn = initArrowProjectile(new Lanniao3Entity(VeldeniaModEntities.LANNIAO_3.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 0, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// Stores a new random integer from 1 to 99999999 inclusive under "判定",
					// replacing any earlier value. A fresh RandomSource is created for each cast,
					// and like the cooldown this write happens on either side.
					entity.getPersistentData().putDouble("判定", Mth.nextInt(RandomSource.create(), 1, 99999999));
					// Cooldown 2000, shared by both projectiles of the cast.
					entity.getPersistentData().putDouble("蛊虫2CD", 2000);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// DAO_GUANG_GU, 216000-base.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.DAO_GUANG_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// DaoGuang1Entity with base damage 200, launched at speed 2.
							Projectile _entityToSpawn = initArrowProjectile(new DaoGuang1Entity(VeldeniaModEntities.DAO_GUANG_1.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 200, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// Cooldown 1000, half that of the other 2000-cooldown branches in this tier.
					entity.getPersistentData().putDouble("蛊虫2CD", 1000);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// ZHA_LEI_GU, 216000-base; it launches ZheLei1Entity.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHA_LEI_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// Base damage 200, with speed 2 set by the shoot call.
							Projectile _entityToSpawn = initArrowProjectile(new ZheLei1Entity(VeldeniaModEntities.ZHE_LEI_1.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 200, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// Cooldown 2000.
					entity.getPersistentData().putDouble("蛊虫2CD", 2000);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// GUIJIAOGU, 216000-base. Like the first YUE_HEN_GU branch, it also sends a
				// message to a Player target.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUIJIAOGU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// GuijiaotanshewuEntity with base damage 50, launched at speed 2.
							Projectile _entityToSpawn = initArrowProjectile(new GuijiaotanshewuEntity(VeldeniaModEntities.GUIJIAOTANSHEWU.get(), 0, 0, 0,
									projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 50, true, false, false,
									AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// Cooldown 2000, written before the message and the charge.
					entity.getPersistentData().putDouble("蛊虫2CD", 2000);
					// The same Player-only, server-side chat rule as the YUE_HEN_GU message, with
					// different fixed text.
					if (entityIterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u7537\u86ca\u5E08:\u770B\u62DB!\u9B3C\u53EB\u86ca!")), false);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (216000
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// SHUANG_JIAN_GU opens the 1054000-base tier. Stage 0, turn 1 costs 2108000. Stage
				// 0, turn 3 has divisor 2^12 * 9 / 96 = 384 and costs about 2744.8.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_JIAN_GU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 1054000 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// ShuanJianEntity with base damage 300.
							Projectile _entityToSpawn = initArrowProjectile(new ShuanJianEntity(VeldeniaModEntities.SHUAN_JIAN.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 300, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// The cooldown goes back to 200, even though this is the costliest tier.
					entity.getPersistentData().putDouble("蛊虫2CD", 200);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (1054000
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
				// YUEYINGGU, 1054000-base. At stage 2, turn 3 the divisor is 1536 and the cost
				// about 686.2.
				if (((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt
						? _modHandEnt.getStackInSlot(1).copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUEYINGGU.get())
						&& (entity.getPersistentData().getDouble("真元") >= 1054000 / (Math.pow(2,
								entity.getPersistentData().getDouble("野外蛊师阶段") + entity.getPersistentData().getDouble("野外蛊师转数") * 4)
								* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4)))
						&& (entityIterator == ((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null)))
						&& (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() >= 5)
								|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getX() - entity.getX() <= (-5)))
								|| (((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) >= 5)
										|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getY() - entity.getY()) <= (-5)))
								|| ((((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() >= 5)
										|| (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null).getZ() - entity.getZ() <= (-5)))))) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// Yueyingguyueren2Entity with base damage 600, the highest base damage
							// in the procedure.
							Projectile _entityToSpawn = initArrowProjectile(new Yueyingguyueren2Entity(VeldeniaModEntities.YUEYINGGUYUEREN_2.get(), 0, 0, 0,
									projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 600, true, false, false,
									AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// Cooldown 150, the shortest of any branch above the 2400 tier.
					entity.getPersistentData().putDouble("蛊虫2CD", 150);
					{
						entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元") - (1054000
								/ (Math.pow(2, entity.getPersistentData().getDouble("野外蛊师阶段")
										+ entity.getPersistentData().getDouble("野外蛊师转数") * 4)
										* entity.getPersistentData().getDouble("野外蛊师转数") * 3 / (4 * 6 * 4))));
					}
				}
			}
		}
	}

	/**
	 * Applies the shared arrow settings to a freshly built projectile and returns that same
	 * instance, typed as AbstractArrow, so the caller can position and shoot it. Each call in this
	 * procedure passes silent true, fire false, particles false and DISALLOWED pickup, so only the
	 * owner and the damage differ between shots.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire,
			boolean particles, AbstractArrow.Pickup pickup) {
		// The caster is recorded as the projectile's owner.
		entityToSpawn.setOwner(shooter);
		// Damage goes in as the arrow's base damage; the values passed range from 0 for the two
		// LAN_NIAO shots to 600 for the YUEYINGGU shot.
		entityToSpawn.setBaseDamage(damage);
		if (silent)
			entityToSpawn.setSilent(true);
		// A true flag would set the arrow burning for 100 seconds; no caller here passes true.
		if (fire)
			entityToSpawn.igniteForSeconds(100);
		// A true flag would mark the shot as a critical arrow; no caller here passes true.
		if (particles)
			entityToSpawn.setCritArrow(true);
		// Pickup is set on the field directly. With DISALLOWED, no item can be collected from the
		// projectile after it lands.
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}

	// Knockback and piercing are carried by enchantments on the weapon stack the projectile is fired from
	private static ItemStack createArrowWeaponItemStack(Level level, int knockback, byte piercing) {
		// A new plain arrow stack is built on each call, so no two projectiles share a weapon
		// stack.
		ItemStack weapon = new ItemStack(Items.ARROW);
		// The enchantment registry lookup and the entry lookup both throw if either is missing.
		// Each caller passes knockback 1, so each stack gets Knockback level 1.
		if (knockback > 0)
			weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.KNOCKBACK), knockback);
		// Every caller passes a piercing of byte 0, so this enchantment step is skipped in all of
		// them.
		if (piercing > 0)
			weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PIERCING), piercing);
		return weapon;
	}
}

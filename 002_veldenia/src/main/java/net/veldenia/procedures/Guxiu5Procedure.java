/*
 * Lets a mob fire the projectile of the Gu item held in inventory slot 4 at its current attack
 * target, paying a cost from its persistent data and starting a shared cooldown. execute scans the
 * entities in a cube around a given point, and only the pass whose entity is the mob's target can
 * fire. Each branch matches one item, checks the cost, spawns the projectile on the server, raises
 * the cooldown and deducts the cost from 真元. Every branch reads and writes the same two persistent
 * keys on the caster: a cooldown tested against zero, and 真元; this method only ever raises the
 * cooldown and never lowers it. Two private helpers build each projectile: one makes the arrow
 * item used as its weapon stack, the other sets owner, damage and pickup rules.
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
 * Holds only static methods and no fields, so all state lives in the caster's persistent data and
 * in the projectiles it spawns.
 */
public class Guxiu5Procedure {
	// Off cooldown, the Gu in slot 4 fires its projectile at the mob's target once the target is at least 5 blocks away on some axis.
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null caster has no persistent data, inventory or position to read, so the method
		// returns before any lookup below could throw.
		if (entity == null)
			return;
		// The search is centred on the passed coordinates, not on the caster. The caster's own
		// position is used later, for the 5-block distance test and as the point the projectiles
		// start from.
		Vec3 center = new Vec3(x, y, z);
		// inflate(16.0) grows the zero-size box at the centre into a 32-block cube, 16 blocks each
		// way. The always-true filter keeps every entity in it, the caster included, and the list
		// is ordered nearest first by squared distance to the centre. A target outside this cube
		// never shows up in the list, so nothing fires at it during this call.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(16.0), e -> true).stream()
				.sorted(Comparator.comparingDouble(enti -> enti.distanceToSqr(center))).toList()) {
			// The cooldown key is read again on every pass, so once a branch fires and writes a
			// positive cooldown, the later passes of this loop skip every branch. A missing key
			// reads as 0, which counts as ready.
			if (entity.getPersistentData().getDouble("\u86CA\u866B5CD") <= 0) {
				// The four conditions are joined by &&, so evaluation stops at the first false
				// one. The slot-4 stack comes from the entity item-handler capability; a caster
				// without a modifiable handler gets an empty stack, which none of the Gu items
				// match. The target test comes before any getTarget().getX(). A caster that is not
				// a Mob, or has no target, yields null, and the scanned entity is never null, so
				// the test fails and the null is never dereferenced.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.YUE_GUANG_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 50 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						// The caster is both the shooter and the launch point. The projectile
						// starts at its position and flies along its look direction, so a shot
						// heads toward the target only as far as the mob is facing it.
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						// Projectiles are built and added only on the server side. The cooldown
						// and cost writes further down sit outside this check, so they run
						// whenever the gate passes, whichever side makes the call.
						if (!projectileLevel.isClientSide()) {
							// YueRen1Entity is built at the origin with the arrow stack from
							// createArrowWeaponItemStack (Knockback I, no Piercing).
							// initArrowProjectile then makes the caster its owner and sets base
							// damage 5, silence and no pickup.
							Projectile _entityToSpawn = initArrowProjectile(
									new YueRen1Entity(VeldeniaModEntities.YUE_REN_1.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
									entity, 5, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							// Setting the position after construction replaces the origin
							// coordinates given to the constructor; the shot starts 0.1 below the
							// caster's eye height.
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							// shoot takes the caster's look vector, speed 1 and inaccuracy 0, so
							// there is no random spread. The speed differs by Gu further down (1,
							// 2 or 10).
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							// The projectile exists in the world only once it is added to the
							// level; a projectile that is set up but never added has no effect.
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// Sets the shared cooldown to 100. The gate at the top of the loop reads it,
					// so while it stays above 0 no Gu in slot 4 fires, whichever one is equipped.
					entity.getPersistentData().putDouble("\u86CA\u866B5CD", 100);
					{
						// The cost is the gate threshold, charged to the persistent 真元 the gate
						// tested. With 阶段 1 and 转数 1 the cost is 50. Nothing clamps the result,
						// so 真元 can drop below zero.
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 50
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// This branch has the same gate and the same base cost of 50 as the first. The
				// distance clause passes when the target is at least 5 blocks from the caster on
				// any single axis. A target at dx = 3, dy = 0, dz = 4 is 5 blocks away in a
				// straight line but fails, because no single axis reaches 5. At dx = -5 it passes
				// through the <= -5 clause.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.SHUI_JIAN_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 50 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						// The shooter and launch point are the caster again, so this shot also
						// follows the mob's facing rather than a line to the target.
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							Projectile _entityToSpawn = initArrowProjectile(
									new ShuijianEntity(VeldeniaModEntities.SHUIJIAN.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 5,
									true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// The escape here uses a lowercase hex digit, which Java reads as the same
					// character, so this writes the same cooldown key the gate at the top of the
					// loop reads.
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 100);
					{
						// Deducts the value the gate has just checked. None of the inputs change
						// between the check and here, so the formula gives the same number.
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 50
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// From here the base cost is 2400. If 转数 is 0, or the key is absent and reads as
				// 0, the divisor is 0.0 and the double division gives Infinity, so no finite 真元
				// passes this gate or any other. Example: 阶段 2 and 转数 1 give 2^6 * 1 * 3 / 96 = 2,
				// so the cost is 2400 / 2 = 1200.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.YUE_MANG_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 2400 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// YueWang1Entity carries base damage 20, four times that of the two
							// 50-cost branches.
							Projectile _entityToSpawn = initArrowProjectile(
									new YueWang1Entity(VeldeniaModEntities.YUE_WANG_1.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity,
									20, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// Every 2400-cost branch resets the cooldown to 100, the same as the 50-cost
					// ones.
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 100);
					{
						// Charges the 2400-based cost; with 阶段 2 and 转数 1 that is the 1200 worked
						// out at the gate.
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 2400
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// BING_ZHUI_GU is in the 2400 tier as well. Only the projectile class and its
				// damage differ from the branch above.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.BING_ZHUI_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 2400 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// BingZhui1Entity gets base damage 10, between the 5 and 20 used by
							// the branches around it.
							Projectile _entityToSpawn = initArrowProjectile(
									new BingZhui1Entity(VeldeniaModEntities.BING_ZHUI_1.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity,
									10, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// Cooldown 100, as for the rest of this tier.
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 100);
					{
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 2400
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// JIN_ZHEN_GU is in the 2400 tier, with damage 20 and cooldown 100. Each branch
				// compares slot 4 with a different registry entry, except the two YUE_HEN_GU
				// branches further down.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.JIN_ZHEN_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 2400 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							Projectile _entityToSpawn = initArrowProjectile(
									new JinZhenEntity(VeldeniaModEntities.JIN_ZHEN.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity,
									20, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 100);
					{
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 2400
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// XING_JIAN_GU follows the same pattern. A caster at 阶段 4 and 转数 1 pays 2400 /
				// (2^8 * 3 / 96) = 2400 / 8 = 300.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.XING_JIAN_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 2400 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// XingJianEntity gets base damage 20 and launches at speed 1 along the
							// caster's look direction.
							Projectile _entityToSpawn = initArrowProjectile(
									new XingJianEntity(VeldeniaModEntities.XING_JIAN.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity,
									20, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 100);
					{
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 2400
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// DU_ZHEN_GU is another 2400-tier Gu with damage 20. Each extra 阶段 doubles the
				// divisor and halves the cost, so 阶段 5 and 转数 1 pay 150.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.DU_ZHEN_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 2400 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// DuZhenEntity is built with base damage 20.
							Projectile _entityToSpawn = initArrowProjectile(
									new DuZhenEntity(VeldeniaModEntities.DU_ZHEN.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 20,
									true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 100);
					{
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 2400
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// SUAN_SHUI_GU pays the 2400-tier cost, but its SuanYeEntity projectile carries
				// only base damage 5.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.SUAN_SHUI_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 2400 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							Projectile _entityToSpawn = initArrowProjectile(
									new SuanYeEntity(VeldeniaModEntities.SUAN_YE.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 5,
									true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 100);
					{
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 2400
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// From here the base cost is 216000 and the cooldown is no shorter than 200,
				// except for the 1054000-cost branches at the end. At 阶段 1 and 转数 1 the divisor is
				// 1 and the full 216000 is due. 阶段 3 and 转数 2 give 2^11 * 2 * 3 / 96 = 128, so the
				// cost is 216000 / 128 = 1687.5, a fractional cost that the double arithmetic
				// keeps.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.SHUANG_LIN_YUE_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// ShangyueguyuerenEntity is built with base damage 50, ten times the
							// lowest tier.
							Projectile _entityToSpawn = initArrowProjectile(new ShangyueguyuerenEntity(VeldeniaModEntities.SHANGYUEGUYUEREN.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// Cooldown 200, twice that of the lower tiers.
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 200);
					{
						// Subtracts the 216000-based cost. The result is stored as a double, so
						// fractional costs such as 1687.5 carry over.
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 216000
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// YUE_DU_GU has the 216000 cost, damage 50 and cooldown 200, like the branch
				// above.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.YUE_DU_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// YueDu1Entity gets base damage 50.
							Projectile _entityToSpawn = initArrowProjectile(
									new YueDu1Entity(VeldeniaModEntities.YUE_DU_1.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 50,
									true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 200);
					{
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 216000
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// HUANG_JIN_YUE_GU uses the same tier, damage and cooldown; only its projectile
				// class differs.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.HUANG_JIN_YUE_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							Projectile _entityToSpawn = initArrowProjectile(new HuangjinyuetanshewuEntity(VeldeniaModEntities.HUANGJINYUETANSHEWU.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 200);
					{
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 216000
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// YUE_HEN_GU is matched by this branch and by the next one. When this branch
				// fires, it writes a cooldown of 200 before the next branch is evaluated.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.YUE_HEN_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							Projectile _entityToSpawn = initArrowProjectile(new Yuehenyueren2Entity(VeldeniaModEntities.YUEHENYUEREN_2.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 200);
					{
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 216000
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// Unlike the other branches, this one repeats the cooldown test inline. When the
				// branch above has just fired, that test reads the 200 it wrote.
				if (entity.getPersistentData().getDouble("\u86CA\u866B5CD") <= 0 && (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.YUE_HEN_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// Spawns the same Yuehenyueren2Entity with the same damage of 50 as
							// the branch above.
							Projectile _entityToSpawn = initArrowProjectile(new Yuehenyueren2Entity(VeldeniaModEntities.YUEHENYUEREN_2.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 200);
					{
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 216000
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// XIE_YUE_GU fires XuyuerenEntity with base damage 50, at the 216000 cost.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.XIE_YUE_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							Projectile _entityToSpawn = initArrowProjectile(
									new XuyuerenEntity(VeldeniaModEntities.XUYUEREN.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity,
									50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// Cooldown 200, shared with the other damage-50 branches of this tier.
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 200);
					{
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 216000
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// HUAN_YING_YUE_GU has the same cost and cooldown; its projectile class is
				// HuanYingYueren2Entity.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.HUAN_YING_YUE_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							Projectile _entityToSpawn = initArrowProjectile(new HuanYingYueren2Entity(VeldeniaModEntities.HUAN_YING_YUEREN_2.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 200);
					{
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 216000
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// JIAN_YING_GU doubles the cooldown to 400 and fires at speed 2 instead of 1.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.JIAN_YING_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// This is the only projectile built with the two-argument constructor,
							// so it gets no arrow stack from createArrowWeaponItemStack; its base
							// damage is 200.
							Projectile _entityToSpawn = initArrowProjectile(new JianYing1Entity(VeldeniaModEntities.JIAN_YING_1.get(), projectileLevel), entity, 200, true, false, false,
									AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							// Speed 2 sends this projectile twice as fast along the look direction
							// as the speed-1 shots.
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 400);
					{
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 216000
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.RONG_YAN_ZHA_LIE_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							Projectile _entityToSpawn = initArrowProjectile(
									new JianYing1Entity(VeldeniaModEntities.JIAN_YING_1.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
									entity, 150, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// A cooldown of 2000, twenty times that of the cheapest tiers. The gate at the
					// top of the loop holds back every Gu in slot 4 for that whole span, not only
					// this one.
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 2000);
					{
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 216000
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// XIE_KUANG_ZHEN_FENG_GU fires XieKuangZhenEntity with damage 100 and sets a 2000
				// cooldown.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.XIE_KUANG_ZHEN_FENG_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// Base damage 100 sits between the 50 and 200 values used elsewhere in
							// this tier.
							Projectile _entityToSpawn = initArrowProjectile(new XieKuangZhenEntity(VeldeniaModEntities.XIE_KUANG_ZHEN.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 100, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 2000);
					{
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 216000
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// LAN_NIAO_BING_GUAN_GU is the only branch that launches two projectiles and
				// writes a third persistent key. Both projectiles get base damage 0 and start from
				// the same eye point along the same look direction; they differ only in type and
				// speed.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							Projectile _entityToSpawn = initArrowProjectile(
									new Lanniao1Entity(VeldeniaModEntities.LANNIAO_1.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity,
									0, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							// Speed 10, five times the speed 2 of the fastest single shots
							// elsewhere in this method.
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 10, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					{
						// The second launch block runs its own side check, so both projectiles are
						// added only on the server.
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							Projectile _entityToSpawn = initArrowProjectile(
									new Lanniao3Entity(VeldeniaModEntities.LANNIAO_3.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity,
									0, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							// The second projectile travels the same line at speed 2, so it falls
							// behind the speed-10 one right away.
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					{
						// Mth.nextInt returns an integer from 1 to 99999999 inclusive, drawn from
						// a fresh RandomSource. It is stored as a double under its own key, which
						// nothing else in this method reads.
						double _setval = Mth.nextInt(RandomSource.create(), 1, 99999999);
						entity.getPersistentData().putDouble("\u5224\u5B9A", _setval);
					}
					// Cooldown 2000, written after both projectiles and the random value.
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 2000);
					{
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 216000
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// DAO_GUANG_GU fires DaoGuang1Entity with damage 200 at speed 2 and has the only
				// 1000 cooldown.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.DAO_GUANG_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// DaoGuang1Entity is built with base damage 200.
							Projectile _entityToSpawn = initArrowProjectile(
									new DaoGuang1Entity(VeldeniaModEntities.DAO_GUANG_1.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity,
									200, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 1000);
					{
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 216000
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// ZHA_LEI_GU fires ZheLei1Entity with damage 200 at speed 2 and sets a 2000
				// cooldown.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.ZHA_LEI_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							Projectile _entityToSpawn = initArrowProjectile(
									new ZheLei1Entity(VeldeniaModEntities.ZHE_LEI_1.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 200,
									true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// Cooldown 2000, the same as the other long-cooldown branches of the 216000
					// tier.
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 2000);
					{
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 216000
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// GUIJIAOGU pairs a base damage of 50 with speed 2 and the 2000 cooldown.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.GUIJIAOGU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 216000 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// GuijiaotanshewuEntity is built with base damage 50.
							Projectile _entityToSpawn = initArrowProjectile(new GuijiaotanshewuEntity(VeldeniaModEntities.GUIJIAOTANSHEWU.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 50, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 2000);
					{
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 216000
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// The last two branches use the highest base cost, 1054000. 阶段 1 and 转数 2 give 2^9
				// * 2 * 3 / 96 = 32, so the cost is 1054000 / 32 = 32937.5. At 阶段 1 and 转数 1 the
				// divisor is 1 and the full 1054000 is due.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.SHUANG_JIAN_GU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 1054000 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							// ShuanJianEntity carries base damage 300 and, like the rest of the
							// higher tiers, launches at speed 2.
							Projectile _entityToSpawn = initArrowProjectile(
									new ShuanJianEntity(VeldeniaModEntities.SHUAN_JIAN.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity,
									300, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// Sets the shortest cooldown in this method, 20, even though the branch is in
					// the highest cost tier.
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 20);
					{
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 1054000
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
				// YUEYINGGU is in the highest cost tier, with base damage 600, the largest here,
				// and speed 2.
				if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv ? inv.getStackInSlot(4)
						: ItemStack.EMPTY).copy()
						.getItem() == VeldeniaModItems.YUEYINGGU.get()
						&& entity.getPersistentData().getDouble("\u771F\u5143") >= 1054000 / (Math.pow(2,
								entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)
								* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96)
						&& entityiterator == (entity instanceof Mob _mob ? _mob.getTarget() : null) && ((entity instanceof Mob _mob ? _mob.getTarget() : null).getX()
								- entity.getX() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getX() - entity.getX() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getY() - entity.getY() <= -5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() >= 5
								|| (entity instanceof Mob _mob ? _mob.getTarget() : null).getZ() - entity.getZ() <= -5)) {
					{
						Entity _shootFrom = entity;
						Level projectileLevel = _shootFrom.level();
						if (!projectileLevel.isClientSide()) {
							Projectile _entityToSpawn = initArrowProjectile(new Yueyingguyueren2Entity(VeldeniaModEntities.YUEYINGGUYUEREN_2.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 600, true, false, false, AbstractArrow.Pickup.DISALLOWED);
							_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
							_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					}
					// Cooldown 150 is the last cooldown write in a pass; any later pass of the
					// loop sees it and skips every branch.
					entity.getPersistentData().putDouble("\u86CA\u866b5CD", 150);
					{
						// Deducts the 1054000-based cost, matching the value checked at this
						// branch's gate.
						entity.getPersistentData().putDouble("\u771F\u5143", entity.getPersistentData().getDouble("\u771F\u5143") - 1054000
								/ (Math.pow(2, (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u9636\u6BB5") + (entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 4)))
										* entity.getPersistentData().getDouble("\u91CE\u5916\u86CA\u5E08\u8F6C\u6570") * 3 * 1 / 96));
					}
				}
			}
		}
	}

	/**
	 * Applies the common settings to a newly built projectile and returns the same instance, so
	 * callers can call setPos and shoot on the result. The return type is AbstractArrow, which the
	 * callers store as Projectile.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean particles,
			AbstractArrow.Pickup pickup) {
		// Setting the owner records the caster as the shooter of the projectile.
		entityToSpawn.setOwner(shooter);
		// Base damage comes straight from the caller: 0 for the two Lanniao projectiles, up to 600
		// for YUEYINGGU.
		entityToSpawn.setBaseDamage(damage);
		// Every call in this class passes silent = true, so this branch runs for every projectile
		// built here.
		if (silent) {
			entityToSpawn.setSilent(true);
		}
		// igniteForSeconds(100) would set the projectile burning; every call here passes fire =
		// false.
		if (fire) {
			entityToSpawn.igniteForSeconds(100);
		}
		// The crit flag stays off, because every call here passes particles = false.
		if (particles) {
			entityToSpawn.setCritArrow(true);
		}
		// pickup is a public field. Every caller passes DISALLOWED, so none of these projectiles
		// can be picked up after landing.
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}

	private static ItemStack createArrowWeaponItemStack(Level level, int knockback, byte piercing) {
		ItemStack weapon = new ItemStack(Items.ARROW);
		// The enchantment is looked up through the level's registry access. lookupOrThrow and
		// getOrThrow throw an exception, rather than return null, if the registry or the entry is
		// missing.
		if (knockback > 0)
			weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.KNOCKBACK), knockback);
		// A piercing of 0, which every call here passes, skips this lookup entirely.
		if (piercing > 0)
			weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PIERCING), piercing);
		// The stack returned is a new arrow stack built by this call.
		return weapon;
	}
}

/*
 * Spawns soul items at an entity's position when a living entity dies while under the mod's
 * GUI_YAN or GGUIYAN effect. The death-event handler passes the dying entity and its coordinates
 * to the private execute, and the public overload reaches the same logic with a null event. For
 * non-players, two values are each checked against 0 through 5: the zhuanshu field of the entity's
 * attached variables and a zhuanshu number in its persistent NBT. Each match spawns one item of
 * the matching kind. For players, only the attached value is checked, and a match spawns a random
 * batch of that item.
 */
package net.veldenia.procedures;

import javax.annotation.Nullable;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

/**
 * The annotation registers the static handlers on the NeoForge event bus, so onEntityDeath
 * receives every LivingDeathEvent without manual registration.
 */
@EventBusSubscriber
public class GuiYanDangXiaoGuoJieShuProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		// Guards the later calls on the entity; when it is null nothing is dropped.
		if (event.getEntity() != null) {
			execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Reaches the same drop logic outside the death event and passes null for the event
		// argument.
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A non-living entity maps to health -1, so only a LivingEntity at exactly 0 health
		// passes. It must also have at least one of the two effects active.
		if ((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getHealth() : -1) == 0 && ((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.GUI_YAN))
				|| (entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.GGUIYAN)))) {
			if (!(entity instanceof Player)) {
				// These are six separate ifs rather than an else-if chain, but the value can equal
				// at most one of 0 through 5. So at most one item comes from this group, and any
				// other value, such as 6 or -1, drops nothing here.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 0) {
					// Spawning happens only on the server level; on a client-side level the branch
					// does nothing.
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.FANRENHUNPO.get()));
						// The 10-tick delay stops the item from being picked up the moment it
						// appears.
						entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(entityToSpawn);
					}
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.YIZHUANHUNPO.get()));
						entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(entityToSpawn);
					}
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.ERZHUANHUNPO.get()));
						entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(entityToSpawn);
					}
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.SANZHUNHUNPO.get()));
						entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(entityToSpawn);
					}
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.SIZHUANHUNPO.get()));
						entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(entityToSpawn);
					}
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.WUZHUANHUNPO.get()));
						entityToSpawn.setPickUpDelay(10);
						_level.addFreshEntity(entityToSpawn);
					}
				}
				{
					// NBT getDouble returns 0 when the key is absent, so an entity without a
					// stored zhuanshu still drops FANRENHUNPO here. Traced: an attached value of 0
					// and no NBT key gives two FANRENHUNPO, one from each group.
					CompoundTag _nbtTag = entity.getPersistentData();
					if (_nbtTag.getDouble("zhuanshu") == 0) {
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.FANRENHUNPO.get()));
							entityToSpawn.setPickUpDelay(10);
							_level.addFreshEntity(entityToSpawn);
						}
					}
				}
				{
					CompoundTag _nbtTag = entity.getPersistentData();
					if (_nbtTag.getDouble("zhuanshu") == 1) {
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.YIZHUANHUNPO.get()));
							entityToSpawn.setPickUpDelay(10);
							_level.addFreshEntity(entityToSpawn);
						}
					}
				}
				{
					CompoundTag _nbtTag = entity.getPersistentData();
					if (_nbtTag.getDouble("zhuanshu") == 2) {
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.ERZHUANHUNPO.get()));
							entityToSpawn.setPickUpDelay(10);
							_level.addFreshEntity(entityToSpawn);
						}
					}
				}
				{
					CompoundTag _nbtTag = entity.getPersistentData();
					if (_nbtTag.getDouble("zhuanshu") == 3) {
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.SANZHUNHUNPO.get()));
							entityToSpawn.setPickUpDelay(10);
							_level.addFreshEntity(entityToSpawn);
						}
					}
				}
				{
					CompoundTag _nbtTag = entity.getPersistentData();
					if (_nbtTag.getDouble("zhuanshu") == 4) {
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.SIZHUANHUNPO.get()));
							entityToSpawn.setPickUpDelay(10);
							_level.addFreshEntity(entityToSpawn);
						}
					}
				}
				{
					CompoundTag _nbtTag = entity.getPersistentData();
					if (_nbtTag.getDouble("zhuanshu") == 5) {
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.WUZHUANHUNPO.get()));
							entityToSpawn.setPickUpDelay(10);
							_level.addFreshEntity(entityToSpawn);
						}
					}
				}
			} else {
				// For players, the persistent NBT value is not consulted; only the attached
				// zhuanshu selects the item kind.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 0) {
					// The bound is drawn once from Mth.nextInt(5, 15 inclusive), so one match drops
					// between 5 and 15 items, each count equally likely.
					for (int index0 = 0, bound0 = Mth.nextInt(RandomSource.create(), 5, 15); index0 < bound0; index0++) {
						// The level check sits inside the loop, so on a non-server level the loop
						// still counts through its bound but spawns nothing.
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.FANRENHUNPO.get()));
							entityToSpawn.setPickUpDelay(10);
							_level.addFreshEntity(entityToSpawn);
						}
					}
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
					// Each branch builds a fresh RandomSource for its own count, so nothing is
					// shared with the world's random state.
					for (int index1 = 0, bound1 = Mth.nextInt(RandomSource.create(), 5, 15); index1 < bound1; index1++) {
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.YIZHUANHUNPO.get()));
							entityToSpawn.setPickUpDelay(10);
							_level.addFreshEntity(entityToSpawn);
						}
					}
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
					for (int index2 = 0, bound2 = Mth.nextInt(RandomSource.create(), 5, 15); index2 < bound2; index2++) {
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.ERZHUANHUNPO.get()));
							entityToSpawn.setPickUpDelay(10);
							_level.addFreshEntity(entityToSpawn);
						}
					}
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
					for (int index3 = 0, bound3 = Mth.nextInt(RandomSource.create(), 5, 15); index3 < bound3; index3++) {
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.SANZHUNHUNPO.get()));
							entityToSpawn.setPickUpDelay(10);
							_level.addFreshEntity(entityToSpawn);
						}
					}
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
					for (int index4 = 0, bound4 = Mth.nextInt(RandomSource.create(), 5, 15); index4 < bound4; index4++) {
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.SIZHUANHUNPO.get()));
							entityToSpawn.setPickUpDelay(10);
							_level.addFreshEntity(entityToSpawn);
						}
					}
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
					for (int index5 = 0, bound5 = Mth.nextInt(RandomSource.create(), 5, 15); index5 < bound5; index5++) {
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(VeldeniaModItems.WUZHUANHUNPO.get()));
							entityToSpawn.setPickUpDelay(10);
							_level.addFreshEntity(entityToSpawn);
						}
					}
				}
			}
		}
	}
}

package net.veldenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Host;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.veldenia.entity.YueRen1Entity;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Gu masters use the Gu of their item handler slots on their target: wild masters through GuXiu1–5, town masters through GuShiGuChong1. */
@Timeout(120)
class GuMasterJobsTest {
	static Host host;
	static final EquipmentSlot[] HANDS_THEN_ARMOUR = {EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND, EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD};

	@BeforeAll
	static void start() throws Exception {
		host = Host.current() != null ? Host.current() : Host.start();
	}

	/**
	 * Workaround until the stand-in registers NeoForge's own item handler of a living entity (its hands, then its armour):
	 * registered here only for a type that has none.
	 */
	private static IItemHandlerModifiable slots(Entity master) {
		RegisterCapabilitiesEvent event = new RegisterCapabilitiesEvent();
		if (!event.isEntityRegistered(Capabilities.ItemHandler.ENTITY, master.getType()))
			event.registerEntity(Capabilities.ItemHandler.ENTITY, (EntityType<Entity>) master.getType(), (e, side) -> e instanceof LivingEntity living ? new IItemHandlerModifiable() {
				public int getSlots() {
					return 6;
				}

				public ItemStack getStackInSlot(int slot) {
					return slot < 6 ? living.getItemBySlot(HANDS_THEN_ARMOUR[slot]) : ItemStack.EMPTY;
				}

				public void setStackInSlot(int slot, ItemStack stack) {
					living.setItemSlot(HANDS_THEN_ARMOUR[slot], stack);
				}

				public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
					return stack;
				}

				public ItemStack extractItem(int slot, int amount, boolean simulate) {
					return ItemStack.EMPTY;
				}

				public int getSlotLimit(int slot) {
					return 1;
				}

				public boolean isItemValid(int slot, ItemStack stack) {
					return true;
				}
			} : null);
		return (IItemHandlerModifiable) master.getCapability(Capabilities.ItemHandler.ENTITY, null);
	}

	private static List<Entity> near(Entity at) {
		return host.player.level().getEntitiesOfClass(Entity.class, new AABB(at.position(), at.position()).inflate(4), e -> e != host.player);
	}

	/** Each wild master's tick fires its slot-0 Gu (Yue Guang Gu: a moon blade) at its target 8 blocks away, and not without a target. */
	@Test
	void aWildGuMasterFiresItsSlotGuAtItsTarget() {
		for (String id : new String[] {"veldenia:nan_gu_xiu_1", "veldenia:nv_gu_xiu_1", "veldenia:beiyuannanguxiu_1", "veldenia:donghainangushi_2"}) {
			Mob master = (Mob) host.summon(id, host.player.getX() + 8, host.player.getY(), host.player.getZ());
			try {
				slots(master).setStackInSlot(0, new ItemStack(VeldeniaModItems.YUE_GUANG_GU.get()));
				host.tick(1);
				assertEquals(0, near(master).stream().filter(e -> e instanceof YueRen1Entity).count(), id);
				master.setTarget(host.player);
				host.tick(1);
				assertEquals(1, near(master).stream().filter(e -> e instanceof YueRen1Entity).count(), id);
				assertEquals(100, master.getPersistentData().getDouble("蛊虫1CD"), id);
			} finally {
				near(master).forEach(Entity::discard);
			}
		}
	}

	/** A town master (Maomin) with a target takes the Gu of its ready slot 1 in hand and uses it: Hua Shi Gu's original use procedure gives it its effect. */
	@Test
	void aTownGuMasterTakesItsSlotGuInHandAndUsesIt() {
		Mob master = (Mob) host.summon("veldenia:maomin", host.player.getX() + 8, host.player.getY(), host.player.getZ());
		try {
			slots(master).setStackInSlot(1, new ItemStack(VeldeniaModItems.HUA_SHI_GU.get()));
			master.getPersistentData().putDouble("蛊虫1CD", 100);
			master.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = 100000000;
			master.setTarget(host.player);
			host.tick(1);
			assertEquals(VeldeniaModItems.HUA_SHI_GU.get(), master.getMainHandItem().getItem());
			assertTrue(master.hasEffect(VeldeniaModMobEffects.HUA_SHI_GU_1));
		} finally {
			master.discard();
		}
	}

	/** Nan Gu Xiu rolls its rank when it spawns, and on its tick takes the Gu of its ready slot 1 in hand and uses it on its target. */
	@Test
	void nanGuXiuRollsItsRankOnSpawnAndUsesItsSlotGuOnItsTick() {
		Mob master = (Mob) host.summon("veldenia:nan_gu_xiu", host.player.getX() + 8, host.player.getY(), host.player.getZ());
		try {
			assertTrue(master.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 1);
			slots(master).setStackInSlot(1, new ItemStack(VeldeniaModItems.HUA_SHI_GU.get()));
			master.getPersistentData().putDouble("蛊虫1CD", 100);
			master.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = 100000000;
			master.setTarget(host.player);
			host.tick(1);
			assertTrue(master.hasEffect(VeldeniaModMobEffects.HUA_SHI_GU_1));
		} finally {
			master.discard();
		}
	}
}

package net.veldenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import host.Host;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.veldenia.entity.YueRen1Entity;
import net.veldenia.entity.Yuehenyueren2Entity;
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

	@BeforeAll
	static void start() throws Exception {
		host = StartedHost.get();
	}

	private static IItemHandlerModifiable slots(Entity master) {
		return (IItemHandlerModifiable) master.getCapability(Capabilities.ItemHandler.ENTITY, null);
	}

	private static List<Entity> near(Entity at) {
		return host.player.level().getEntitiesOfClass(Entity.class, new AABB(at.position(), at.position()).inflate(4), e -> e != host.player);
	}

	private static List<Projectile> shots(Entity master) {
		return host.player.level().getEntitiesOfClass(Projectile.class, new AABB(master.position(), master.position()).inflate(256), e -> e.getOwner() == master);
	}

	/** Each wild master's tick fires its slot-0 Gu (Yue Guang Gu: a moon blade) at its target 8 blocks away, and not without a target. */
	@Test
	void aWildGuMasterFiresItsSlotGuAtItsTarget() {
		for (String id : new String[] {"veldenia:nan_gu_xiu_1", "veldenia:nv_gu_xiu_1", "veldenia:beiyuannanguxiu_1", "veldenia:donghainangushi_2", "veldenia:ximonangushi_2", "veldenia:zhongzhounanguxiu_1"}) {
			Mob master = (Mob) host.summon(id, host.player.getX() + 8, host.player.getY(), host.player.getZ());
			try {
				for (int i = 1; i < 5; i++)
					slots(master).setStackInSlot(i, ItemStack.EMPTY);
				slots(master).setStackInSlot(0, new ItemStack(VeldeniaModItems.YUE_GUANG_GU.get()));
				host.tick(1);
				assertEquals(0, near(master).stream().filter(e -> e instanceof YueRen1Entity).count(), id);
				assertTrue(host.target(master));
				host.tick(1);
				assertEquals(1, near(master).stream().filter(e -> e instanceof YueRen1Entity).count(), id);
				assertEquals(100, master.getPersistentData().getDouble("蛊虫1CD"), id);
			} finally {
				near(master).forEach(Entity::discard);
			}
		}
	}

	/** A wild master with Yue Hen Gu in slot 0 fires it once a shot: one moon blade, one cooldown, one charge. */
	@Test
	void aWildGuMasterFiresYueHenGuOnce() {
		Mob master = (Mob) host.summon("veldenia:nan_gu_xiu_1", host.player.getX() + 8, host.player.getY(), host.player.getZ());
		try {
			for (int i = 1; i < 5; i++)
				slots(master).setStackInSlot(i, ItemStack.EMPTY);
			slots(master).setStackInSlot(0, new ItemStack(VeldeniaModItems.YUE_HEN_GU.get()));
			master.getPersistentData().putDouble("真元", 1e12);
			assertTrue(host.target(master));
			host.tick(1);
			assertEquals(1, shots(master).stream().filter(e -> e instanceof Yuehenyueren2Entity).count());
		} finally {
			shots(master).forEach(Entity::discard);
			master.discard();
		}
	}

	/** A wild master spawns with the Gu of its rank's tags (yewaigushiguchongN: the Gu GuXiu1–5 fire, of rank N): slot 2 holds one a rank below its own (rank 1: its own) and fires it at its target. */
	@Test
	void aWildGuMasterSpawnsWithGuOfItsRankAndFiresThem() {
		Mob master = (Mob) host.summon("veldenia:beiyuannanguxiu_1", host.player.getX() + 8, host.player.getY(), host.player.getZ());
		try {
			double rank = master.getPersistentData().getDouble("野外蛊师转数");
			ItemStack gu = slots(master).getStackInSlot(2);
			assertTrue(gu.is(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong" + (int) Math.max(1, rank - 1)))), gu + " at rank " + rank);
			master.getPersistentData().putDouble("真元", 1000000);
			assertTrue(host.target(master));
			host.tick(1);
			assertTrue(master.getPersistentData().getDouble("蛊虫3CD") > 0, gu + " did not fire");
		} finally {
			shots(master).forEach(Entity::discard);
			master.discard();
		}
	}

	/** A wild master's tick counts its slot cooldowns down, 1 a tick and not while silenced (CHENMO), so its slot fires again once the cooldown has run out. */
	@Test
	void aWildGuMasterFiresItsSlotAgainWhenItsCooldownRunsOut() {
		Mob master = (Mob) host.summon("veldenia:nv_gu_xiu_1", host.player.getX() + 8, host.player.getY(), host.player.getZ());
		try {
			for (int i = 1; i < 5; i++)
				slots(master).setStackInSlot(i, ItemStack.EMPTY);
			slots(master).setStackInSlot(0, new ItemStack(VeldeniaModItems.YUE_GUANG_GU.get()));
			assertTrue(host.target(master));
			host.tick(1);
			master.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 100));
			host.tick(10);
			assertEquals(100, master.getPersistentData().getDouble("蛊虫1CD"));
			master.removeEffect(VeldeniaModMobEffects.CHENMO);
			host.tick(99);
			assertEquals(1, shots(master).size());
			host.tick(1);
			assertEquals(2, shots(master).size());
		} finally {
			shots(master).forEach(Entity::discard);
			master.discard();
		}
	}

	/** Each slot's cast (GuXiu1–5) lowers the 真元 its check reads, that the spawn set: a master whose 真元 covers one Yue Guang Gu cast fires it once, not again once its cooldown is over. */
	@Test
	void aWildGuMasterStopsCastingWhenItsZhenyuanRunsOut() {
		for (int slot = 0; slot < 5; slot++) {
			Mob master = (Mob) host.summon("veldenia:nan_gu_xiu_1", host.player.getX() + 8, host.player.getY(), host.player.getZ());
			try {
				for (int i = 0; i < 5; i++)
					slots(master).setStackInSlot(i, i == slot ? new ItemStack(VeldeniaModItems.YUE_GUANG_GU.get()) : ItemStack.EMPTY);
				master.getPersistentData().putDouble("野外蛊师阶段", 1);
				master.getPersistentData().putDouble("野外蛊师转数", 1);
				master.getPersistentData().putDouble("真元", 50);
				assertTrue(host.target(master));
				host.tick(1);
				assertEquals(1, shots(master).size(), "slot " + slot);
				assertEquals(0, master.getPersistentData().getDouble("真元"), "slot " + slot);
				master.getPersistentData().putDouble("蛊虫" + (slot + 1) + "CD", 0);
				host.tick(1);
				assertEquals(1, shots(master).size(), "slot " + slot);
			} finally {
				shots(master).forEach(Entity::discard);
				master.discard();
			}
		}
	}

	/** A town master (Maomin) with a target takes the Gu of its ready slot 1 in hand and uses it through that Gu's own use procedure: Hua Shi Gu gives it HUA_SHI_GU_1, Yin Lin Gu YINLIGUYAOSHUI, Xue Hu Gu XUEHEGU. */
	@Test
	void aTownGuMasterTakesItsSlotGuInHandAndUsesIt() {
		Map<Item, Holder<MobEffect>> cases = Map.of(VeldeniaModItems.HUA_SHI_GU.get(), VeldeniaModMobEffects.HUA_SHI_GU_1, VeldeniaModItems.YIN_LIN_GU.get(), VeldeniaModMobEffects.YINLIGUYAOSHUI,
				VeldeniaModItems.XUEHUGU.get(), VeldeniaModMobEffects.XUEHEGU);
		cases.forEach((gu, effect) -> {
			Mob master = (Mob) host.summon("veldenia:maomin", host.player.getX() + 8, host.player.getY(), host.player.getZ());
			try {
				slots(master).setStackInSlot(1, new ItemStack(gu));
				master.getPersistentData().putDouble("蛊虫1CD", 100);
				// Xue Hu Gu halves its health, and a heal Gu (its empty slot 4) could then take the hand in the same tick
				master.getPersistentData().putDouble("治疗蛊虫CD", 100);
				master.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = 100000000;
				assertTrue(host.target(master));
				host.tick(1);
				assertEquals(gu, master.getMainHandItem().getItem());
				assertTrue(master.hasEffect(effect), gu + ": " + master.getActiveEffects());
			} finally {
				master.discard();
			}
		});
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

	/** Nv Gu Xiu 1 spawns at the full health of the max health its rank rolled (rank 2 and up: 30 and more, above the type's 20). */
	@Test
	void nvGuXiu1SpawnsAtTheFullHealthOfItsRank() {
		for (int i = 0; i < 3; i++) {
			LivingEntity master = (LivingEntity) host.summon("veldenia:nv_gu_xiu_1", host.player.getX() + 40, host.player.getY(), host.player.getZ() + 4 * i);
			try {
				assertEquals(master.getMaxHealth(), master.getHealth(), master.getPersistentData().getString("转数"));
			} finally {
				master.discard();
			}
		}
	}
}

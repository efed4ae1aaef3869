package net.veldenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Host;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.phys.AABB;
import net.veldenia.entity.Qidaojianqi21Entity;
import net.veldenia.entity.XiaoBingLinShaEntity;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.veldenia.procedures.NuDao11Procedure;
import net.veldenia.procedures.NuDaoGui10Procedure;
import net.veldenia.procedures.NuDaoGui1Procedure;
import net.veldenia.procedures.NuDaoGui2Procedure;
import net.veldenia.procedures.NuDaoGui3Procedure;
import net.veldenia.procedures.NuDaoGui4Procedure;
import net.veldenia.procedures.NuDaoGui5Procedure;
import net.veldenia.procedures.NuDaoGui6Procedure;
import net.veldenia.procedures.NuDaoGui7Procedure;
import net.veldenia.procedures.NuDaoGui8Procedure;
import net.veldenia.procedures.NuDaoGui9Procedure;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Veldenia's entities joined to their procedures: an NPC's spawn, hurt and death, and a killer move's projectile hitting a mob. */
@Timeout(120)
class EntityJobsTest {
	static Host host;

	@BeforeAll
	static void start() throws Exception {
		host = StartedHost.get();
	}

	private static VeldeniaModVariables.PlayerVariables vars() {
		return host.player.getData(VeldeniaModVariables.PLAYER_VARIABLES);
	}

	/** Far from the player, so an NPC's area attacks reach nothing of the other tests. */
	private static Entity summonAway(String id) {
		return host.summon(id, host.player.getX() + 40, host.player.getY(), host.player.getZ());
	}

	private static List<Entity> near(Entity at) {
		return host.player.level().getEntitiesOfClass(Entity.class, new AABB(at.position(), at.position()).inflate(3), e -> e != host.player);
	}

	@AfterEach
	void clean() {
		host.player.getInventory().clearContent();
		host.player.getCooldowns().removeCooldown(VeldeniaModItems.QILIUCHANRAO_2.get());
		VeldeniaModVariables.PlayerVariables v = vars();
		v.zhuanshu = 0;
		v.zhenyuan = 0;
		v.daji = 0;
		v.liupai_qidao = 0;
		v.markSyncDirty();
		host.tick(1);
	}

	/** Summoning the NPC runs its first-spawn procedure: rank, silence and 真元 are set. */
	@Test
	void summoningAnNpcRunsItsSpawnProcedure() {
		Entity npc = summonAway("veldenia:renwunpc_11_b");
		try {
			assertEquals("五转", npc.getPersistentData().getString("转数"));
			assertTrue(((LivingEntity) npc).hasEffect(VeldeniaModMobEffects.CHENMO));
			assertTrue(npc.getPersistentData().getDouble("真元") >= 900);
		} finally {
			npc.discard();
		}
	}

	/** The player's attack runs the NPC's hurt procedure (its taunt counter moves); its death drops the loot of its death procedure. */
	@Test
	void hurtingAndKillingAnNpcRunItsProcedures() {
		Entity npc = summonAway("veldenia:renwunpc_11_b");
		host.attack(npc);
		assertNotEquals(0, npc.getPersistentData().getDouble("说话CD"));
		((LivingEntity) npc).kill();
		assertTrue(npc.isRemoved());
		List<Entity> drops = near(npc);
		assertTrue(drops.stream().anyMatch(e -> e instanceof ItemEntity i && i.getItem().is(VeldeniaModItems.XINZANG.get())));
		drops.forEach(Entity::discard);
	}

	/** Qi Liu Chan Rao loaded with 二转剑气: the first slash sends a sword-qi projectile 10 ticks later, and its hit runs the hit procedure's damage. */
	@Test
	void killerMoveProjectileHitsAMobAndRunsItsHitProcedure() {
		VeldeniaModVariables.PlayerVariables v = vars();
		v.zhuanshu = 1;
		v.zhenyuan = 10000;
		v.markSyncDirty();
		ItemStack move = new ItemStack(VeldeniaModItems.QILIUCHANRAO_2.get());
		CompoundTag data = new CompoundTag();
		data.putString("乎蛊内蛊材", "二转剑气");
		data.putDouble("乎蛊内蛊材数量", 3);
		move.set(DataComponents.CUSTOM_DATA, CustomData.of(data));
		host.player.getInventory().add(move);
		host.player.setYRot(0);
		host.player.setXRot(0);
		// straight ahead (+z), 6 blocks away, on the projectile's line
		LivingEntity target = (LivingEntity) host.summon("veldenia:beiyuannvguxiu_1", host.player.getX(), host.player.getY(), host.player.getZ() + 6);
		try {
			target.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000);
			target.setHealth(1000);
			host.useItem();
			assertEquals(1, v.daji);
			host.tick(14);
			assertTrue(host.player.level().getAllEntities().stream().noneMatch(e -> e instanceof Qidaojianqi21Entity && !e.isRemoved()));
			// the arrow's own hit deals 0 (base damage 0); only the hit procedure's 气道 damage lowers the health
			assertTrue(target.getHealth() < 1000, "health " + target.getHealth());
		} finally {
			target.discard();
		}
	}

	/** Switching Meng Yan Shi's form on (zhongzu 0; cost 2.434E7 at zhuanshu 1, jieduan 1) while a helmet is worn: the form's helmet takes the head slot and the worn one goes to the inventory. */
	@Test
	void switchingMengYanShiOnKeepsTheWornHelmet() {
		VeldeniaModVariables.PlayerVariables v = vars();
		double jieduan = v.jieduan;
		v.zhongzu = 0;
		v.zhuanshu = 1;
		v.jieduan = 1;
		v.zhenyuan = 3e7;
		v.markSyncDirty();
		host.player.getInventory().armor.set(3, new ItemStack(Items.TURTLE_HELMET));
		host.player.getInventory().add(new ItemStack(VeldeniaModItems.MENGYANSHI.get()));
		try {
			host.useItem();
			assertTrue(host.player.getInventory().armor.get(3).is(VeldeniaModItems.MENGYANSHIIDLE_HELMET.get()));
			assertTrue(host.player.getInventory().items.stream().anyMatch(s -> s.is(Items.TURTLE_HELMET)));
		} finally {
			host.player.removeEffect(VeldeniaModMobEffects.MENGYANSHIBUFF);
			v.zhongzu = 0;
			v.jieduan = jieduan;
			v.markSyncDirty();
			host.player.getCooldowns().removeCooldown(VeldeniaModItems.MENGYANSHI.get());
		}
	}

	/** A Bing Lin Sha beside the player: NuDao11 stores it in slot 1 as 27, and every slot's builder (NuDaoGui1-10) shows 27 as its young, Xiao Bing Lin Sha. */
	@Test
	void eachNuDaoSlotShowsTheYoungOfBingLinSha() {
		VeldeniaModVariables.PlayerVariables v = vars();
		Entity beast = host.summon("veldenia:bing_lin_sha", host.player.getX(), host.player.getY(), host.player.getZ());
		try {
			NuDao11Procedure.execute(host.player.level(), host.player.getX(), host.player.getY(), host.player.getZ(), host.player);
			assertEquals(27, v.nudaolanwei_1_1);
			v.nudaolanwei_2_1 = v.nudaolanwei_3_1 = v.nudaolanwei_4_1 = v.nudaolanwei_5_1 = v.nudaolanwei_6_1 = 27;
			v.nudaolanwei_7_1 = v.nudaolanwei_8_1 = v.nudaolanwei_9_1 = v.nudaolanwei_10_1 = 27;
			Entity p = host.player;
			List<Entity> shown = List.of(NuDaoGui1Procedure.execute(p.level(), p), NuDaoGui2Procedure.execute(p.level(), p), NuDaoGui3Procedure.execute(p.level(), p), NuDaoGui4Procedure.execute(p.level(), p),
					NuDaoGui5Procedure.execute(p.level(), p), NuDaoGui6Procedure.execute(p.level(), p), NuDaoGui7Procedure.execute(p.level(), p), NuDaoGui8Procedure.execute(p.level(), p),
					NuDaoGui9Procedure.execute(p.level(), p), NuDaoGui10Procedure.execute(p.level(), p));
			assertTrue(shown.stream().allMatch(e -> e instanceof XiaoBingLinShaEntity), shown.toString());
		} finally {
			beast.discard();
			v.nudaolanwei_1 = 0;
			v.nudaolanwei_1_1 = v.nudaolanwei_2_1 = v.nudaolanwei_3_1 = v.nudaolanwei_4_1 = v.nudaolanwei_5_1 = 0;
			v.nudaolanwei_6_1 = v.nudaolanwei_7_1 = v.nudaolanwei_8_1 = v.nudaolanwei_9_1 = v.nudaolanwei_10_1 = 0;
		}
	}
}

/*
 * Right-clicks Gu items as the shared test player and checks what each use procedure did: 真元
 * spent, item wear, cooldowns, entities spawned near the player, the player's movement and
 * scoreboard scores. Most tests first set the rank and 真元 through rankOne, put one item in the
 * main hand with host.give, then call host.useItem. The server player outlives each test, so
 * clean() resets what a use leaves behind. Objectives made by score() are not removed; tests that
 * read them reset their own values.
 */
package net.veldenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.veldenia.entity.Huozhua1Entity;
import net.veldenia.entity.JianfengEntity;
import net.veldenia.entity.KuangfengshitiEntity;
import net.veldenia.entity.TengyunEntity;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Gu right-clicked through the host stand-in: each runs its use procedure. */
@Timeout(60)
class GuUseJobsTest {
	static Host host;
	static ServerPlayer player;

	@BeforeAll
	static void start() throws Exception {
		host = StartedHost.get();
		player = host.player;
	}

	/**
	 * Runs after every test because the player, its cooldowns and the world are shared by all
	 * tests of the class.
	 */
	@AfterEach
	void clean() {
		player.getInventory().clearContent();
		player.removeAllEffects();
		// Cooldowns are kept per item on the player, so without these a later test using the same
		// Gu would find it still cooling down.
		player.getCooldowns().removeCooldown(VeldeniaModItems.HUA_SHI_GU.get());
		player.getCooldowns().removeCooldown(VeldeniaModItems.HUO_ZHUA_GU.get());
		player.getCooldowns().removeCooldown(VeldeniaModItems.KUANGFENGGU.get());
		player.getCooldowns().removeCooldown(VeldeniaModItems.YUJIANGGU.get());
		player.getCooldowns().removeCooldown(VeldeniaModItems.TENGYUNGU.get());
		// Dropping the attachment makes the next vars() call start from its default values.
		player.removeData(VeldeniaModVariables.PLAYER_VARIABLES.get());
		// Leftover shots and effect entities would otherwise be counted by the next test's near()
		// calls.
		near(Huozhua1Entity.class).forEach(Entity::discard);
		near(KuangfengshitiEntity.class).forEach(Entity::discard);
		near(JianfengEntity.class).forEach(Entity::discard);
		near(TengyunEntity.class).forEach(Entity::discard);
	}

	/**
	 * The live attachment, not a copy: writes through it change the player's data at once.
	 */
	static VeldeniaModVariables.PlayerVariables vars() {
		return player.getData(VeldeniaModVariables.PLAYER_VARIABLES);
	}

	/** jieduan 1, zhuanshu 1: every cost is its base. */
	static void rankOne(double zhenyuan) {
		vars().jieduan = 1;
		vars().zhuanshu = 1;
		vars().zhenyuan = zhenyuan;
	}

	/** The player's entry of the objective, which is made when missing. */
	static ScoreAccess score(String name) {
		Scoreboard board = player.level().getScoreboard();
		if (board.getObjective(name) == null)
			board.addObjective(name, ObjectiveCriteria.DUMMY, Component.literal(name), ObjectiveCriteria.RenderType.INTEGER, true, null);
		// Keyed by the player's scoreboard name, so the value set here is the one the use
		// procedure reads for this player.
		return board.getOrCreatePlayerScore(ScoreHolder.forNameOnly(player.getScoreboardName()), board.getObjective(name));
	}

	static <T extends Entity> List<T> near(Class<T> type) {
		// A box reaching 8 blocks from the player on each axis; the filter accepts every entity of
		// the type.
		return player.level().getEntitiesOfClass(type, new AABB(player.position(), player.position()).inflate(8), e -> true);
	}

	@Test
	void guRunsItsUseProcedure() {
		rankOne(1000);
		assertTrue(host.give("veldenia:hua_shi_gu", 1));
		host.useItem();
		// HuaShiGuDang: cost 150 at jieduan 1, zhuanshu 1, 10 wear, HUA_SHI_GU_1 on the user
		assertEquals(850, vars().zhenyuan, 1e-6);
		// The Gu stays in the main hand after use, so its wear is read there.
		assertEquals(10, player.getMainHandItem().getDamageValue());
		assertTrue(player.hasEffect(VeldeniaModMobEffects.HUA_SHI_GU_1));
	}

	@Test
	void guFiresItsProjectileAndSpendsZhenyuan() {
		rankOne(300_000);
		assertTrue(host.give("veldenia:huo_zhua_gu", 1));
		host.useItem();
		// rank 3 as RONG_YAN_ZHA_LIE_GU in GuXiu1-5: cost 216000, cooldown 2000
		List<Huozhua1Entity> shots = near(Huozhua1Entity.class);
		assertEquals(1, shots.size());
		assertEquals(player, shots.get(0).getOwner());
		// 300000 minus the 216000 cost leaves 84000.
		assertEquals(84_000, vars().zhenyuan, 1e-6);
		assertTrue(player.getCooldowns().isOnCooldown(VeldeniaModItems.HUO_ZHUA_GU.get()));
	}

	@Test
	void guWithTooLittleZhenyuanFiresNothing() {
		// One below the 216000 cost, so the check refuses: no shot, nothing spent and no wear.
		rankOne(215_999);
		assertTrue(host.give("veldenia:huo_zhua_gu", 1));
		host.useItem();
		assertTrue(near(Huozhua1Entity.class).isEmpty());
		assertEquals(215_999, vars().zhenyuan, 1e-6);
		assertEquals(0, player.getMainHandItem().getDamageValue());
	}

	@Test
	void guSpawnsItsEffectEntityOwnedByTheUser() {
		rankOne(20_000);
		assertTrue(host.give("veldenia:kuangfenggu", 1));
		host.useItem();
		// rank 3 as Nianfengzhangu: cost 10800; the wind entity spares its 特效主人
		List<KuangfengshitiEntity> winds = near(KuangfengshitiEntity.class);
		assertEquals(1, winds.size());
		assertEquals(player.getDisplayName().getString(), winds.get(0).getPersistentData().getString("特效主人"));
		// 20000 minus the 10800 cost leaves 9200.
		assertEquals(9_200, vars().zhenyuan, 1e-6);
	}

	@Test
	void repairWithTheLastOffhandItemDoesNotAlsoActivate() {
		rankOne(10_000);
		assertTrue(host.give("veldenia:bei_jia_gu", 1));
		// Worn to 20 so the repair shows: 20 minus 8 leaves 12.
		player.getMainHandItem().setDamageValue(20);
		player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.TURTLE_SCUTE));
		host.useItem();
		// BeiJiaGuDang: the one scute is eaten and repairs 8; no cost, no chestplate
		assertTrue(player.getOffhandItem().isEmpty());
		assertEquals(12, player.getMainHandItem().getDamageValue());
		assertEquals(10_000, vars().zhenyuan, 1e-6);
		assertTrue(player.getItemBySlot(EquipmentSlot.CHEST).isEmpty());
	}

	@Test
	void anchorRefusedBelowItsCharge() {
		// One below the 250 charge of setting an anchor.
		rankOne(249);
		assertTrue(host.give("veldenia:yizhuanyumaogu", 1));
		// Sneaking picks the anchor action; it is released at once so later uses are not taken as
		// sneaking.
		player.setShiftKeyDown(true);
		host.useItem();
		player.setShiftKeyDown(false);
		// Yizhuanyumaogu: setting an anchor costs 250 at jieduan 1, zhuanshu 1
		assertEquals(249, vars().zhenyuan, 1e-6);
		assertEquals(0, player.getMainHandItem().getDamageValue());
	}

	@Test
	void flowerRainLeavesTheBlocksAboveInPlace() {
		rankOne(60_000);
		// One block off on x and z and 5 above the player, inside the grid the flowers fall from.
		BlockPos roof = BlockPos.containing(player.getX() + 1, player.getY() + 5, player.getZ() + 1);
		player.level().setBlock(roof, Blocks.STONE.defaultBlockState(), 3);
		assertTrue(host.give("veldenia:shui_sheng_hua_gu", 1));
		host.useItem();
		// ShuiShengHuaGu: cost 54000; its grid 5 above drops falling flowers only into empty cells
		assertEquals(6_000, vars().zhenyuan, 1e-6);
		assertEquals(Blocks.STONE, player.level().getBlockState(roof).getBlock());
		// Removes the stone and any falling flowers so other tests start without them.
		player.level().setBlock(roof, Blocks.AIR.defaultBlockState(), 3);
		player.level().getEntitiesOfClass(FallingBlockEntity.class, new AABB(roof).inflate(32), e -> true).forEach(Entity::discard);
	}

	@Test
	void jumpGuMoveTheUserOnceAlongItsLook() {
		rankOne(10_000_000);
		vars().daohen_yudao = 5; // Nuoyigu spends 5
		Vec3 start = player.position();
		// Yaw -90 faces +x; pitch -30 tilts the look 30 degrees up, so look is about (0.866, 0.5,
		// 0).
		player.setYRot(-90);
		player.setXRot(-30); // 30° up, towards +x
		Vec3 look = player.getLookAngle();
		// GuangHongGu: 25 along the look and up by its vertical part; Pokonggu, Nuoyigu, Shuoyugu: 50, 150, 30 along its level part, onto air
		for (Object[] jump : new Object[][] { { "veldenia:guang_hong_gu", 25, look.y }, { "veldenia:pokonggu", 50, 0.0 }, { "veldenia:nuoyigu", 150, 0.0 }, { "veldenia:shuoyugu", 30, 0.0 } }) {
			Vec3 from = player.position();
			player.getInventory().clearContent();
			assertTrue(host.give((String) jump[0], 1));
			host.useItem();
			// Each jump starts where the last one ended: GuangHongGu moves x by 25 × 0.866 ≈ 21.65
			// and y by 0.5, then Pokonggu moves x by 50 × 0.866 ≈ 43.3 with y unchanged.
			assertEquals(from.x + look.x * (int) jump[1], player.getX(), 1e-4, (String) jump[0]);
			assertEquals(from.y + (double) jump[2], player.getY(), 1e-4, (String) jump[0]);
			// The look has almost no z part at this yaw, so z must not change.
			assertEquals(from.z, player.getZ(), 1e-4, (String) jump[0]);
		}
		player.setXRot(0);
		player.setYRot(0);
		// Puts the player back where the test began, since the four jumps moved it well over 200
		// blocks along x.
		player.teleportTo(start.x, start.y, start.z);
	}

	@Test
	void everyTenthStrengthGainOfJingLiGuAddsOneGjl() {
		rankOne(1000);
		// 19 uses so far, so this use is the 20th.
		score("jlg").set(19);
		score("斤力蛊").set(9); // nine gains so far
		score("gjl").set(0);
		assertTrue(host.give("veldenia:jing_li_gu", 1));
		host.useItem();
		// Read before the reset below, since these objectives outlive the test.
		int gjl = score("gjl").get();
		score("斤力蛊").set(0);
		score("gjl").set(0);
		// JingLiGuDang: the 20th use pays 100 for the tenth gain of 0.1 gjl
		assertEquals(900, vars().zhenyuan, 1e-6);
		assertEquals(1, gjl);
	}

	@Test
	void theLastGuOfAStackLeavesItsCooldownOnTheOtherCopies() {
		// Yujianggu and Tengyungu use themselves up: cost 153600 and 1536000 at jieduan 1, zhuanshu 1
		for (Object[] gu : new Object[][] { { "veldenia:yujianggu", VeldeniaModItems.YUJIANGGU.get(), 153_600.0 }, { "veldenia:tengyungu", VeldeniaModItems.TENGYUNGU.get(), 1_536_000.0 } }) {
			// An empty inventory lets host.give place the copy in the main hand.
			player.getInventory().clearContent();
			rankOne(10_000_000);
			assertTrue(host.give((String) gu[0], 1));
			// The one copy is used up, leaving its cooldown on the item type.
			host.useItem();
			assertTrue(host.give((String) gu[0], 1));
			host.useItem();
			// the second copy waits out the first one's cooldown
			assertTrue(player.getCooldowns().isOnCooldown((Item) gu[1]), (String) gu[0]);
			// The second copy was refused, so it is still in hand and only one cost was paid:
			// 10000000 − 153600 = 9846400, and 10000000 − 1536000 = 8464000.
			assertEquals(1, player.getMainHandItem().getCount(), (String) gu[0]);
			assertEquals(10_000_000 - (double) gu[2], vars().zhenyuan, 1e-6, (String) gu[0]);
		}
	}
}

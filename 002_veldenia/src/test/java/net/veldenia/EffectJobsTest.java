package net.veldenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import host.Host;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Veldenia effects on the player: start, tick and end procedures, run by the host's effect handling. */
@Timeout(60)
class EffectJobsTest {
	static Host host;

	@BeforeAll
	static void start() throws Exception {
		host = StartedHost.get();
	}

	@AfterEach
	void clean() {
		host.player.removeAllEffects();
		host.player.setNoGravity(false);
	}

	private VeldeniaModVariables.PlayerVariables vars() {
		return host.player.getData(VeldeniaModVariables.PLAYER_VARIABLES);
	}

	/** Shengchengchushiyiji: its start turns the player's gravity off; its end, run out through the expiry dispatcher, turns it back on. */
	@Test
	void startAndEndProceduresRunWhenEffectIsAppliedAndRunsOut() {
		host.player.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHENGCHENGCHUSHIYIJI, 5, 0));
		assertTrue(host.player.isNoGravity());
		host.tick(10);
		assertFalse(host.player.hasEffect(VeldeniaModMobEffects.SHENGCHENGCHUSHIYIJI));
		assertFalse(host.player.isNoGravity());
	}

	/** Chixinjinwengu at level one (amplifier 0): its start and end keep the gjl score, neither zeroes it. */
	@Test
	void chixinjinwenguAtLevelOneKeepsGjl() {
		host.command("/gjl @s 5");
		Scoreboard board = host.player.level().getScoreboard();
		ScoreHolder holder = ScoreHolder.forNameOnly(host.player.getScoreboardName());
		host.player.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHIXINJINWENGU, 5, 0));
		int during = board.getOrCreatePlayerScore(holder, board.getObjective("gjl")).get();
		host.tick(10);
		int after = board.getOrCreatePlayerScore(holder, board.getObjective("gjl")).get();
		host.command("/gjl @s 0");
		assertFalse(host.player.hasEffect(VeldeniaModMobEffects.CHIXINJINWENGU));
		assertEquals(5, during);
		assertEquals(5, after);
	}

	/** Niantouhuifu: every tick of the effect restores mind power (niantou). */
	@Test
	void tickProcedureRunsEveryTick() {
		vars().niantou = 0;
		host.player.addEffect(new MobEffectInstance(VeldeniaModMobEffects.NIANTOUHUIFU, 100, 0));
		host.tick(4);
		assertTrue(vars().niantou > 0.15, "niantou " + vars().niantou);
		vars().niantou = 0;
	}

	/** JiuChongJinLianZhenYuan: its start raises jieduan only from 1 up, so at jieduan 0 its end must not lower it below 0. */
	@Test
	void stageEffectAtJieduanZeroLeavesJieduanAtZero() {
		double jieduan = vars().jieduan;
		vars().jieduan = 0;
		host.player.addEffect(new MobEffectInstance(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN, 5, 0));
		host.tick(10);
		assertFalse(host.player.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN));
		assertEquals(0, vars().jieduan, 1e-9);
		vars().jieduan = jieduan;
	}

	/** Yanchibuff: a chestplate worn while the wings' buff runs goes back to the inventory when the wings take the chest slot. */
	@Test
	void wingsPutTheWornChestplateBack() {
		vars().jingli = 100;
		host.player.getInventory().armor.set(2, new ItemStack(Items.LEATHER_CHESTPLATE));
		host.player.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YANCHIBUFF, 40, 0));
		host.tick(1);
		boolean returned = host.player.getInventory().contains(new ItemStack(Items.LEATHER_CHESTPLATE));
		host.player.getInventory().clearContent();
		assertTrue(returned);
	}

	/** ZangFuRunXue6: once the five gu have been used again (their sy scores set), the effect ends at that cost alone, without the run-out ending's kill. */
	@Test
	void zangFuRunXueEndedByTheFiveGuDoesNotAlsoKill() {
		Scoreboard board = host.player.level().getScoreboard();
		List<Objective> scores = new ArrayList<>();
		for (String name : new String[] {"\u91d1\u80ba\u86casy", "\u6728\u809d\u86casy", "\u6c34\u80be\u86casy", "\u706b\u5fc3\u86casy", "\u571f\u813e\u86casy"}) {
			Objective score = board.getObjective(name) != null ? board.getObjective(name) : board.addObjective(name, ObjectiveCriteria.DUMMY, Component.literal(name), ObjectiveCriteria.RenderType.INTEGER, true, null);
			board.getOrCreatePlayerScore(ScoreHolder.forNameOnly(host.player.getScoreboardName()), score).set(1);
			scores.add(score);
		}
		double zhuanshu = vars().zhuanshu;
		host.player.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZANG_FU_RUN_XUE_6, 12000, 60));
		host.tick(1);
		scores.forEach(board::removeObjective);
		boolean alive = host.player.isAlive();
		double spent = zhuanshu - vars().zhuanshu;
		host.player.getAttribute(Attributes.ARMOR).setBaseValue(0);
		host.player.getAttribute(Attributes.ARMOR_TOUGHNESS).setBaseValue(0);
		vars().zhuanshu = zhuanshu;
		assertFalse(host.player.hasEffect(VeldeniaModMobEffects.ZANG_FU_RUN_XUE_6));
		assertTrue(alive);
		assertEquals(1, spent, 1e-9);
	}

	/** Suijia: while it lasts the armor is the base less the amplifier, however many ticks it runs; when it runs out the armor is whole again. */
	@Test
	void suijiaTakesItsAmplifierOffTheArmorWhileItLastsAndGivesItBack() {
		host.player.getAttribute(Attributes.ARMOR).setBaseValue(10);
		host.player.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA, 5, 2));
		host.tick(3);
		double during = host.player.getAttribute(Attributes.ARMOR).getValue();
		host.tick(10);
		double after = host.player.getAttribute(Attributes.ARMOR).getValue();
		double base = host.player.getAttribute(Attributes.ARMOR).getBaseValue();
		host.player.getAttribute(Attributes.ARMOR).setBaseValue(0);
		assertFalse(host.player.hasEffect(VeldeniaModMobEffects.SUIJIA));
		assertEquals(8, during, 1e-9);
		assertEquals(10, after, 1e-9);
		assertEquals(10, base, 1e-9);
	}
}

/*
 * Checks the player's start, from login through a first death and respawn, and the ruins built
 * when Shengchengchushiyiji runs out. The first test posts PlayerLoggedInEvent itself on a
 * stripped player. Its finally block always respawns, so later tests get a live shared player
 * again. The second test captures System.out while the effect ends and looks for the printed
 * structure line.
 */
package net.veldenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.veldenia.client.gui.UiwuyuchushendianxuanzeScreen;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The player's start: its own loops (ADDKE_1 → KE1, ADDKE_5 → KE3) and the birthplace menu, from login and respawn; the initial
 * ruins (初始遗迹) that the Shengchengchushiyiji effect builds when it runs out.
 */
@Timeout(60)
class PlayerStatsJobsTest {
	static Host host;

	@BeforeAll
	static void start() throws Exception {
		host = StartedHost.get();
	}

	private static VeldeniaModVariables.PlayerVariables vars() {
		return host.player.getData(VeldeniaModVariables.PLAYER_VARIABLES);
	}

	/**
	 * A new player, as login finds it (no variables, no effects): login starts its loops and opens the birthplace menu; its
	 * shouyuan 0 kills it on its first loop, and that death gives it the start values. Respawned, the menu opens again and its
	 * button 0 (中洲) sets di_yu to 1 and sends it to veldenia:zhongzhou; its loops run on: shouyuan_miao moves on, and with a
	 * kongqiao (乙等: zuida_zhenyuan 800-990, rank 1, as the aperture panel gives) KE1 regenerates zhenyuan. With di_yu set, a
	 * respawn opens no menu.
	 */
	@Test
	void newPlayerDiesOnItsFirstLoopThenItsLoopsRunAndTheBirthplaceMenuOpensUntilChosen() {
		host.respawn(); // an earlier test may have left the shared player dead
		// a new player has no effects (none of them ends here: the loops' ends would run KE1 and KE3) and no variables
		host.player.getActiveEffectsMap().clear();
		host.player.removeData(VeldeniaModVariables.PLAYER_VARIABLES.get());
		// Posting the login event by hand runs the login handlers on the bare player, as a real
		// login would.
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(host.player));
		try {
			assertInstanceOf(UiwuyuchushendianxuanzeScreen.class, host.client.screen);
			// 40 ticks give the first loop time to find shouyuan 0 and kill the player.
			host.tick(40);
			assertTrue(host.player.isDeadOrDying());
			assertTrue(host.respawn());
			assertEquals(100, vars().shouyuan);
			assertInstanceOf(UiwuyuchushendianxuanzeScreen.class, host.client.screen);
			assertTrue(host.click(0));
			assertEquals(1, vars().di_yu);
			assertEquals("veldenia:zhongzhou", host.player.level().dimension().location().toString());
			VeldeniaModVariables.PlayerVariables v = vars();
			// zhuanshu and jieduan 1, kongqiao 2 and zuida_zhenyuan 900, inside the 800-990 range,
			// give KE1 a pool to regenerate into.
			v.zhuanshu = v.jieduan = 1;
			v.kongqiao = 2;
			v.zuida_zhenyuan = 900;
			double miao = v.shouyuan_miao;
			host.tick(200);
			assertTrue(host.player.isAlive());
			assertTrue(v.shouyuan_miao > miao, "shouyuan_miao " + miao + " -> " + v.shouyuan_miao);
			assertTrue(v.zhenyuan > 0, "zhenyuan " + v.zhenyuan);
			v.shouyuan = 0; // this death gives back the start values, as StartedHost leaves the shared player
			host.player.kill();
			assertTrue(host.respawn());
			assertNull(host.client.screen);
		} finally {
			// If the test stops after the teleport, a live player is still in zhongzhou; killing
			// it lets the respawn below bring it back.
			if (host.player.isAlive() && host.player.level().dimension() != Level.OVERWORLD)
				host.player.kill();
			host.respawn();
		}
	}

	/** Shengchengchushiyiji running out builds the ruins' 30 templates around where it ended, column e (the last batch) 37 west, 5 down. */
	@Test
	void initialRuinsEffectBuildsTheRuinsWhereItEnds() {
		// The expected origin of template e_6: 37 west, 5 down and 64 south of the player, since
		// +Z is south.
		BlockPos e6 = BlockPos.containing(host.player.getX() - 37, host.player.getY() - 5, host.player.getZ() + 64);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Structure placements are printed to stdout; autoflush writes each printed line into out
		// at once.
		System.setOut(new PrintStream(out, true));
		try {
			// A two-tick duration makes the effect run out inside the ten ticks that follow.
			host.player.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHENGCHENGCHUSHIYIJI, 2, 0));
			host.tick(10);
		} finally {
			System.setOut(old);
			host.player.removeAllEffects();
			host.player.setNoGravity(false);
		}
		// The whole captured output goes into the failure message.
		assertTrue(out.toString().contains("structure veldenia:chushiyiji_e_6 at " + e6.getX() + "," + e6.getY() + "," + e6.getZ()), out.toString());
	}
}

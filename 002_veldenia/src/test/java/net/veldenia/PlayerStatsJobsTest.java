package net.veldenia;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.veldenia.init.VeldeniaModMobEffects;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The player's start: the initial ruins (初始遗迹) that the Shengchengchushiyiji effect builds when it runs out. */
@Timeout(60)
class PlayerStatsJobsTest {
	static Host host;

	@BeforeAll
	static void start() throws Exception {
		host = StartedHost.get();
	}

	/** Shengchengchushiyiji running out builds the ruins' 30 templates around where it ended, column e (the last batch) 37 west, 5 down. */
	@Test
	void initialRuinsEffectBuildsTheRuinsWhereItEnds() {
		BlockPos e6 = BlockPos.containing(host.player.getX() - 37, host.player.getY() - 5, host.player.getZ() + 64);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			host.player.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHENGCHENGCHUSHIYIJI, 2, 0));
			host.tick(10);
		} finally {
			System.setOut(old);
			host.player.removeAllEffects();
			host.player.setNoGravity(false);
		}
		assertTrue(out.toString().contains("structure veldenia:chushiyiji_e_6 at " + e6.getX() + "," + e6.getY() + "," + e6.getZ()), out.toString());
	}
}

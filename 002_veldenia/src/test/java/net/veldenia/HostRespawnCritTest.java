/*
 * Checks two things the host does besides ticking. One is respawn: a dead server player is
 * replaced, part of its variables is carried over, and they are synced to the client. The other is
 * attack, where each hit posts the crit event so a held weapon's procedure runs. Both tests use
 * the shared StartedHost player and undo what they change: the first removes the variables from
 * the new server and client players, and the second discards the holder and resets absorption,
 * position and fall state.
 */
package net.veldenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The host's respawn (the clone and respawn handlers of the player variables) and its critical hits (Xie Ning Jian's crit procedure). */
@Timeout(60)
class HostRespawnCritTest {
	static Host host;

	@BeforeAll
	static void start() throws Exception {
		host = StartedHost.get();
	}

	/**
	 * Alive, nothing respawns. Dead, a new player takes over: what the death handler (JingJieBaoCun) leaves is carried over by
	 * the clone handler and sent to the client's new player by the respawn handler; with shouyuan left the cultivation is kept,
	 * yali (kongqiao 1) is reset; effects (the death's silence, CHENMO_2) and persistent data start anew.
	 */
	@Test
	void respawnAfterDeathKeepsWhatTheCloneHandlerCopies() {
		ServerPlayer old = host.player;
		VeldeniaModVariables.PlayerVariables v = old.getData(VeldeniaModVariables.PLAYER_VARIABLES);
		v.liupai_yudao = 7;
		v.shouyuan = 50;
		v.kongqiao = 1;
		v.yali = 30;
		old.getPersistentData().putDouble("test_mark", 1);
		// respawn reports false while the player is alive, so it only does anything after the
		// kill.
		assertFalse(host.respawn());
		old.kill();
		assertTrue(host.respawn());
		ServerPlayer now = host.player;
		assertNotSame(old, now);
		VeldeniaModVariables.PlayerVariables kept = now.getData(VeldeniaModVariables.PLAYER_VARIABLES);
		assertEquals(7, kept.liupai_yudao);
		assertEquals(50, kept.shouyuan);
		// yali goes from 30 to 0 even though the other cultivation values survive.
		assertEquals(0, kept.yali);
		assertEquals(7, host.client.player.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao);
		assertEquals(now.getMaxHealth(), now.getHealth());
		assertTrue(old.hasEffect(VeldeniaModMobEffects.CHENMO_2) && !now.hasEffect(VeldeniaModMobEffects.CHENMO_2));
		assertFalse(now.getPersistentData().contains("test_mark"));
		// The new player's variables are dropped on both sides, so later tests start from fresh
		// values.
		now.removeData(VeldeniaModVariables.PLAYER_VARIABLES.get());
		host.client.player.removeData(VeldeniaModVariables.PLAYER_VARIABLES.get());
	}

	/**
	 * CriticalHitEvent comes with every attack, as the host posts it, so Xie Ning Jian's procedure strikes back (600) at whoever
	 * hits its holder, plain or critical; a hit while falling through the air is critical and deals 1.5 times the damage.
	 */
	@Test
	void everyAttackPostsTheCritEventAndAFallingOneIsCritical() {
		ServerPlayer p = host.player;
		double x = p.getX(), y = p.getY(), z = p.getZ();
		LivingEntity holder = (LivingEntity) host.summon("veldenia:tu_lang", x + 2, y, z);
		holder.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(VeldeniaModItems.XIE_NING_JIAN.get()));
		// A large absorption pool soaks each 600 strike-back and keeps the player alive: 10,000
		// drops to 9,400 and then to 8,800.
		p.setAbsorptionAmount(10_000);
		try {
			host.attack(holder);
			// From 19 to 17.5: the plain hit takes 1, the falling one 1.5.
			assertEquals(19, holder.getHealth(), 1e-6);
			assertEquals(9_400, p.getAbsorptionAmount(), 1e-3);
			// Clears the hurt cooldown on both, so the second hit and its strike-back land right
			// away.
			holder.invulnerableTime = p.invulnerableTime = 0;
			// Up three blocks, then down to one above the start, so the player is falling through
			// the air when the crit is checked.
			host.movePlayer(x, y + 3, z);
			host.movePlayer(x, y + 1, z);
			host.attack(holder);
			assertEquals(17.5, holder.getHealth(), 1e-6);
			assertEquals(8_800, p.getAbsorptionAmount(), 1e-3);
		} finally {
			holder.discard();
			p.setAbsorptionAmount(0);
			host.movePlayer(x, y, z);
			p.setOnGround(true);
			p.fallDistance = 0;
		}
	}
}

/*
 * Returns the one shared Host, started only when Host.current() gives null, after two passes that
 * each kill the player if it is alive with shouyuan at or below 0 and then respawn it. Callers
 * read host.player only after this returns.
 */
package net.veldenia;

import host.Host;
import net.minecraft.server.level.ServerPlayer;
import net.veldenia.network.VeldeniaModVariables;

/**
 * The shared host, its player past its first loop: a new player's shouyuan is 0, which KE1 treats as death, and that death
 * (JingJieBaoCun) gives it the start values. Tests that tick take the player as a respawn leaves it.
 */
final class StartedHost {
	static Host get() throws Exception {
		Host host = Host.current() != null ? Host.current() : Host.start();
		// a player whose variables a test removed after its death respawns with shouyuan 0: it dies and respawns once more
		for (int i = 0; i < 2; i++) {
			ServerPlayer player = host.player;
			if (player.isAlive() && player.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan <= 0)
				player.kill();
			host.respawn();
		}
		return host;
	}
}

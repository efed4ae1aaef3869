/*
 * Checks the screen opened by pressing P: it must list the client player's liupai tags ordered by
 * value, force the menu background blur to 0 while open, and put the previous blur back on close.
 * Text draw calls are taken from the host's recorded draw lines and compared as plain strings.
 */
package net.evvetec.liupaireader.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import host.Host;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The P key's screen, opened by the key mapping the mod registers, drawn through the host's GuiGraphics. */
class LiupaiScreenTest {
	static Host host;

	@BeforeAll
	static void start() throws Exception {
		host = Host.current() != null ? Host.current() : Host.start();
	}

	@Test
	void drawsEntriesByValueAndRestoresBlurOnClose() {
		host.client.player.getPersistentData().putInt("liupai_yudao", 3);
		host.client.player.getPersistentData().putDouble("liupai_daodao", 7.25);
		host.client.player.getPersistentData().putInt("liupai_andao", 3);
		host.client.player.getPersistentData().putString("liupai_x", "n");
		// A nonzero blur of 5 lets the test tell the forced 0 while open apart from the exact
		// value restored on close.
		host.client.options.menuBackgroundBlurriness().set(5);

		host.pressKey(GLFW.GLFW_KEY_P);
		assertInstanceOf(LiupaiScreen.class, host.client.screen);
		assertEquals(0, host.client.options.menuBackgroundBlurriness().get());
		// Each recorded text line is the word text, another field, then the drawn string; cutting
		// after the first space past index 5 keeps only the string.
		List<String> texts = host.drawScreen().stream().filter(l -> l.startsWith("text ")).map(l -> l.substring(l.indexOf(' ', 5) + 1)).toList();
		// highest value first, ties by name, non-numeric as 0
		assertEquals(List.of("§6◆ 流派熟練度 ◆", "刀道：7.25", "宇道：3", "暗道：3", "liupai_x：n"), texts);

		host.closeScreen();
		assertNull(host.client.screen);
		assertEquals(5, host.client.options.menuBackgroundBlurriness().get());
		// Emptied by hand because the Host, and with it this player, is shared with other test
		// classes.
		host.client.player.getPersistentData().getAllKeys().clear();
	}
}

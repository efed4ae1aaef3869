// The start of the host stand-in: starts the host with every mod on the classpath and reads typed lines.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.lwjgl.glfw.GLFW;

/**
 * Starts the host, then reads standard input one line at a time: blank lines and lines starting
 * with # are skipped, a line starting with / goes to the host as a command, and any other line is
 * split on whitespace and answered by one Host call. A RuntimeException from a line, such as a bad
 * number or a missing word, is printed and reading goes on. Quit or the end of input stops the
 * loop.
 */
public final class Main {
	private static final String HELP = "lines: /command | key <P or GLFW code> | give <item id> [count] | use | useon <x y z> | place <block id> <x y z> | summon <entity id> <x y z> [spawn type]"
			+ " | interact <entity n> | attack <entity n> | target <entity n> | move <x y z> | sneak [on|off] | respawn | slot <0-8> | tick [n] | screen | click <n> | slotclick <slot> [button] [pickup|quick_move] | close | hud | nbt | quit";

	private Main() {
	}

	public static void main(String[] args) throws Exception {
		Host host = Host.start();
		System.out.println("[host] ready; " + HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			line = line.strip();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			System.out.println("> " + line);
			try {
				// Read before the line runs, so the notice prints only when that line killed the
				// player.
				boolean alive = !host.player.isDeadOrDying();
				if (!run(host, line))
					break;
				if (alive && host.player.isDeadOrDying())
					System.out.println("[host] the player died; `respawn` respawns it");
			} catch (RuntimeException e) {
				System.out.println("[host] error: " + e);
			}
		}
	}

	private static boolean run(Host host, String line) throws Exception {
		if (line.startsWith("/")) {
			host.command(line);
			return true;
		}
		String[] words = line.split("\\s+");
		switch (words[0]) {
			case "key" -> {
				if (!host.pressKey(keyCode(words[1])))
					System.out.println("[host] no key mapping on " + words[1]);
			}
			case "give" -> System.out.println(host.give(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1) ? "[host] given" : "[host] no such item or no room: " + words[1]);
			case "use" -> System.out.println("[host] use: " + host.useItem().getResult());
			case "useon" -> System.out.println("[host] use on block: " + host.useOnBlock(pos(words, 1)));
			case "place" -> System.out.println(host.placeBlock(words[1], pos(words, 2)) ? "[host] placed" : "[host] no such block: " + words[1]);
			case "summon" -> {
				net.minecraft.world.entity.Entity e = host.summon(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
						words.length > 5 ? net.minecraft.world.entity.MobSpawnType.valueOf(words[5].toUpperCase(Locale.ROOT)) : net.minecraft.world.entity.MobSpawnType.COMMAND);
				System.out.println(e == null ? "[host] no such entity: " + words[1] : "[host] summoned entity " + e.getId() + ": " + e);
			}
			case "interact", "attack" -> {
				net.minecraft.world.entity.Entity e = host.entity(Integer.parseInt(words[1]));
				if (e == null)
					System.out.println("[host] no entity " + words[1]);
				else if (words[0].equals("attack")) {
					host.attack(e);
					if (e instanceof net.minecraft.world.entity.LivingEntity living)
						System.out.println("[host] attack: its health is " + living.getHealth());
				} else
					System.out.println("[host] interact: " + host.interactEntity(e));
			}
			case "target" -> {
				net.minecraft.world.entity.Entity e = host.entity(Integer.parseInt(words[1]));
				System.out.println(e == null ? "[host] no entity " + words[1] : host.target(e) ? "[host] entity " + words[1] + " targets the player" : "[host] entity " + words[1] + " is no mob");
			}
			case "move" -> host.movePlayer(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
			case "sneak" -> host.player.setShiftKeyDown(words.length < 2 || !words[1].equals("off"));
			case "respawn" -> System.out.println(host.respawn() ? "[host] respawned: " + host.player : "[host] the player is alive; nothing to respawn");
			case "slot" -> {
				if (!host.selectSlot(Integer.parseInt(words[1])))
					System.out.println("[host] no hotbar slot " + words[1]);
			}
			case "slotclick" -> host.clickSlot(Integer.parseInt(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 0,
					words.length > 3 ? net.minecraft.world.inventory.ClickType.valueOf(words[3].toUpperCase(Locale.ROOT)) : net.minecraft.world.inventory.ClickType.PICKUP);
			case "tick" -> host.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
			case "screen" -> {
				System.out.println("[screen] " + (host.client.screen == null ? "none" : host.client.screen.getClass().getSimpleName()));
				host.drawScreen().forEach(l -> System.out.println("  " + l));
			}
			case "click" -> {
				if (!host.click(Integer.parseInt(words[1])))
					System.out.println("[host] no widget " + words[1] + " on the open screen");
			}
			case "close" -> host.closeScreen();
			case "hud" -> {
				System.out.println("[hud]");
				host.drawHud().forEach(l -> System.out.println("  " + l));
			}
			case "nbt" -> System.out.println(host.savedNbt());
			case "quit" -> {
				return false;
			}
			default -> System.out.println("[host] unknown line; " + HELP);
		}
		return true;
	}

	private static net.minecraft.core.BlockPos pos(String[] words, int from) {
		return new net.minecraft.core.BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	/** A key by its letter (P: GLFW gives a printable key its character's code), SPACE, or its GLFW code. */
	static int keyCode(String key) {
		if (key.length() == 1)
			return key.toUpperCase(Locale.ROOT).charAt(0);
		if (key.equalsIgnoreCase("SPACE"))
			return GLFW.GLFW_KEY_SPACE;
		return Integer.parseInt(key);
	}
}

// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): @s, @p, @a, @r, @e, @n (without options) or a player's name.
package net.minecraft.commands.arguments.selector;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class EntitySelector {
	private final String selector;

	public EntitySelector(String selector) {
		this.selector = selector;
	}

	public List<? extends Entity> findEntities(CommandSourceStack source) {
		List<Entity> out = new ArrayList<>();
		switch (selector) {
			case "@s" -> {
				if (source.getEntity() != null)
					out.add(source.getEntity());
			}
			case "@p" -> source.getLevel().players().stream().min((a, b) -> Double.compare(a.distanceToSqr(source.getPosition()), b.distanceToSqr(source.getPosition()))).ifPresent(out::add);
			case "@a" -> out.addAll(source.getServer().getPlayerList().getPlayers());
			case "@r" -> {
				List<? extends Entity> players = source.getServer().getPlayerList().getPlayers();
				if (!players.isEmpty())
					out.add(players.get(source.getLevel().getRandom().nextInt(players.size())));
			}
			case "@n" -> source.getLevel().getAllEntities().stream().filter(e -> !e.isRemoved()).min((a, b) -> Double.compare(a.distanceToSqr(source.getPosition()), b.distanceToSqr(source.getPosition()))).ifPresent(out::add);
			case "@e" -> {
				for (ServerLevel level : source.getServer().getAllLevels())
					out.addAll(level.getAllEntities());
			}
			// Names must match exactly, case included, and UUIDs are not taken; Minecraft matches
			// player names ignoring case and also accepts UUIDs.
			default -> source.getServer().getPlayerList().getPlayers().stream().filter(p -> p.getScoreboardName().equals(selector)).forEach(out::add);
		}
		return out;
	}
}

// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.commands.arguments;

import java.util.Collection;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntitySelector> {
	private static final SimpleCommandExceptionType NO_ENTITIES_FOUND = new SimpleCommandExceptionType(Component.literal("No entity was found"));
	private final boolean single;

	private EntityArgument(boolean single) {
		this.single = single;
	}

	public static EntityArgument entities() {
		return new EntityArgument(false);
	}

	public static EntityArgument entity() {
		return new EntityArgument(true);
	}

	@Override
	public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		while (reader.canRead() && reader.peek() != ' ')
			reader.skip();
		String selector = reader.getString().substring(start, reader.getCursor());
		if (selector.startsWith("@")) {
			// the selector types the host knows: @p, @a, @r, @s, @e, @n
			reader.setCursor(start + 1);
			if (selector.length() == 1)
				throw new CommandSyntaxException("Missing selector type", reader);
			// Only the second character is checked, so "@pq" passes here and bracketed options are
			// not parsed, unlike Minecraft's selector parser.
			if ("parsen".indexOf(selector.charAt(1)) < 0)
				throw new CommandSyntaxException("Unknown selector type '" + selector.substring(0, 2) + "'", reader);
			reader.setCursor(start + selector.length());
		}
		return new EntitySelector(selector);
	}

	public static Collection<? extends Entity> getEntities(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		Collection<? extends Entity> found = context.getArgument(name, EntitySelector.class).findEntities(context.getSource());
		if (found.isEmpty())
			throw NO_ENTITIES_FOUND.create();
		return found;
	}

	public static Entity getEntity(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		// Takes the first match even when several are found, and the single flag is never
		// consulted; Minecraft rejects more than one entity for entity().
		return getEntities(context, name).iterator().next();
	}
}

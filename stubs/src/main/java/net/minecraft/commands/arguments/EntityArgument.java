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
		return new EntitySelector(reader.getString().substring(start, reader.getCursor()));
	}

	public static Collection<? extends Entity> getEntities(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		Collection<? extends Entity> found = context.getArgument(name, EntitySelector.class).findEntities(context.getSource());
		if (found.isEmpty())
			throw NO_ENTITIES_FOUND.create();
		return found;
	}

	public static Entity getEntity(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return getEntities(context, name).iterator().next();
	}
}

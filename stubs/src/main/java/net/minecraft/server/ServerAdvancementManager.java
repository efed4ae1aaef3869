// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the advancements the mods ship; an id that none ships is absent.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, AdvancementHolder> advancements = new LinkedHashMap<>();

	public ServerAdvancementManager() {
		// Criteria are any key whose object opens with "trigger"; requirements and rewards are not
		// read, unlike Minecraft.
		Pattern criterion = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\\{\\s*\"trigger\"");
		host.DataFiles.list("advancement").forEach((id, json) -> {
			List<String> names = new ArrayList<>();
			Matcher m = criterion.matcher(json);
			while (m.find())
				names.add(m.group(1));
			advancements.put(id, new AdvancementHolder(id, names));
		});
	}

	@Nullable
	public AdvancementHolder get(ResourceLocation id) {
		return advancements.get(id);
	}
}

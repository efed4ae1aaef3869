// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.scores;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.numbers.NumberFormat;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Objective {
	private final Scoreboard scoreboard;
	private final String name;
	private final ObjectiveCriteria criteria;
	private Component displayName;
	private ObjectiveCriteria.RenderType renderType;

	/**
	 * displayAutoUpdate and numberFormat are dropped; the host keeps both.
	 */
	public Objective(Scoreboard scoreboard, String name, ObjectiveCriteria criteria, Component displayName, ObjectiveCriteria.RenderType renderType, boolean displayAutoUpdate, @Nullable NumberFormat numberFormat) {
		this.scoreboard = scoreboard;
		this.name = name;
		this.criteria = criteria;
		this.displayName = displayName;
		this.renderType = renderType;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public String getName() {
		return name;
	}

	public ObjectiveCriteria getCriteria() {
		return criteria;
	}

	public Component getDisplayName() {
		return displayName;
	}

	public void setDisplayName(Component displayName) {
		// Only the field changes; the host also tells its scoreboard that the objective changed.
		this.displayName = displayName;
	}

	public ObjectiveCriteria.RenderType getRenderType() {
		return renderType;
	}
}

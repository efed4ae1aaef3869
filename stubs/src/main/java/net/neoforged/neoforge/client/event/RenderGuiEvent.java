// Stand-in for NeoForge 21.1 (the host, not rebuilt): posted around the HUD's drawing, with the GuiGraphics that prints it.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class RenderGuiEvent extends Event {
	private final GuiGraphics guiGraphics;
	private final DeltaTracker partialTick;

	protected RenderGuiEvent(GuiGraphics guiGraphics, DeltaTracker partialTick) {
		this.guiGraphics = guiGraphics;
		this.partialTick = partialTick;
	}

	public GuiGraphics getGuiGraphics() {
		return guiGraphics;
	}

	public DeltaTracker getPartialTick() {
		return partialTick;
	}

	public static class Pre extends RenderGuiEvent implements ICancellableEvent {
		public Pre(GuiGraphics guiGraphics, DeltaTracker partialTick) {
			super(guiGraphics, partialTick);
		}
	}

	public static class Post extends RenderGuiEvent {
		public Post(GuiGraphics guiGraphics, DeltaTracker partialTick) {
			super(guiGraphics, partialTick);
		}
	}
}

// Stand-in for Pehkui (virtuoel.pehkui, not served by Maven Central): an entity's scale of one type.
package virtuoel.pehkui.api;

public class ScaleData {
	private float scale = 1;
	private float targetScale = 1;
	private boolean persistent;

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
		this.targetScale = scale;
	}

	public float getTargetScale() {
		return targetScale;
	}

	/** The scale moves to its target at once: there is no tweening. */
	public void setTargetScale(float targetScale) {
		this.targetScale = targetScale;
		this.scale = targetScale;
	}

	public void resetScale() {
		setScale(1);
	}

	public boolean getPersistence() {
		return persistent;
	}

	public void setPersistence(Boolean persistent) {
		this.persistent = persistent != null && persistent;
	}
}

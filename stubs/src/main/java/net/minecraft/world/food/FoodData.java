// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the numbers are kept; hunger does not drain.
package net.minecraft.world.food;

public class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5;

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public float getSaturationLevel() {
		return saturationLevel;
	}

	public void setSaturation(float saturation) {
		saturationLevel = saturation;
	}

	public void eat(int food, float saturationModifier) {
		foodLevel = Math.min(foodLevel + food, 20);
		saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2, foodLevel);
	}
}

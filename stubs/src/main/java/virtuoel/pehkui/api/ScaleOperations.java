// Stand-in for Pehkui (virtuoel.pehkui, not served by Maven Central).
package virtuoel.pehkui.api;

import java.util.function.DoubleBinaryOperator;

public class ScaleOperations {
	public static final DoubleBinaryOperator SET = (current, value) -> value;
	public static final DoubleBinaryOperator ADD = (current, value) -> current + value;
	public static final DoubleBinaryOperator MULTIPLY = (current, value) -> current * value;
}

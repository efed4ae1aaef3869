/*
 * Defines a no-argument execute hook whose body does nothing when called.
 */
package net.veldenia.procedures;

public class SiWeiJiuChong1DangXiaoGuoJieShuProcedure {
	public static void execute() {
	}
}

/*
 * Empty hook: calling execute takes no arguments and does nothing.
 */
package net.veldenia.procedures;

public class HuangLuoTianNiuGu1DangXiaoGuoJieShuProcedure {
	public static void execute() {
	}
}

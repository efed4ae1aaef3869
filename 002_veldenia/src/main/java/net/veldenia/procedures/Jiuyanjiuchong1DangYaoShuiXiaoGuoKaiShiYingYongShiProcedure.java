/*
 * Empty procedure: execute takes no arguments and has no effect.
 */
package net.veldenia.procedures;

public class Jiuyanjiuchong1DangYaoShuiXiaoGuoKaiShiYingYongShiProcedure {
	public static void execute() {
	}
}

/*
 * Empty procedure: calling execute reads nothing and changes nothing.
 */
package net.veldenia.procedures;

public class Jiuyanjiuchong1DangXiaoGuoJieShuProcedure {
	public static void execute() {
	}
}

/*
 * An empty procedure with no arguments; calling it has no effect.
 */
package net.veldenia.procedures;

public class LeixiaotanshewuDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute() {
	}
}

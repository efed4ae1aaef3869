/*
 * Declares a no-argument execute that does nothing and returns immediately.
 */
package net.veldenia.procedures;

public class QiXiangJiuChong1DangYaoShuiXiaoGuoKaiShiYingYongShiProcedure {
	public static void execute() {
	}
}

/*
 * Empty procedure: execute takes nothing and changes nothing.
 */
package net.veldenia.procedures;

public class PaiMaiZhengMingYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute() {
	}
}

/*
 * Declares eleven local doubles set to zero and returns without reading or changing any state.
 */
package net.veldenia.procedures;

public class FERFProcedure {
	public static void execute() {
		double CS = 0;
		double Bian_Chang = 0;
		double X = 0;
		double Y = 0;
		double Z = 0;
		double gao = 0;
		double kuan = 0;
		double chang = 0;
		double X_1 = 0;
		double Y_1 = 0;
		double Z_1 = 0;
	}
}

/*
 * Offers an execute entry point whose empty body does nothing.
 */
package net.veldenia.procedures;



public class ZiyanXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute() {
		// Nothing that this effect starts is known to undo here.
	}
}

/*
 * Has an empty body, so calling it changes no state.
 */
package net.veldenia.procedures;

public class YanWuChangGuiDangGaiGUIDaKaiShiMeiKeFaShengProcedure {

	public static void execute() {
	}
}

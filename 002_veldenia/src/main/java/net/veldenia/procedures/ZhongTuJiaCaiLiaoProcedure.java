/*
 * Holds an execute method that takes no arguments and does nothing.
 */
package net.veldenia.procedures;

public class ZhongTuJiaCaiLiaoProcedure {
	public static void execute() {
	}
}

/*
 * Handles a command that sets one per-player number: the string argument "daohen" picks which
 * field of the entity's PLAYER_VARIABLES attachment to overwrite, and the double argument "number"
 * gives the new value. Control runs straight down a chain of separate if blocks. Each block
 * re-reads "daohen" and compares it to one fixed key; on a match it fetches the attachment,
 * assigns the field and calls markSyncDirty. The 44 keys are all distinct, so at most one field
 * changes per call, and a key that matches none changes nothing. The Daohen…Procedure readers
 * below format several of these same fields for display.
 */
package net.veldenia.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

/**
 * Holds only the static execute method and keeps no state between calls, so each command run reads
 * and writes just the entity passed in.
 */
public class Daohen2Procedure {
	/**
	 * Takes the parsed command context plus a target entity passed separately, so the caller
	 * decides whose data changes. It returns nothing and this method sends no feedback, so an
	 * unmatched key passes without any message.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		// A null entity ends the call before any argument is read, so a missing target neither
		// throws nor touches data.
		if (entity == null)
			return;
		// Brigadier's getString throws if the command has no argument named "daohen". equals is
		// exact and case-sensitive, so "Yudao" or " yudao" match no branch. Because these are
		// separate ifs rather than else-if, every later test still runs after a match. While the
		// keys stay distinct that only repeats the lookups, but a duplicated key would make two
		// blocks write.
		if (StringArgumentType.getString(arguments, "daohen").equals("yudao")) {
			{
				// getData fetches the entity's PLAYER_VARIABLES attachment. The extra braces only
				// scope _vars, so every branch can reuse the name.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The parsed value is stored as is, with no clamping or rounding here. For
				// example, "daohen" = "yudao" with "number" = 12.5 stores 12.5 in daohen_yudao and
				// leaves every other field as it was; getDouble throws if there is no "number"
				// argument.
				_vars.daohen_yudao = DoubleArgumentType.getDouble(arguments, "number");
				// Every branch follows its assignment with markSyncDirty on the same _vars. A
				// branch written without this call would still change the field but skip that
				// flag.
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("zhoudao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Key "zhoudao" maps to the field dahen_zhoudao, not a daohen_-prefixed one. The
				// dahen_ prefix holds from here through the "liandao" branch, so code reading
				// these values must use these exact field names.
				_vars.dahen_zhoudao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("rendao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.dahen_rendao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("tiandao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.dahen_tiandao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("qidao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.dahen_qidao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("nudao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.dahen_nudao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("zhidao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.dahen_zhidao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("xingdao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.dahen_xingdao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("zhendao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.dahen_zhendao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("liandao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.dahen_liandao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		// From "jindao" onward the fields use the daohen_ prefix again. "jindao" here and
		// "jindao2" further down are separate keys that write separate fields.
		if (StringArgumentType.getString(arguments, "daohen").equals("jindao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_jindao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("mudao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_mudao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("shuidao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_shuidao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("yandao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_yandao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("tudao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_tudao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("fengdao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_fengdao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("guangdao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_guangdao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		// The "andao" key writes daohen_andao, the field DaohenandaoProcedure formats for display.
		// The same key-to-field pairing links other branches to the readers below, such as "gudao"
		// and DaohengudaoProcedure.
		if (StringArgumentType.getString(arguments, "daohen").equals("andao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_andao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("yingdao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_yingdao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("lvdao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_lvdao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("lidao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_lidao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("shidao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_shidao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("huadao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_huadao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("toudao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_toudao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		// Exact matching keeps "yundao" and "yundao2" apart. The input "yundao2" fails this test
		// and matches only the next block, and "yundao" never matches that one.
		if (StringArgumentType.getString(arguments, "daohen").equals("yundao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_yundao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("yundao2")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_yundao2 = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("leidao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_leidao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("xindao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_xindao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("yindao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_yindao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("gudao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_gudao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("xudao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_xudao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("jindao2")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_jindao2 = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("hundao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_hundao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("jiandao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_jiandao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("daodao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_daodao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("dandao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_dandao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("xuedao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_xuedao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("dudao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_dudao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("huandao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_huandao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("yuedao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_yuedao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("mengdao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_mengdao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		// Key "bingdao" writes daohen_bingdao, which DaohenbingdaoProcedure shows. "bingxuedao"
		// below is a separate key and is not matched by prefix.
		if (StringArgumentType.getString(arguments, "daohen").equals("bingdao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_bingdao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		if (StringArgumentType.getString(arguments, "daohen").equals("bianhuadao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_bianhuadao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
		// This is the last key tested. Any "daohen" value that matched none of the 44 keys falls
		// through here, and the method returns with all fields unchanged.
		if (StringArgumentType.getString(arguments, "daohen").equals("bingxuedao")) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.daohen_bingxuedao = DoubleArgumentType.getDouble(arguments, "number");
				_vars.markSyncDirty();
			}
		}
	}
}

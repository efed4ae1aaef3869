/*
 * Sets one numeric field in each targeted entity's VeldeniaModVariables.PlayerVariables attachment
 * from a command. The entity argument "name" supplies the targets, the string argument "liupai"
 * picks which field, and the double argument "number" supplies the value. The loop walks every
 * entity the selector resolved and tests the key against a fixed run of string literals. The
 * branch whose literal equals the key fetches that entity's attachment, assigns the number to the
 * matching field and calls markSyncDirty. LiupaiandaoProcedure reads one of these fields,
 * liupai_andao, back as a label, so a value written here under the key "andao" is what it ranks.
 */
package net.veldenia.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

/**
 * Holds only a static entry point and keeps no state between calls, so each command run works from
 * its arguments alone.
 */
public class Liupai1Procedure {
	/**
	 * Expects a context from a command whose argument nodes are named exactly "name", "liupai" and
	 * "number". If one of those names differs, Brigadier's getter for it throws
	 * IllegalArgumentException, which the catch below does not handle. The method returns nothing,
	 * so the command gets no count of changed entities from it.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		// The try wraps the whole loop, so a CommandSyntaxException from resolving the selector
		// ends the call before any entity is touched.
		try {
			// getEntities resolves the selector once, before the loop starts. When the selector
			// matches nothing it throws CommandSyntaxException instead of returning an empty
			// collection, so the body only runs with at least one target. There is no type check,
			// so non-player entities matched by the selector get the attachment written too.
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "name")) {
				// Each key test is a separate if, not an else-if, so every literal is compared for
				// every entity even after one has matched. The literals are all distinct and
				// equals is exact and case-sensitive, so at most one branch writes per entity. A
				// key outside the list, such as "Yudao" or "andao " with a trailing space, matches
				// nothing, changes no field and raises no error. A new key needs a whole copied
				// branch with a literal that no other branch uses.
				if (StringArgumentType.getString(arguments, "liupai").equals("yudao")) {
					{
						// getData returns the entity's attachment object and the field is assigned
						// on that object directly. There is no separate store step, so the
						// assignment and the markSyncDirty call must both go through this same
						// _vars reference.
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The number is stored exactly as parsed, with no rounding or clamping
						// here; any bounds come from how the "number" argument was registered.
						// Example: key "yudao" with number 250 sets liupai_yudao to 250.0 on every
						// matched entity, replacing whatever it held before.
						_vars.liupai_yudao = DoubleArgumentType.getDouble(arguments, "number");
						// Every branch pairs its assignment with this call on the same _vars
						// object, right after the write.
						_vars.markSyncDirty();
					}
				}
				// The key is fetched again with getString in every condition rather than held in a
				// local. Within one call this always yields the same string, so the repeated fetch
				// only costs time and does not change which branch runs.
				if (StringArgumentType.getString(arguments, "liupai").equals("zhoudao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_zhoudao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("rendao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_rendao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("tiandao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_tiandao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("qidao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_qidao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("nudao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_nudao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("zhidao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_zhidao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("xingdao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_xingdao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("zhendao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_zhendao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("liandao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_liandao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("qingmeidao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_qingmeidao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("jindao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_jindao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("mudao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_mudao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("shuidao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_shuidao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("yandao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yandao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("tudao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_tudao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("fengdao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_fengdao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("guangdao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_guangdao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				// The key "andao" writes liupai_andao, the field LiupaiandaoProcedure turns into a
				// label. For example, number 600 set here later reads back under the tier for
				// values above 500 and up to 1000.
				if (StringArgumentType.getString(arguments, "liupai").equals("andao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_andao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("yingdao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yingdao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("lvdao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_lvdao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("lidao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_lidao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("shidao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_shidao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("huadao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_huadao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("toudao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_toudao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("yundao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yundao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				// "yundao" and "yundao2" are separate keys with separate fields. Because equals
				// compares whole strings, "yundao2" never also sets liupai_yundao, and "yundao"
				// never sets liupai_yundao2.
				if (StringArgumentType.getString(arguments, "liupai").equals("yundao2")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yundao2 = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("leidao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_leidao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("xindao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_xindao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("yindao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yindao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("gudao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The field written here is Liupai_gudao, with a capital L, while the key
						// literal is the lower-case "gudao". Code that reads this value must use
						// the capitalised field name.
						_vars.Liupai_gudao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("xudao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_xudao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				// Like the yundao pair, "jindao2" and "jindao" are distinct whole-string keys, so
				// each writes only its own field.
				if (StringArgumentType.getString(arguments, "liupai").equals("jindao2")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_jindao2 = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("hundao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_hundao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("jiandao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_jiandao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("daodao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_daodao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("dandao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_dandao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("xuedao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_xuedao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("dudao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_dudao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("huandao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_huandao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("yuedao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yuedao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("mengdao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_mengdao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("bingdao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_bingdao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("bianhuadao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_bianhuadao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("bingxuedao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_bingxuedao = DoubleArgumentType.getDouble(arguments, "number");
						_vars.markSyncDirty();
					}
				}
				if (StringArgumentType.getString(arguments, "liupai").equals("feixingdao")) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_feixingdao = DoubleArgumentType.getDouble(arguments, "number");
						// This is the last key checked; after it the loop moves to the next entity
						// with no further work per entity.
						_vars.markSyncDirty();
					}
				}
			}
		} catch (CommandSyntaxException e) {
			// The exception is only printed to the error stream, and the method then returns
			// normally. No message reaches the command source, so a selector that matched nothing
			// leaves every field unchanged and gives the caller no feedback from here.
			e.printStackTrace();
		}
	}
}

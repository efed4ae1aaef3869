/*
 * Creates six game rules during common setup and keeps their keys in static fields, which other
 * code uses to read each world's values. The fields stay null until that event has fired.
 */
package net.veldenia.init;

import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class VeldeniaModGameRules {
	public static GameRules.Key<GameRules.BooleanValue> XIUWEI;
	public static GameRules.Key<GameRules.BooleanValue> SHIJUEBAOZHA;
	public static GameRules.Key<GameRules.BooleanValue> CHUSHIXIAOWUSHENGCHENG;
	public static GameRules.Key<GameRules.IntegerValue> NANDU;
	public static GameRules.Key<GameRules.IntegerValue> WU_ZHUAN_CHENG_ZHEN_4;
	public static GameRules.Key<GameRules.BooleanValue> WANMEIWUZHUANCHENGZHEN;

	@SubscribeEvent
	public static void registerGameRules(FMLCommonSetupEvent event) {
		// Players type this string after /gamerule, so the rule wuZhuanChengZhen4 keeps its camel
		// case even though its field does not. The category only groups the rule in the edit-rules
		// screen.
		XIUWEI = GameRules.register("xiuwei", GameRules.Category.PLAYER, GameRules.BooleanValue.create(true));
		SHIJUEBAOZHA = GameRules.register("shijuebaozha", GameRules.Category.PLAYER, GameRules.BooleanValue.create(true));
		CHUSHIXIAOWUSHENGCHENG = GameRules.register("chushixiaowushengcheng", GameRules.Category.SPAWNING, GameRules.BooleanValue.create(false));
		// The integer rules default to 0 for nandu and 1 for wuZhuanChengZhen4, and each world
		// stores any value changed later.
		NANDU = GameRules.register("nandu", GameRules.Category.SPAWNING, GameRules.IntegerValue.create(0));
		WU_ZHUAN_CHENG_ZHEN_4 = GameRules.register("wuZhuanChengZhen4", GameRules.Category.MISC, GameRules.IntegerValue.create(1));
		WANMEIWUZHUANCHENGZHEN = GameRules.register("wanmeiwuzhuanchengzhen", GameRules.Category.SPAWNING, GameRules.BooleanValue.create(false));
	}
}

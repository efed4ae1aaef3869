package net.veldenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.veldenia.world.inventory.LianGuguiMenu;
import net.veldenia.world.inventory.TuiSuanGuiMenu;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.lwjgl.glfw.GLFW;

/**
 * Jobs that rest on procedures which the mod's classes call: refining a Gu, the killer-move HUD, entering a
 * region from the birthplace menu, a step of the deduction board, a 推算 (deduction) item and an unrefined Gu finishing in
 * the inventory or when used.
 */
@Timeout(120)
class ProcedureJobsTest {
	static Host host;

	@BeforeAll
	static void start() throws Exception {
		host = StartedHost.get();
	}

	private static VeldeniaModVariables.PlayerVariables vars() {
		return host.player.getData(VeldeniaModVariables.PLAYER_VARIABLES);
	}

	@AfterEach
	void clean() {
		host.closeScreen();
		host.player.closeContainer();
		host.player.getInventory().clearContent();
		host.player.removeAllEffects();
		host.player.receivedMessages.clear();
		VeldeniaModVariables.PlayerVariables v = vars();
		v.zhuanshu = 0;
		v.LianGuChengGongLv = 0;
		v.liupai_liandao = 0;
		v.liupai_bianhuadao = v.liupai_fengdao = v.liupai_mudao = v.liupai_yudao = v.liupai_zhoudao = v.liupai_bingxuedao = 0;
		v.Liupai_gudao = v.liupai_hundao = v.liupai_jiandao = v.liupai_jindao = v.liupai_leidao = v.liupai_shuidao = v.liupai_xuedao = 0;
		v.liupai_yandao = v.liupai_yuedao = 0;
		v.LianGu = false;
		v.GuFang = 0;
		v.lg_ke = 0;
		v.LianGuJinDu = 0;
		v.sanzhao2 = 0;
		v.tuisuan_ke = 0;
		v.veldenia_ui = true;
		v.markSyncDirty();
		host.tick(1);
	}

	/** The LianGu key opens the refining menu; Han Yue Gu's recipe sheet and inputs, the start button and ticks give a Han Yue Gu. */
	@Test
	void refiningAGuFromItsRecipeProducesIt() {
		vars().zhuanshu = 1;
		vars().LianGuChengGongLv = 30;
		host.pressKey(GLFW.GLFW_KEY_G);
		LianGuguiMenu menu = assertInstanceOf(LianGuguiMenu.class, host.player.containerMenu);
		menu.getSlot(8).set(new ItemStack(VeldeniaModItems.HAN_YUE_GU_GU_FANG.get()));
		menu.getSlot(0).set(new ItemStack(VeldeniaModItems.DALIGU.get()));
		menu.getSlot(1).set(new ItemStack(VeldeniaModItems.XIONG_LI_GU.get()));
		menu.getSlot(2).set(new ItemStack(VeldeniaModItems.KULIGU.get()));
		assertTrue(host.click(0));
		for (int i = 0; i < 5000 && menu.getSlot(9).getItem().isEmpty(); i++)
			host.tick(1);
		assertEquals(VeldeniaModItems.HAN_YUE_GU.get(), menu.getSlot(9).getItem().getItem());
		assertTrue(menu.getSlot(0).getItem().isEmpty());
		assertTrue(host.player.receivedMessages.stream().map(Component::getString).anyMatch("\u70BC\u5236\u6210\u529F"::equals));
	}

	/** The recipe wants exactly one of each input: with two of one, the start button consumes nothing and no refining starts. */
	@Test
	void aLayoutOffTheRecipeStartsNothing() {
		vars().zhuanshu = 1;
		host.pressKey(GLFW.GLFW_KEY_G);
		LianGuguiMenu menu = assertInstanceOf(LianGuguiMenu.class, host.player.containerMenu);
		menu.getSlot(8).set(new ItemStack(VeldeniaModItems.HAN_YUE_GU_GU_FANG.get()));
		menu.getSlot(0).set(new ItemStack(VeldeniaModItems.DALIGU.get(), 2));
		menu.getSlot(1).set(new ItemStack(VeldeniaModItems.XIONG_LI_GU.get()));
		menu.getSlot(2).set(new ItemStack(VeldeniaModItems.KULIGU.get()));
		assertTrue(host.click(0));
		host.tick(5);
		assertEquals(2, menu.getSlot(0).getItem().getCount());
		assertFalse(vars().LianGu);
	}

	/** The HUD's second killer-move slot shows the move that sanzhao2 selects (5: Bing Shuang Ling Yu), and no other. */
	@Test
	void killerMoveHudShowsTheSelectedMove() {
		vars().veldenia_ui = true;
		vars().sanzhao2 = 5;
		vars().markSyncDirty();
		host.tick(1);
		List<String> slot2 = host.drawHud().stream().filter(l -> l.startsWith("blit 41,")).map(l -> l.substring(l.lastIndexOf(' ') + 1)).toList();
		assertEquals(List.of("veldenia:textures/screens/bing_shuang_ling_yu_.png"), slot2);
	}

	/**
	 * The deduction board's buttons with a basic insight in slot 0 (a 10-step cycle): the step that ends the cycle turns
	 * every 念头 on the board into 念头 1 before it puts one new 念头 on a random slot.
	 */
	@Test
	void aBasicInsightsLastStepUpgradesTheThoughtsOnTheBoard() {
		int[] buttons = { 0, 2, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
		Item[] insights = { VeldeniaModItems.BIANHUADAOXINDEPUTONGWEICANWU.get(), VeldeniaModItems.MUDAOXINDEPUTONGWEICANWU.get(),
				VeldeniaModItems.XINDELIANDAOPUTONGWEICANWU.get(), VeldeniaModItems.XINDEBINGXUEDAOPUTONGJIWEICANWU.get(),
				VeldeniaModItems.XINDEGUDAOPUTONG_1.get(), VeldeniaModItems.XINDEHUNDAOPUTONGJIWEICANWU.get(),
				VeldeniaModItems.XINDEJIANDAOPUTONGJIWEICANWU.get(), VeldeniaModItems.XINDEJINDAOPUTONGWEICANWU.get(),
				VeldeniaModItems.XINDELEIDAOPUTONGWEICANWU.get(), VeldeniaModItems.XINDESHUIDAOPUTONG.get(),
				VeldeniaModItems.XINDEXUEDAOPUTONGXINDEWEICANFU.get(), VeldeniaModItems.XINDEYANDAOPUTONG.get(),
				VeldeniaModItems.XINDEYUEDAOPUTONG.get() };
		host.player.getInventory().setItem(0, new ItemStack(VeldeniaModItems.CAN_PO_HUO_YAO_JIN_JING.get()));
		host.useItem();
		TuiSuanGuiMenu menu = assertInstanceOf(TuiSuanGuiMenu.class, host.player.containerMenu);
		for (int i = 0; i < buttons.length; i++) {
			menu.getSlot(0).set(new ItemStack(insights[i]));
			for (int s = 1; s <= 12; s++)
				menu.getSlot(s).set(new ItemStack(VeldeniaModItems.NIAN_TOU.get()));
			vars().niantou = 10;
			vars().tuisuan_ke = 9;
			vars().markSyncDirty();
			assertTrue(host.click(buttons[i]));
			int upgraded = 0;
			for (int s = 1; s <= 12; s++)
				upgraded += menu.getSlot(s).getItem().is(VeldeniaModItems.NIAN_TOU_1.get()) ? 1 : 0;
			assertEquals(11, upgraded, insights[i].toString());
			assertEquals(0, vars().tuisuan_ke);
			assertEquals(0, vars().niantou);
		}
	}

	/**
	 * The deduction board's buttons with an item of a 20-step cycle in slot 0: the step that ends the cycle empties slots 1
	 * to 12 (the stage at 20) before it puts one new 念头 on a random slot.
	 */
	@Test
	void aTwentyStepCyclesLastStepClearsTheBoardBeforeItPlacesAThought() {
		int[] buttons = { 0, 0, 1, 1, 2, 3, 3, 3, 4, 4, 4, 5, 5, 6, 6, 7, 7, 7, 8, 8, 8, 9, 9, 10, 10, 10, 11, 11, 12, 12, 13, 13, 14, 14, 15, 15 };
		Item[] items = { VeldeniaModItems.CANPOXIULUOBIAN.get(), VeldeniaModItems.BIANHUADAOXINDEZHUNDAOSHIWEICANWU.get(),
				VeldeniaModItems.CANPOQINGPOGUJUAN.get(), VeldeniaModItems.CANPOXIJUANBAFANG.get(), VeldeniaModItems.MUDAOXINDEZHUNDASHIWEICANWU.get(),
				VeldeniaModItems.CANPOYIJIEZHENXINBOGUJUAN.get(), VeldeniaModItems.CANPOSIFANGYUANQI.get(), VeldeniaModItems.CANPOBAIBENGLIEJIE.get(),
				VeldeniaModItems.CAN_PO_GUI_SHI_BAO_MING_YIN.get(), VeldeniaModItems.CAN_PO_FEN_SHOU_JI_XIU_JUE.get(), VeldeniaModItems.CAN_PO_ZHOU_JIN_TU_JIE.get(),
				VeldeniaModItems.CAN_POBAILIAN.get(), VeldeniaModItems.XINDELIANDAOZHUNDASHIWEICANWU.get(), VeldeniaModItems.XINDEBINGXUEDAOZHUNDASHIJIWEICANWU.get(),
				VeldeniaModItems.CANPOBINGSHUANGLINGYU.get(), VeldeniaModItems.CANPOBINGJIYUFU.get(), VeldeniaModItems.CANPOGANGJINTIEGU.get(),
				VeldeniaModItems.XINDEGUDAOZHUNDAOSHI_1.get(), VeldeniaModItems.XINDEHUNDAOZHUNDASHIJIWEICANWU.get(), VeldeniaModItems.CANPOSHEXINDUNHUN.get(),
				VeldeniaModItems.CAN_PO_TAI_SU_NIE_PAN_XIANG.get(), VeldeniaModItems.CANPODAOGUANGJIANYING.get(), VeldeniaModItems.XINDEJIANDAOZHUNDASHIJIWEICANWU.get(),
				VeldeniaModItems.CAN_PO_HUO_YAO_JIN_JING.get(), VeldeniaModItems.CANPOTONGTOUTIEBI.get(), VeldeniaModItems.XINDEJINDAOZHUNDASIHIWEICANWU.get(),
				VeldeniaModItems.CANPOLEIYONG.get(), VeldeniaModItems.XINDELEIDAOZHUNDASHIWEICANWU.get(), VeldeniaModItems.CANPOSHUILANGLONGXI.get(),
				VeldeniaModItems.XINDESHUIDAOZHUNDASHI.get(), VeldeniaModItems.CAOPOZANGFURUNXUE.get(), VeldeniaModItems.XINDEXUEDAOZUNDASHIWEICANWU.get(),
				VeldeniaModItems.CANPOYEHUO.get(), VeldeniaModItems.XINDEYANDAOZHUNDASHI.get(), VeldeniaModItems.CANPOSHIJIEZHANYUE.get(),
				VeldeniaModItems.XINDEYUEDAOZHUNDASHI.get() };
		VeldeniaModVariables.PlayerVariables v = vars();
		v.liupai_bianhuadao = v.liupai_fengdao = v.liupai_mudao = v.liupai_yudao = v.liupai_zhoudao = v.liupai_liandao = v.liupai_bingxuedao = 500;
		v.Liupai_gudao = v.liupai_hundao = v.liupai_jiandao = v.liupai_jindao = v.liupai_leidao = v.liupai_shuidao = v.liupai_xuedao = 500;
		v.liupai_yandao = v.liupai_yuedao = 500;
		host.player.getInventory().setItem(0, new ItemStack(VeldeniaModItems.CAN_PO_HUO_YAO_JIN_JING.get()));
		host.useItem();
		TuiSuanGuiMenu menu = assertInstanceOf(TuiSuanGuiMenu.class, host.player.containerMenu);
		for (int i = 0; i < buttons.length; i++) {
			menu.getSlot(0).set(new ItemStack(items[i]));
			for (int s = 1; s <= 12; s++)
				menu.getSlot(s).set(new ItemStack(VeldeniaModItems.NIAN_TOU_2.get()));
			vars().niantou = 100;
			vars().tuisuan_ke = 19;
			vars().markSyncDirty();
			assertTrue(host.click(buttons[i]));
			List<Item> board = new ArrayList<>();
			for (int s = 1; s <= 12; s++)
				if (!menu.getSlot(s).getItem().isEmpty())
					board.add(menu.getSlot(s).getItem().getItem());
			assertEquals(List.of(VeldeniaModItems.NIAN_TOU.get()), board, items[i].toString());
			assertEquals(0, vars().tuisuan_ke);
		}
	}

	/**
	 * Button 1 of the birthplace menu (北原) sends the player to veldenia:beiyuan; on its first entry there it is moved 500000
	 * blocks along z, once, and its respawn point is fixed where it lands.
	 */
	@Test
	void choosingBeiyuanMovesAFirstEntrant500000BlocksAlongZ() {
		double diYu = vars().di_yu;
		vars().di_yu = 0;
		host.player.getPersistentData().remove("wy111");
		Objective respawnScore = host.player.level().getScoreboard().getObjective("\u91CD\u751F");
		if (respawnScore != null)
			host.player.level().getScoreboard().resetSinglePlayerScore(ScoreHolder.forNameOnly(host.player.getScoreboardName()), respawnScore);
		double x = host.player.getX(), y = host.player.getY(), z = host.player.getZ();
		try {
			NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(host.player));
			assertTrue(host.click(1));
			assertEquals("veldenia:beiyuan", host.player.level().dimension().location().toString());
			assertEquals(x, host.player.getX());
			assertEquals(z + 500000, host.player.getZ());
			assertEquals(BlockPos.containing(x, y, z + 500000), host.player.getRespawnPosition());
		} finally {
			host.player.teleportTo(host.server.overworld(), x, y, z, 0, 0);
			host.player.setRespawnPosition(Level.OVERWORLD, null, 0, false, false);
			host.player.getPersistentData().remove("wy111");
			respawnScore = host.player.level().getScoreboard().getObjective("\u91CD\u751F");
			if (respawnScore != null)
				host.player.level().getScoreboard().resetSinglePlayerScore(ScoreHolder.forNameOnly(host.player.getScoreboardName()), respawnScore);
			vars().di_yu = diYu;
		}
	}

	/**
	 * Two copies of a broken recipe in the inventory, the first just started and the second's deduction finished (flag set,
	 * damage 1): the finished copy becomes the full recipe, and the one in progress stays.
	 */
	@Test
	void aFinishedDeductionConsumesItsOwnStackNotAnEarlierCopy() {
		ItemStack started = new ItemStack(VeldeniaModItems.BAONAOGUCANPO.get());
		ItemStack finished = new ItemStack(VeldeniaModItems.BAONAOGUCANPO.get());
		finished.setDamageValue(1);
		CustomData.update(DataComponents.CUSTOM_DATA, finished, tag -> tag.putBoolean("\u63A8\u7B97", true));
		host.player.getInventory().setItem(0, started);
		host.player.getInventory().setItem(1, finished);
		host.tick(1);
		assertEquals(VeldeniaModItems.BAONAOGUCANPO.get(), host.player.getInventory().getItem(0).getItem());
		assertEquals(50, host.player.getInventory().getItem(0).getDamageValue());
		assertEquals(VeldeniaModItems.BAONAOGUGUFANG.get(), host.player.getInventory().getItem(1).getItem());
	}

	/**
	 * Two unrefined 护手蛊 in the inventory, the first half refined and the second, held, finished (flag set, damage 1): the
	 * finished one is taken for the refined Gu, and the half-refined one stays.
	 */
	@Test
	void aFinishedRefinementTakesItsOwnStackNotAnEarlierCopy() {
		ItemStack half = new ItemStack(VeldeniaModItems.WEI_LIAN_HU_SHOU_GU.get());
		ItemStack finished = new ItemStack(VeldeniaModItems.WEI_LIAN_HU_SHOU_GU.get());
		half.setDamageValue(50);
		finished.setDamageValue(1);
		CustomData.update(DataComponents.CUSTOM_DATA, half, tag -> tag.putBoolean("lh", true));
		CustomData.update(DataComponents.CUSTOM_DATA, finished, tag -> tag.putBoolean("lh", true));
		host.player.getInventory().setItem(0, half);
		host.player.getInventory().setItem(1, finished);
		host.player.getInventory().selected = 1;
		try {
			host.tick(1);
			assertEquals(VeldeniaModItems.WEI_LIAN_HU_SHOU_GU.get(), host.player.getInventory().getItem(0).getItem());
			assertEquals(50, host.player.getInventory().getItem(0).getDamageValue());
			assertFalse(host.player.getInventory().contains(s -> s.getItem() == VeldeniaModItems.WEI_LIAN_HU_SHOU_GU.get() && s.getDamageValue() <= 1));
			assertTrue(host.player.getInventory().contains(s -> s.getItem() == VeldeniaModItems.SHOU_GU.get()));
		} finally {
			host.player.getInventory().selected = 0;
		}
	}

	/**
	 * The unrefined Gu that finish when used in the air (玉皮蛊, 虎骨蛊 2, 定空蛊): with a half-refined copy in slot 0 and
	 * the held one finished, a use takes the held one for the refined Gu and leaves the half-refined one.
	 */
	@Test
	void aFinishedRefinementUsedInTheAirTakesTheUsedStack() {
		Item[][] pairs = { { VeldeniaModItems.WEI_LIAN_HUA_YU_PI_GU.get(), VeldeniaModItems.YU_PI_GU.get() },
				{ VeldeniaModItems.WEI_LIAN_HUA_HU_GU_2.get(), VeldeniaModItems.HU_GU_2.get() },
				{ VeldeniaModItems.WEILIANHUADINGKONGGU.get(), VeldeniaModItems.DINGKONGGU.get() } };
		host.player.getInventory().selected = 1;
		try {
			for (Item[] pair : pairs) {
				host.player.getInventory().clearContent();
				ItemStack half = new ItemStack(pair[0]);
				ItemStack finished = new ItemStack(pair[0]);
				half.setDamageValue(50);
				finished.setDamageValue(1);
				CustomData.update(DataComponents.CUSTOM_DATA, half, tag -> tag.putBoolean("lh", true));
				CustomData.update(DataComponents.CUSTOM_DATA, finished, tag -> tag.putBoolean("lh", true));
				host.player.getInventory().setItem(0, half);
				host.player.getInventory().setItem(1, finished);
				host.useItem();
				assertEquals(pair[0], host.player.getInventory().getItem(0).getItem());
				assertEquals(50, host.player.getInventory().getItem(0).getDamageValue());
				assertFalse(host.player.getInventory().contains(s -> s.getItem() == pair[0] && s.getDamageValue() <= 1));
				assertTrue(host.player.getInventory().contains(s -> s.getItem() == pair[1]));
			}
		} finally {
			host.player.getInventory().selected = 0;
		}
	}
}

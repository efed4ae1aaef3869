package net.veldenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.lwjgl.glfw.GLFW;

import host.Host;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.minecraft.network.chat.Component;
import net.minecraft.core.component.DataComponents;
import net.veldenia.client.gui.ErzhuandianyuanduihuakuangScreen;
import net.veldenia.client.gui.ErzhuanshangdianScreen;
import net.veldenia.client.gui.LianGuguiScreen;
import net.veldenia.client.gui.RenWuGuiScreen;
import net.veldenia.client.gui.Renwuduihuajiemian14BScreen;
import net.veldenia.client.gui.Renwuduihuajiemian14DScreen;
import net.veldenia.client.gui.Renwuduihuajiemian15dScreen;
import net.veldenia.client.gui.Renwuduihuajiemian25Screen;
import net.veldenia.client.gui.Renwuduihuajiemian26Screen;
import net.veldenia.client.gui.Renwuduihuajiemian26c1Screen;
import net.veldenia.client.gui.Renwuduihuajiemian26c2Screen;
import net.veldenia.client.gui.RenwuduihuajiemianScreen;
import net.veldenia.client.gui.Rwdy1Screen;
import net.veldenia.client.gui.TuiSuanGuiScreen;
import net.veldenia.entity.DianYuanEntity;
import net.veldenia.entity.Dianyuan7Entity;
import net.veldenia.entity.DianyuanerzhuanEntity;
import net.veldenia.entity.DianyuansanzhuanEntity;
import net.veldenia.entity.RenWuNpc1Entity;
import net.veldenia.entity.RenWuNpc2Entity;
import net.veldenia.entity.Renwunoc14Entity;
import net.veldenia.entity.Renwunpc15Entity;
import net.veldenia.entity.Renwunpc21Entity;
import net.veldenia.entity.Renwunpc25Entity;
import net.veldenia.entity.Renwunpc26Entity;
import net.veldenia.entity.YanWuChangDianYuanEntity;
import net.veldenia.entity.YanWuChangGuXiuEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.veldenia.world.inventory.ErzhuanshangdianMenu;
import net.veldenia.world.inventory.Shuangdian7Menu;

/** The GUI jobs: buying in a shop, a step of the deduction board, clicking through a quest dialog, the quest NPCs' dialogs by stage, the quest log, refining in the LianGugui. */
class GuiJobsTest {
	private static final String STONES = "元老蛊内元石数量";
	static Host host;
	static ServerPlayer player;

	@BeforeAll
	static void start() throws Exception {
		host = StartedHost.get();
		player = host.player;
	}

	private CompoundTag savedVars;
	private final List<Mob> spawned = new ArrayList<>();

	@BeforeEach
	void saveVariables() {
		savedVars = vars().serializeNBT(player.registryAccess());
	}

	@AfterEach
	void cleanUp() {
		player.closeContainer();
		spawned.forEach(Mob::discard);
		player.getInventory().clearContent();
		player.removeAllEffects();
		player.receivedMessages.clear();
		for (String stage : QUEST_STAGES)
			if (scoreboard().getObjective(stage) != null)
				scoreboard().removeObjective(scoreboard().getObjective(stage));
		vars().deserializeNBT(player.registryAccess(), savedVars);
		vars().markSyncDirty();
		host.tick(1);
	}

	/** The objectives that hold the stages of quests 15 and 26 (and 26's branch). */
	private static final List<String> QUEST_STAGES = List.of("古月摇光", "石擎天", "石擎天分支");

	private static Scoreboard scoreboard() {
		return player.level().getScoreboard();
	}

	private static void setScore(String objective, int value) {
		Objective o = scoreboard().getObjective(objective);
		if (o == null)
			o = scoreboard().addObjective(objective, ObjectiveCriteria.DUMMY, Component.literal(objective), ObjectiveCriteria.RenderType.INTEGER, true, null);
		scoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(player.getScoreboardName()), o).set(value);
	}

	private static String talkTo(Mob npc) {
		player.closeContainer();
		host.tick(1);
		npc.interact(player, InteractionHand.MAIN_HAND);
		return String.join("\n", host.drawScreen());
	}

	private static VeldeniaModVariables.PlayerVariables vars() {
		return player.getData(VeldeniaModVariables.PLAYER_VARIABLES);
	}

	private <T extends Mob> T spawn(T npc) {
		npc.moveTo(player.getX(), player.getY(), player.getZ());
		player.level().addFreshEntity(npc);
		spawned.add(npc);
		return npc;
	}

	/** The menu index of the player's inventory slot that holds an item of this kind. */
	private static int menuSlotOf(Item item) {
		AbstractContainerMenu menu = player.containerMenu;
		for (int i = 0; i < menu.slots.size(); i++)
			if (menu.slots.get(i).container == player.getInventory() && menu.slots.get(i).getItem().is(item))
				return i;
		throw new AssertionError("no " + item + " in the inventory");
	}

	/** The player picks up a stack of the inventory and drops it on a slot of the open menu. */
	private static void putInSlot(Item item, int slot) {
		player.containerMenu.clicked(menuSlotOf(item), 0, ClickType.PICKUP, player);
		player.containerMenu.clicked(slot, 0, ClickType.PICKUP, player);
	}

	private static int countInInventory(Item item) {
		int n = 0;
		for (ItemStack stack : player.getInventory().items)
			if (stack.is(item))
				n += stack.getCount();
		return n;
	}

	@Test
	@Timeout(value = 30, unit = TimeUnit.SECONDS)
	void shopBuysWhenTheYuanlaoguPaysAndRefusesWhenItCannot() {
		DianyuanerzhuanEntity clerk = spawn(new DianyuanerzhuanEntity(VeldeniaModEntities.DIANYUANERZHUAN.get(), player.level()));
		clerk.interact(player, InteractionHand.MAIN_HAND);
		assertInstanceOf(ErzhuandianyuanduihuakuangScreen.class, host.client.screen);
		assertTrue(host.click(0)); // the clerk's "shop" button
		assertInstanceOf(ErzhuanshangdianScreen.class, host.client.screen);
		ErzhuanshangdianMenu shop = assertInstanceOf(ErzhuanshangdianMenu.class, player.containerMenu);
		host.tick(1); // the shop stocks its 24 slots
		assertFalse(shop.getSlots().get(0).getItem().isEmpty());

		CompoundTag purse = new CompoundTag();
		purse.putDouble(STONES, 1000);
		ItemStack yuanlaogu = new ItemStack(VeldeniaModItems.E_YUANLAOGURZHUAN.get());
		yuanlaogu.set(DataComponents.CUSTOM_DATA, CustomData.of(purse));
		player.getInventory().add(yuanlaogu);
		putInSlot(VeldeniaModItems.E_YUANLAOGURZHUAN.get(), 24);
		assertTrue(shop.getSlots().get(24).getItem().is(VeldeniaModItems.E_YUANLAOGURZHUAN.get()));

		// 1000 stones: slot 0 (800) may be taken, and the next tick charges it and restocks
		Item bought = shop.getSlots().get(0).getItem().getItem();
		shop.clicked(0, 0, ClickType.QUICK_MOVE, player);
		assertEquals(1, countInInventory(bought));
		host.tick(1);
		assertEquals(200, shop.getSlots().get(24).getItem().get(DataComponents.CUSTOM_DATA).copyTag().getDouble(STONES));
		assertFalse(shop.getSlots().get(0).getItem().isEmpty());

		// 200 stones: slot 0 stays where it is and nothing is charged
		Item stock = shop.getSlots().get(0).getItem().getItem();
		int before = countInInventory(stock);
		shop.clicked(0, 0, ClickType.QUICK_MOVE, player);
		host.tick(1);
		assertEquals(before, countInInventory(stock));
		assertEquals(200, shop.getSlots().get(24).getItem().get(DataComponents.CUSTOM_DATA).copyTag().getDouble(STONES));

		host.closeScreen(); // the yuanlaogu goes back to the player
		assertNull(host.client.screen);
		assertEquals(1, countInInventory(VeldeniaModItems.E_YUANLAOGURZHUAN.get()));
	}

	/** Shuangdian7, ShangDian and Sanzhuan: a stock slot stays in the shop until the yuanlaogu in slot 24 holds its price, which the next tick charges. */
	@Test
	@Timeout(value = 30, unit = TimeUnit.SECONDS)
	void shopStockStaysUntilTheYuanlaoguHoldsItsPrice() {
		List<Mob> clerks = List.of(new DianYuanEntity(VeldeniaModEntities.DIAN_YUAN.get(), player.level()),
				new DianyuansanzhuanEntity(VeldeniaModEntities.DIANYUANSANZHUAN.get(), player.level()), new Dianyuan7Entity(VeldeniaModEntities.DIANYUAN_7.get(), player.level()));
		for (Mob clerk : clerks) {
			talkTo(spawn(clerk));
			assertTrue(host.click(0)); // the clerk's "shop" button
			host.tick(1); // the shop stocks its 24 slots
			assertFalse(((VeldeniaModMenus.MenuAccessor) player.containerMenu).getSlots().get(0).getItem().isEmpty());
			player.containerMenu.clicked(0, 0, ClickType.QUICK_MOVE, player); // no yuanlaogu in slot 24
			host.tick(1);
			assertTrue(player.getInventory().isEmpty(), clerk + "'s shop gave stock for nothing");
		}

		// Shuangdian7, still open: 1 stone pays for slot 0 (1), not for slot 6 (2)
		VeldeniaModMenus.MenuAccessor shop = assertInstanceOf(Shuangdian7Menu.class, player.containerMenu);
		CompoundTag purse = new CompoundTag();
		purse.putDouble(STONES, 1);
		ItemStack yuanlaogu = new ItemStack(VeldeniaModItems.E_YUANLAOGURZHUAN.get());
		yuanlaogu.set(DataComponents.CUSTOM_DATA, CustomData.of(purse));
		player.getInventory().add(yuanlaogu);
		putInSlot(VeldeniaModItems.E_YUANLAOGURZHUAN.get(), 24);
		player.containerMenu.clicked(0, 0, ClickType.QUICK_MOVE, player);
		host.tick(1);
		assertEquals(1, countInInventory(Items.PUMPKIN_PIE));
		assertEquals(0, shop.getSlots().get(24).getItem().get(DataComponents.CUSTOM_DATA).copyTag().getDouble(STONES));
		player.containerMenu.clicked(6, 0, ClickType.QUICK_MOVE, player);
		host.tick(1);
		assertEquals(0, countInInventory(Items.COOKED_PORKCHOP));
	}

	/** The deduction board: a shared count left past an item's cycle by a longer one completes that cycle on the next step. */
	@Test
	@Timeout(value = 30, unit = TimeUnit.SECONDS)
	void deductionBoardCompletesACycleTheSharedCountHasPassed() {
		vars().niantou = 50;
		vars().tuisuan_ke = 25; // left by a 40-step item
		vars().markSyncDirty();
		assertTrue(host.give("veldenia:can_po_huo_yao_jin_jing", 1));
		host.useItem();
		assertInstanceOf(TuiSuanGuiScreen.class, host.client.screen);
		assertTrue(host.give("veldenia:xindegudaoputong_1", 1));
		putInSlot(VeldeniaModItems.XINDEGUDAOPUTONG_1.get(), 0);
		assertTrue(host.click(7)); // 蛊道杀招: the basic item's cycle is 10 steps and costs 10 niantou
		assertEquals(0, vars().tuisuan_ke);
		assertEquals(40, vars().niantou);
	}

	@Test
	@Timeout(value = 30, unit = TimeUnit.SECONDS)
	void questDialogIsClickedThroughToAnAcceptedQuest() {
		Renwunpc25Entity npc = spawn(new Renwunpc25Entity(VeldeniaModEntities.RENWUNPC_25.get(), player.level()));
		npc.interact(player, InteractionHand.MAIN_HAND);
		assertInstanceOf(Renwuduihuajiemian25Screen.class, host.client.screen);
		assertTrue(String.join("\n", host.drawScreen()).contains("renwuduihuajiemian_25.label_duihua1"));

		assertTrue(host.click(0));
		host.tick(1);
		assertEquals(1, vars().rwdh);
		assertTrue(String.join("\n", host.drawScreen()).contains("renwuduihuajiemian_25.label_duihua2"));

		assertTrue(host.click(0)); // accepts: the dialog closes and the quest takes the first free slot
		host.tick(1);
		assertNull(host.client.screen);
		assertEquals(25, vars().renwu1);
		assertEquals(0, vars().rwdh);
		assertTrue(player.receivedMessages.stream().anyMatch(m -> m.getString().startsWith("已接取任务")));
	}

	/** Quest NPCs 1 and 2 open the dialogs of quests 1 (Rwdy1: Rwdy2/Rwdy3) and 2 (Renwuduihuajiemian: Rw2dy2–4). */
	@Test
	void questNpcsOneAndTwoOpenTheDialogsOfTheirQuests() {
		vars().renwu3 = 1; // quest 1 is held, quest 2 is not (rwdh 0)
		vars().markSyncDirty();
		assertTrue(talkTo(spawn(new RenWuNpc1Entity(VeldeniaModEntities.REN_WU_NPC_1.get(), player.level()))).contains("rwdy_1.label_duihua2"));
		assertInstanceOf(Rwdy1Screen.class, host.client.screen);
		assertTrue(talkTo(spawn(new RenWuNpc2Entity(VeldeniaModEntities.REN_WU_NPC_2.get(), player.level()))).contains("renwuduihuajiemian.label_duihua1"));
		assertInstanceOf(RenwuduihuajiemianScreen.class, host.client.screen);
	}

	/** Quest 14's NPC opens the dialog of its stage: handing in part one (Rw14) leads to 14B, stage 3 to 14D. */
	@Test
	void questFourteenNpcOpensTheDialogOfTheNextPart() {
		Renwunoc14Entity npc = spawn(new Renwunoc14Entity(VeldeniaModEntities.RENWUNOC_14.get(), player.level()));
		talkTo(npc);
		assertTrue(host.click(0));
		assertTrue(host.click(0)); // accepted
		host.give("veldenia:baishouwanghupi", 1);
		talkTo(npc);
		assertTrue(host.click(0)); // handed in
		assertEquals(1, vars().jinfengwendao);
		talkTo(npc);
		assertInstanceOf(Renwuduihuajiemian14BScreen.class, host.client.screen);
		vars().jinfengwendao = 3;
		talkTo(npc);
		assertInstanceOf(Renwuduihuajiemian14DScreen.class, host.client.screen);
	}

	/** Quests 15 and 26 keep their stage in objectives; 26's branch (石擎天分支 0 or not) picks the first or second dialog. */
	@Test
	void questFifteenAndTwentySixNpcsOpenTheDialogOfTheirStageAndBranch() {
		setScore("古月摇光", 3);
		talkTo(spawn(new Renwunpc15Entity(VeldeniaModEntities.RENWUNPC_15.get(), player.level())));
		assertInstanceOf(Renwuduihuajiemian15dScreen.class, host.client.screen);
		Renwunpc26Entity npc = spawn(new Renwunpc26Entity(VeldeniaModEntities.RENWUNPC_26.get(), player.level()));
		talkTo(npc);
		assertInstanceOf(Renwuduihuajiemian26Screen.class, host.client.screen);
		setScore("石擎天", 2);
		talkTo(npc);
		assertInstanceOf(Renwuduihuajiemian26c1Screen.class, host.client.screen);
		setScore("石擎天分支", 1);
		talkTo(npc);
		assertInstanceOf(Renwuduihuajiemian26c2Screen.class, host.client.screen);
	}

	/** With all five quest slots taken, accepting quest 21 is refused and gives nothing: no 血戾川 stage, no clue item. */
	@Test
	void questTwentyOneRefusedWithFullSlotsGivesNothing() {
		vars().renwu1 = 3;
		vars().renwu2 = 4;
		vars().renwu3 = 19;
		vars().renwu4 = 25;
		vars().renwu5 = 22;
		talkTo(spawn(new Renwunpc21Entity(VeldeniaModEntities.RENWUNPC_21.get(), player.level())));
		assertTrue(host.click(0));
		host.tick(1);
		assertTrue(host.click(0)); // accepts: refused
		host.tick(1);
		assertTrue(player.receivedMessages.stream().anyMatch(m -> m.getString().startsWith("任务已接满")));
		assertNull(scoreboard().getObjective("血戾川"));
		assertEquals(0, countInInventory(VeldeniaModItems.XUELICHUANWEIZHI.get()));
	}

	/** A row of the quest log (key J) shows its quest's detail lines and gives the coordinate button its slot. */
	@Test
	void questLogRowShowsItsQuestsDetailsAndCoordinates() {
		vars().renwu2 = 25;
		vars().markSyncDirty();
		host.pressKey(GLFW.GLFW_KEY_J);
		assertInstanceOf(RenWuGuiScreen.class, host.client.screen);
		assertTrue(host.click(1)); // the row of slot 2
		host.tick(1);
		assertEquals(25, vars().rwss);
		assertTrue(String.join("\n", host.drawScreen()).contains("交付萧彻10w"));
		assertTrue(host.click(10)); // the coordinate button (label_xian_shi_zuo_biao)
		assertTrue(player.receivedMessages.stream().anyMatch(m -> m.getString().startsWith("任务2坐标")));
	}

	@Test
	@Timeout(value = 60, unit = TimeUnit.SECONDS)
	void refiningGuiTurnsItsIngredientsIntoAGu() {
		vars().zhuanshu = 1;
		vars().LianGuChengGongLv = 30; // success is certain
		host.pressKey(GLFW.GLFW_KEY_G);
		assertInstanceOf(LianGuguiScreen.class, host.client.screen);

		host.give("veldenia:mo_di_gu_gu_fang", 1);
		host.give("minecraft:end_crystal", 1);
		host.give("minecraft:ender_eye", 1);
		host.give("minecraft:ender_pearl", 1);
		putInSlot(VeldeniaModItems.MO_DI_GU_GU_FANG.get(), 8);
		putInSlot(Items.END_CRYSTAL, 0);
		putInSlot(Items.ENDER_EYE, 1);
		putInSlot(Items.ENDER_PEARL, 2);
		host.tick(1);

		assertTrue(host.click(0)); // start refining: the ingredients are taken
		assertTrue(player.containerMenu.getSlot(1).getItem().isEmpty());
		host.tick(3);
		assertTrue(vars().LianGu);
		for (int i = 0; i < 2000 && vars().LianGu; i++)
			host.tick(1);
		assertFalse(vars().LianGu);
		assertTrue(player.containerMenu.getSlot(9).getItem().is(VeldeniaModItems.MO_DI_GU.get()));
		host.closeScreen();
		assertEquals(1, countInInventory(VeldeniaModItems.MO_DI_GU.get()));
	}

	/** The arena clerk's first challenge, with two free arenas in range: one arena is taken and one fighter spawns. */
	@Test
	void challengeTakesOneFreeArena() {
		double x = player.getX(), y = player.getY(), z = player.getZ();
		vars().GongXianZhi = 40;
		vars().zhuanshu = 1;
		List<YanWuChangDianYuanEntity> clerks = new ArrayList<>();
		for (int i = 1; i <= 2; i++) {
			YanWuChangDianYuanEntity clerk = spawn(new YanWuChangDianYuanEntity(VeldeniaModEntities.YAN_WU_CHANG_DIAN_YUAN.get(), player.level()));
			for (String axis : List.of("X", "Y", "Z")) {
				clerk.getPersistentData().putDouble("演武场出生点1" + axis, axis.equals("X") ? x + 4 * i : axis.equals("Y") ? y : z);
				clerk.getPersistentData().putDouble("演武场出生点2" + axis, axis.equals("X") ? x + 4 * i : axis.equals("Y") ? y : z + 3);
			}
			clerks.add(clerk);
		}
		talkTo(clerks.get(0));
		assertTrue(host.click(0));
		host.tick(1);
		List<YanWuChangGuXiuEntity> fighters = player.level().getEntitiesOfClass(YanWuChangGuXiuEntity.class, new AABB(x, y, z, x, y, z).inflate(20), e -> true);
		fighters.forEach(Mob::discard);
		player.teleportTo(x, y, z);
		assertEquals(1, fighters.size());
		assertEquals(1, clerks.stream().filter(c -> !c.getPersistentData().getString("挑战玩家").isEmpty()).count());
	}
}

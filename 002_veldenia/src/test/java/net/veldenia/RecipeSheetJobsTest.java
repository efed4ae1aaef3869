package net.veldenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.veldenia.client.gui.GuFangguiScreen;
import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.veldenia.world.inventory.GuFangguiMenu;
import net.veldenia.world.inventory.LianGuguiMenu;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.lwjgl.glfw.GLFW;

/** The recipe-sheet GUI: its confirm button (GuFangQueDing) swaps a blank sheet for the recipe sheet whose card the menu's slots show. */
@Timeout(60)
class RecipeSheetJobsTest {
	static Host host;
	static ServerPlayer player;

	@BeforeAll
	static void start() throws Exception {
		host = StartedHost.get();
		player = host.player;
	}

	@AfterEach
	void clean() {
		host.closeScreen();
		player.closeContainer();
		player.getInventory().clearContent();
	}

	private static int count(Item item) {
		int n = 0;
		for (ItemStack stack : player.getInventory().items)
			if (stack.is(item))
				n += stack.getCount();
		return n;
	}

	/** Can Feng Gu's card: three Gu in slots 0-2 and three additions; the layout with slots 0-2 empty gives nothing, the card's gives the sheet. */
	@Test
	void canFengGuSheetNeedsItsCardLayout() {
		player.getInventory().add(new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()));
		player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new GuFangguiMenu(id, inventory, null), Component.empty()));
		GuFangguiMenu menu = assertInstanceOf(GuFangguiMenu.class, player.containerMenu);
		assertInstanceOf(GuFangguiScreen.class, host.client.screen);
		ItemLike[] card = {VeldeniaModItems.FAN_DAI_CAO_GU.get(), VeldeniaModItems.JIU_NANG_HUA_GU.get(), VeldeniaModItems.QING_FENG_LUN_GU.get(), VeldeniaModItems.GUCAIYUANSHI.get(),
				VeldeniaModBlocks.NAI_CHA_HUA.get(), VeldeniaModBlocks.QI_BAO_HUA.get()};
		for (int i = 3; i < card.length; i++)
			menu.getSlot(i).set(new ItemStack(card[i]));
		assertTrue(host.click(0));
		assertSame(menu, player.containerMenu);
		assertEquals(0, count(VeldeniaModItems.CANFENGUGUFANG.get()));
		assertEquals(1, count(VeldeniaModItems.KONG_BAI_GU_FANG.get()));

		for (int i = 0; i < 3; i++)
			menu.getSlot(i).set(new ItemStack(card[i]));
		assertTrue(host.click(0));
		assertEquals(1, count(VeldeniaModItems.CANFENGUGUFANG.get()));
		assertEquals(0, count(VeldeniaModItems.KONG_BAI_GU_FANG.get()));
		assertEquals(1, count(VeldeniaModItems.FAN_DAI_CAO_GU.get())); // the menu closed and gave its items back
	}

	/** The sheet is a swap for a blank sheet: Can Feng Gu's card layout with no blank sheet in the inventory gives no sheet. */
	@Test
	void sheetLayoutWithoutABlankSheetGivesNoSheet() {
		assertTrue(host.pressKey(GLFW.GLFW_KEY_U));
		GuFangguiMenu menu = assertInstanceOf(GuFangguiMenu.class, player.containerMenu);
		ItemLike[] card = {VeldeniaModItems.FAN_DAI_CAO_GU.get(), VeldeniaModItems.JIU_NANG_HUA_GU.get(), VeldeniaModItems.QING_FENG_LUN_GU.get(), VeldeniaModItems.GUCAIYUANSHI.get(),
				VeldeniaModBlocks.NAI_CHA_HUA.get(), VeldeniaModBlocks.QI_BAO_HUA.get()};
		for (int i = 0; i < card.length; i++)
			menu.getSlot(i).set(new ItemStack(card[i]));
		assertTrue(host.click(0));
		assertEquals(0, count(VeldeniaModItems.CANFENGUGUFANG.get()));
	}

	/** Key U opens the GUI; Shou Pi Gu's layout with beef and xiao_qiu_cao swapped gives nothing, its own layout gives the sheet. */
	@Test
	void keyUOpensTheSheetGuiWhereShouPiGuSheetNeedsItsSlotOrder() {
		player.getInventory().add(new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()));
		assertTrue(host.pressKey(GLFW.GLFW_KEY_U));
		GuFangguiMenu menu = assertInstanceOf(GuFangguiMenu.class, player.containerMenu);
		assertInstanceOf(GuFangguiScreen.class, host.client.screen);
		ItemLike[] layout = {Items.LEATHER, VeldeniaModItems.GUCAIYUANSHI.get(), Items.BROWN_DYE, Items.BEEF, VeldeniaModBlocks.XIAO_QIU_CAO.get()};
		for (int i = 0; i < layout.length; i++)
			menu.getSlot(i).set(new ItemStack(layout[i]));
		assertTrue(host.click(0));
		assertSame(menu, player.containerMenu);
		assertEquals(0, count(VeldeniaModItems.SHOU_PI_GU_GU_FANG.get()));

		menu.getSlot(3).set(new ItemStack(VeldeniaModBlocks.XIAO_QIU_CAO.get()));
		menu.getSlot(4).set(new ItemStack(Items.BEEF));
		assertTrue(host.click(0));
		assertEquals(1, count(VeldeniaModItems.SHOU_PI_GU_GU_FANG.get()));
		assertEquals(0, count(VeldeniaModItems.KONG_BAI_GU_FANG.get()));
	}

	/** Ding Gu 2's refining start asks for its card's counts (DING_GU 1, 1, GUCAIYUANSHI 50): 2 DING_GU in slot 0 do not start it; it started and emptied the surplus Gu. */
	@Test
	void dingGu2StartNeedsItsCardCounts() {
		player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new LianGuguiMenu(id, inventory, null), Component.empty()));
		LianGuguiMenu menu = assertInstanceOf(LianGuguiMenu.class, player.containerMenu);
		menu.getSlot(8).set(new ItemStack(VeldeniaModItems.DINGGU_2GUFANG.get()));
		menu.getSlot(0).set(new ItemStack(VeldeniaModItems.DING_GU.get(), 2));
		menu.getSlot(1).set(new ItemStack(VeldeniaModItems.DING_GU.get()));
		menu.getSlot(2).set(new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 50));
		assertTrue(host.click(0));
		VeldeniaModVariables.PlayerVariables v = player.getData(VeldeniaModVariables.PLAYER_VARIABLES);
		boolean started = v.LianGu;
		v.LianGu = false;
		v.GuFang = 0;
		assertFalse(started);
		assertEquals(2, menu.getSlot(0).getItem().getCount());
	}

	/** Yin Lin Gu's card: its first stacks (slots 0-2) start the refining (GuFang 64), its GUCAIYUANSHI 50, XU_YING_HUA and 10 GU_CAI_XU_YING_HUA_BAN at progress 50 finish it in slot 9; the start asked those three too, so the card's layout never began. */
	@Test
	void yinLinGuRefinesFromItsCardLayout() {
		VeldeniaModVariables.PlayerVariables v = player.getData(VeldeniaModVariables.PLAYER_VARIABLES);
		v.zhuanshu = 1;
		v.LianGuChengGongLv = 100; // the roll needs Math.random() < 0.7 + 1.0: it succeeds
		host.give("veldenia:yin_lin_gu_gu_fang", 1);
		host.tick(1); // the sheet in the inventory writes its card
		ItemStack sheet = player.getInventory().items.stream().filter(s -> s.is(VeldeniaModItems.YIN_LIN_GU_GU_FANG.get())).findFirst().orElseThrow();
		IItemHandler card = sheet.getCapability(Capabilities.ItemHandler.ITEM, null);
		player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new LianGuguiMenu(id, inventory, null), Component.empty()));
		LianGuguiMenu menu = assertInstanceOf(LianGuguiMenu.class, player.containerMenu);
		menu.getSlot(8).set(sheet.copy());
		for (int i = 0; i < 3; i++)
			menu.getSlot(i).set(card.getStackInSlot(i + 1).copy());
		assertTrue(host.click(0));
		host.tick(3);
		double guFang = v.GuFang;
		while (v.LianGu && v.LianGuJinDu < 50)
			host.tick(1);
		for (int i = 3; i < 8; i++)
			menu.getSlot(i).set(card.getStackInSlot(i + 1).copy());
		for (int i = 0; i < 4000 && v.LianGu; i++)
			host.tick(1);
		ItemStack product = menu.getSlot(9).getItem().copy();
		v.zhuanshu = 0;
		v.LianGuChengGongLv = 0;
		v.LianGu = false;
		v.GuFang = 0;
		v.LianGuJinDu = 0;
		assertEquals(64, guFang);
		assertEquals(VeldeniaModItems.YIN_LIN_GU.get(), product.getItem());
	}
}

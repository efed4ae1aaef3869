package net.veldenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.lwjgl.glfw.GLFW;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.veldenia.client.gui.DingGuiScreen;
import net.veldenia.client.gui.DuShiFangDianYuanDuiHuaScreen;
import net.veldenia.client.gui.FengYuLouGuiScreen;
import net.veldenia.client.gui.NiLianGuiScreen;
import net.veldenia.client.gui.NuDaoGuiScreen;
import net.veldenia.client.gui.PaiMaiHangGuiYuanGuiScreen;
import net.veldenia.client.gui.RenWuGuiScreen;
import net.veldenia.client.gui.ShangDianScreen;
import net.veldenia.client.gui.UIKONGQIAOScreen;
import net.veldenia.client.gui.UishuxingjingjieScreen;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.veldenia.world.inventory.PaiMaiHangJiPaiMenu;
import net.veldenia.world.inventory.UISHAZHAOMenu;

/** The GUIs that something now opens: shop-keepers' shops, the furnace's menu, the player's own panels on keys, the clerks' consignment and quest board; the A, D and W dodges. */
@Timeout(60)
class GuiOpenerJobsTest {
	static Host host;
	static ServerPlayer player;
	private final List<Entity> spawned = new ArrayList<>();

	@BeforeAll
	static void start() throws Exception {
		host = StartedHost.get();
		player = host.player;
	}

	@AfterEach
	void cleanUp() throws Exception {
		host.closeScreen();
		player.closeContainer();
		spawned.forEach(Entity::discard);
		player.getInventory().clearContent();
		player.removeAllEffects();
		player.receivedMessages.clear();
		host.tick(12); // the dodge windows close
		player.removeData(VeldeniaModVariables.PLAYER_VARIABLES.get());
		player = StartedHost.get().player; // the start values as a respawn gives them: KE1 kills a player left with shouyuan 0 and hunpo 0
	}

	private static VeldeniaModVariables.PlayerVariables vars() {
		return player.getData(VeldeniaModVariables.PLAYER_VARIABLES);
	}

	private void talkTo(String id) {
		Entity npc = host.summon(id, player.getX() + 2, player.getY(), player.getZ());
		spawned.add(npc);
		host.interactEntity(npc);
	}

	@Test
	void shopKeepersOpenTheirShopsAndTheFurnaceItsMenu() {
		talkTo("veldenia:dian_yuan");
		assertTrue(host.click(0));
		assertInstanceOf(ShangDianScreen.class, host.client.screen);

		talkTo("veldenia:du_shi_fang_dian_yuan");
		assertTrue(host.click(0)); // to the shop, and its button 0 back to the dialog
		assertTrue(host.click(0));
		assertInstanceOf(DuShiFangDianYuanDuiHuaScreen.class, host.client.screen);

		BlockPos pos = BlockPos.containing(player.getX() + 1, player.getY(), player.getZ());
		host.placeBlock("veldenia:tonglianding", pos);
		host.useOnBlock(pos);
		player.level().setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
		assertInstanceOf(DingGuiScreen.class, host.client.screen);
	}

	@Test
	void panelKeysOpenThePanelsWhoseTabsAndBreakthroughWork() {
		host.pressKey(GLFW.GLFW_KEY_K);
		assertInstanceOf(UIKONGQIAOScreen.class, host.client.screen);
		assertTrue(host.click(3)); // the 属性 tab
		assertInstanceOf(UishuxingjingjieScreen.class, host.client.screen);

		// with the aperture opened and the practice full, button 4 (突破) raises the stage and closes the panel
		vars().kongqiao = 1;
		vars().zhuanshu = 1;
		vars().jieduan = 1;
		host.pressKey(GLFW.GLFW_KEY_K);
		assertTrue(host.click(4));
		assertEquals(2, vars().jieduan);
		assertFalse(player.containerMenu instanceof net.veldenia.world.inventory.UIKONGQIAOMenu);

		host.pressKey(GLFW.GLFW_KEY_N);
		assertInstanceOf(NuDaoGuiScreen.class, host.client.screen);
		host.pressKey(GLFW.GLFW_KEY_J);
		assertInstanceOf(RenWuGuiScreen.class, host.client.screen);
	}

	@Test
	void killerMoveIsBoundOnItsPanelAndItsScrollStaysThereUndoubled() {
		vars().niantou = 25;
		host.give("veldenia:huo_yan_gu", 1);
		host.give("veldenia:jin_jing_gu", 1);
		host.give("veldenia:hen_shi_gu", 1);
		host.give("veldenia:sha_zhao_gu_juan_hun_yan_jin_jing", 1);
		host.pressKey(GLFW.GLFW_KEY_K);
		assertTrue(host.click(0)); // the 杀招配置 tab
		assertInstanceOf(UISHAZHAOMenu.class, player.containerMenu);
		host.tick(1); // the panel first puts back what its variables hold
		for (int[] move : new int[][] { { 38, 0 }, { 39, 1 }, { 40, 2 }, { 41, 10 } }) {
			host.clickSlot(move[0], 0, ClickType.PICKUP);
			host.clickSlot(move[1], 0, ClickType.PICKUP);
		}
		host.tick(1);
		assertTrue(host.click(0)); // 确认
		assertEquals(1, vars().sanzhao1);
		assertEquals(5, vars().niantou);

		for (int i = 0; i < 2; i++) {
			host.closeScreen();
			host.pressKey(GLFW.GLFW_KEY_K);
			host.click(0);
			host.tick(1);
		}
		assertTrue(player.containerMenu.getSlot(10).getItem().is(VeldeniaModItems.SHA_ZHAO_GU_JUAN_HUN_YAN_JIN_JING.get()));
		assertTrue(player.getInventory().items.stream().noneMatch(s -> s.is(VeldeniaModItems.SHA_ZHAO_GU_JUAN_HUN_YAN_JIN_JING.get())));
	}

	@Test
	void aAndDDodgeOnASecondPressWithinTenTicksInCombatMode() {
		vars().ZhanDouMoShi = 1;
		vars().jingli = 100;
		host.pressKey(GLFW.GLFW_KEY_A); // arms the window only
		assertEquals(100, vars().jingli);
		host.tick(12);
		host.pressKey(GLFW.GLFW_KEY_A); // the window had closed: arms it again
		assertEquals(100, vars().jingli);
		host.pressKey(GLFW.GLFW_KEY_A);
		assertEquals(60, vars().jingli);
		assertTrue(player.hasEffect(VeldeniaModMobEffects.SHSHANBILENGQUE));

		player.removeEffect(VeldeniaModMobEffects.SHSHANBILENGQUE); // the cooldown only: ending ADDKE_1 would run KE1's regeneration
		host.pressKey(GLFW.GLFW_KEY_D);
		host.pressKey(GLFW.GLFW_KEY_D);
		assertEquals(20, vars().jingli);

		vars().ZhanDouMoShi = 0; // out of combat mode nothing happens
		player.removeAllEffects();
		host.tick(12);
		host.pressKey(GLFW.GLFW_KEY_D);
		host.pressKey(GLFW.GLFW_KEY_D);
		assertEquals(0, vars().you_shan);
	}

	@Test
	void dDodgesToTheRightAndADodgesToTheLeftWhateverTheYaw() {
		vars().ZhanDouMoShi = 1;
		for (float yaw : new float[] {-135, -90, -44, 0, 90, 180}) {
			for (int key : new int[] {GLFW.GLFW_KEY_D, GLFW.GLFW_KEY_A}) {
				player.removeAllEffects();
				host.tick(12);
				vars().jingli = 100;
				player.setYRot(yaw);
				host.pressKey(key);
				host.pressKey(key);
				double lx = player.getLookAngle().x, lz = player.getLookAngle().z, vx = player.getDeltaMovement().x, vz = player.getDeltaMovement().z;
				assertEquals(1, vx * lx + vz * lz, 1e-4, "forward at yaw " + yaw);
				assertEquals(key == GLFW.GLFW_KEY_D ? 2 : -2, vx * -lz + vz * lx, 1e-4, "to the right at yaw " + yaw); // the right of the look is (-lz, 0, lx)
			}
		}
		player.setYRot(0);
	}

	@Test
	void wDodgeOfTizhiOneBlinksOnceAlongTheLook() {
		vars().ZhanDouMoShi = 1;
		vars().tizhi = 1;
		vars().jingli = 100;
		Vec3 from = player.position();
		player.setYRot(-90);
		player.setXRot(-30); // 30° up, towards +x
		Vec3 look = player.getLookAngle();
		host.pressKey(GLFW.GLFW_KEY_W);
		host.pressKey(GLFW.GLFW_KEY_W);
		// ShanbiW: 10 jingli, 25 along the look and up by its vertical part
		double x = player.getX(), y = player.getY(), z = player.getZ();
		player.setXRot(0);
		player.setYRot(0);
		player.teleportTo(from.x, from.y, from.z);
		assertEquals(90, vars().jingli);
		assertEquals(from.x + 25 * look.x, x, 1e-4);
		assertEquals(from.y + look.y, y, 1e-4);
		assertEquals(from.z, z, 1e-4);
	}

	@Test
	void aShopTakesThePlayersItemsOnlyIntoItsPaymentSlotAndHandsThemBack() {
		talkTo("veldenia:dianyuan_7");
		assertTrue(host.click(0));
		host.tick(1); // the stock: a pumpkin pie in slot 0, bread in slot 1
		host.give("minecraft:pumpkin_pie", 5);
		host.clickSlot(52, 0, ClickType.QUICK_MOVE); // hotbar slot 0: to slot 24, not onto the stocked pie
		host.give("minecraft:apple", 1);
		host.clickSlot(52, 0, ClickType.PICKUP);
		host.clickSlot(1, 0, ClickType.PICKUP); // onto the bread: refused, the apple stays carried
		player.closeContainer();
		assertEquals(5, player.getInventory().items.stream().filter(s -> s.is(Items.PUMPKIN_PIE)).mapToInt(ItemStack::getCount).sum());
		assertTrue(player.getInventory().contains(new ItemStack(Items.APPLE)));
	}

	@Test
	void nilianGuOpensItsReverseRefiningTableWhichReadsTheGuInItsSlot() {
		host.give("veldenia:nilian_gu", 1);
		host.useItem();
		assertInstanceOf(NiLianGuiScreen.class, host.client.screen);
		host.clickSlot(32, 0, ClickType.QUICK_MOVE); // the Gu from the hotbar into the table's slot 0
		assertTrue(host.click(0)); // 逆炼: slot 1 holds no material of its rank
		assertTrue(player.receivedMessages.stream().map(Component::getString).anyMatch("转数限制！只能逆炼五转的蛊虫！"::equals));
	}

	@Test
	void clerksDialogsOpenTheConsignmentAndTheQuestBoard() {
		Entity auctioneer = host.summon("veldenia:pai_mai_hang_dian_yuan", player.getX() + 4, player.getY(), player.getZ());
		spawned.add(auctioneer);
		host.tick(5); // its round timer leaves 0, where the consignment GUI closes
		talkTo("veldenia:pai_mai_hang_gui_yuan");
		assertTrue(host.click(0)); // 好的: the consignment GUI, and the player stays in the world
		assertFalse(player.isRemoved());
		assertInstanceOf(PaiMaiHangJiPaiMenu.class, player.containerMenu).getSlot(0).set(new ItemStack(VeldeniaModItems.ZUANSHIGU.get()));
		assertTrue(host.click(0)); // 确认寄拍: the auctioneer takes the lot
		assertTrue(auctioneer.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai1.is(VeldeniaModItems.ZUANSHIGU.get()));
		assertTrue(host.click(1)); // back to the clerk; the lot stays consigned, no copy comes back
		assertInstanceOf(PaiMaiHangGuiYuanGuiScreen.class, host.client.screen);
		assertFalse(player.getInventory().contains(new ItemStack(VeldeniaModItems.ZUANSHIGU.get())));

		vars().zhuanshu = 3; // every quest of the board may then be taken
		talkTo("veldenia:feng_yu_lou_dian_yuan");
		assertTrue(host.click(0));
		assertInstanceOf(FengYuLouGuiScreen.class, host.client.screen);
		assertTrue(host.click(1)); // the second quest gives its token
		assertTrue(player.getInventory().contains(new ItemStack(VeldeniaModItems.REN_WU_LING_PAI.get())));
	}
}

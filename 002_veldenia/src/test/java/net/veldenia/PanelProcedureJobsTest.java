/*
 * Tests that the mod's panels and HUD draw what the player's synced variables say, and that
 * binding a Gu as 本命蛊 grants its dao. Every test shares one started host and its server player. A
 * test sets fields on the player-variables attachment, marks it sync-dirty and ticks so the client
 * copy catches up, then draws the screen or HUD and searches the returned lines. clean() runs
 * after each test and undoes the screens, items, spawned wolves, persistent keys and variables a
 * test may leave behind.
 */
package net.veldenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Host;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.veldenia.entity.DianLangEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.veldenia.world.inventory.UIKONGQIAOMenu;
import net.veldenia.world.inventory.Uishuxingjingjie2Menu;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.lwjgl.glfw.GLFW;

/** The panel and HUD lines and the 本命蛊 grants that their procedures give. */
@Timeout(60)
class PanelProcedureJobsTest {
	static Host host;
	static ServerPlayer player;

	@BeforeAll
	static void start() throws Exception {
		host = StartedHost.get();
		player = host.player;
	}

	/**
	 * Fetched on every call rather than kept, because clean() removes the attachment and a held
	 * reference would point at the removed copy.
	 */
	private static VeldeniaModVariables.PlayerVariables vars() {
		return player.getData(VeldeniaModVariables.PLAYER_VARIABLES);
	}

	/**
	 * The screen and container close before the inventory is cleared, so any items a menu hands
	 * back on close are cleared too.
	 */
	@AfterEach
	void clean() {
		host.closeScreen();
		player.closeContainer();
		player.getInventory().clearContent();
		// Discards the DianLangEntity that the NuDao test spawns next to the player; the 8-block
		// box covers its spawn point, one block away.
		player.level().getEntitiesOfClass(DianLangEntity.class, player.getBoundingBox().inflate(8), e -> true).forEach(Entity::discard);
		for (String key : List.of("\u7E41\u6B96", "\u7E41\u6B96\u8840\u91CF\u5C5E\u60271", "\u7E41\u6B96\u653B\u51FB\u5C5E\u60271"))
			player.getPersistentData().remove(key);
		// Dropping the attachment resets every player variable at once; the tick after it lets
		// that reset reach the client.
		player.removeData(VeldeniaModVariables.PLAYER_VARIABLES.get());
		host.tick(1);
	}

	/**
	 * Counts the drawn lines that end with the NuDao selection texture, so one selected slot gives
	 * 1 and no selection gives 0.
	 */
	private static long highlights() {
		return host.drawScreen().stream().filter(l -> l.endsWith("nu_dao_xuan_ze_.png")).count();
	}

	/** NuDaoGui shows slot 2's stored line and its selection; breeding with it takes the selection back (count 2 to 1). */
	@Test
	void nuDaoSelectionTogglesAndItsLineShowsTheStoredValue() {
		VeldeniaModVariables.PlayerVariables v = vars();
		v.nudaoxianshishuju2 = "\u2605\u7535\u72FC";
		v.nudaolanwei_2_1 = 1;
		v.nudaoxuanze2 = true;
		v.nudaoshengjishuliang = 2;
		v.nudaoshengjizhongzu1 = 1;
		v.nudaoshengjizhongzu2 = 1;
		// Without the sync and tick, the panel opened by the key press would read the client's old
		// values.
		v.markSyncDirty();
		host.tick(1);
		DianLangEntity beast = new DianLangEntity(VeldeniaModEntities.DIAN_LANG.get(), player.level());
		beast.moveTo(player.getX() + 1, player.getY(), player.getZ());
		player.level().addFreshEntity(beast);
		// The wolf's own variables set it as the occupant of slot 2 and name this player as its
		// owner, matched by display name.
		beast.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = 2;
		beast.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren = player.getDisplayName().getString();
		host.pressKey(GLFW.GLFW_KEY_N); // the NuDao panel's key
		assertTrue(host.drawScreen().stream().anyMatch(l -> l.endsWith(" \u2605\u7535\u72FC")));
		assertEquals(1, highlights());

		// Button 8 breeds; after one tick the upgrade count falls from 2 to 1 and the slot's
		// highlight is gone.
		assertTrue(host.click(8)); // 繁殖 (breed)
		host.tick(1);
		assertEquals(1, vars().nudaoshengjishuliang);
		assertEquals(0, highlights());
	}

	/** At 二转初阶 the HUD draws that rank's image and no other rank's. */
	@Test
	void hudShowsTheRankLabel() {
		vars().veldenia_ui = true;
		vars().zhuanshu = 2;
		vars().jieduan = 1;
		vars().markSyncDirty();
		host.tick(1);
		// Keeps only the texture paths of the form digit, letters, "zhuan", letters, ".png", and
		// cuts each line after its last space down to the bare path.
		List<String> ranks = host.drawHud().stream().filter(l -> l.matches(".*/\\d\\w+zhuan\\w+\\.png")).map(l -> l.substring(l.lastIndexOf(' ') + 1)).toList();
		assertEquals(List.of("veldenia:textures/screens/1erzhuanchujie.png"), ranks);
	}

	/** The 空窍 panel shows the breakthrough chance once jieduan reaches 4: 1 - 0.2 - 0.4 + 0.2 + 0.1 at zhuanshu 2. */
	@Test
	void kongqiaoPanelShowsTheBreakthroughChance() {
		VeldeniaModVariables.PlayerVariables v = vars();
		v.zhuanshu = 2;
		v.jieduan = 4;
		v.zuida_zhenyuan = 1000;
		v.qiyun = 10;
		v.markSyncDirty();
		host.tick(1);
		player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new UIKONGQIAOMenu(id, inventory, null), Component.literal("UIKONGQIAO")));
		assertTrue(host.drawScreen().stream().anyMatch(l -> l.endsWith(" \u6210\u529F\u7387:70%")), String.join("\n", host.drawScreen()));
	}

	/** The 属性 page's 飞行道 line goes on past 大宗师 (100000) to 准无上大宗师 and 无上大宗师, as every other dao's line does. */
	@Test
	void feixingdaoLineShowsTheTopTwoRanks() {
		// 200000 is above the 大宗师 threshold of 100000 but below 1000000, which the second half of
		// the test uses for the top rank.
		vars().liupai_feixingdao = 200000;
		vars().markSyncDirty();
		host.tick(1);
		player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new Uishuxingjingjie2Menu(id, inventory, null), Component.literal("Uishuxingjingjie2")));
		assertTrue(host.drawScreen().stream().anyMatch(l -> l.endsWith(" \u98DE\u884C\u9053:\u51C6\u65E0\u4E0A\u5927\u5B97\u5E08")), String.join("\n", host.drawScreen()));
		vars().liupai_feixingdao = 1000000;
		vars().markSyncDirty();
		host.tick(1);
		assertTrue(host.drawScreen().stream().anyMatch(l -> l.endsWith(" \u98DE\u884C\u9053:\u65E0\u4E0A\u5927\u5B97\u5E08")), String.join("\n", host.drawScreen()));
	}

	/** A 雷盾蛊 bound as 本命蛊 makes 雷道 the player's dao (27) once, and tags the stack with it. */
	@Test
	void benMingGuBindsItsDaoOnce() {
		ItemStack gu = new ItemStack(VeldeniaModItems.LEIDUNGU.get());
		// Looks up the mod's ben_ming_gu enchantment from the registry; the two ticks after the
		// add give the inventory procedure time to bind the Gu.
		gu.enchant(player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))), 1);
		player.getInventory().add(gu);
		host.tick(2);
		assertEquals(27, vars().benminggu);
		assertEquals(25, vars().liupai_leidao);
		assertEquals(25, vars().daohen_leidao);
		// Slot 0 holds the Gu because clean() emptied the inventory and add() fills the first free
		// slot.
		assertEquals("veldenia:leidao", player.getInventory().getItem(0).get(DataComponents.CUSTOM_DATA).copyTag().getString("gc"));
	}
}

/*
 * Drives the shared host's one player through four mod features and checks the blocks, inventory
 * and variables they leave: a liupaidizanghua, the Rw25 hand-in, the YuanLaoGuGui menu and the 书虫.
 * Host and player come once from StartedHost in start and are reused by every test. saveVariables
 * serializes the player's variables to NBT before each test, and cleanUp loads them back after it,
 * once it has closed the menu and cleared inventory and messages, so tests may overwrite qiyun,
 * zhenyuan and the rest freely. These hooks do not reset the world, so each test that places
 * blocks or an entity removes them itself in a finally block.
 */
package net.veldenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.TimeUnit;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.veldenia.entity.Renwunpc25Entity;
import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.veldenia.world.inventory.YuanLaoGuGuiMenu;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The jobs that rest on the shipped data: the item tags the loot blocks, YuanLaoGuGui and the 书虫 read, and the configured feature of Rw25. */
class TagFeatureJobsTest {
	/**
	 * Custom-data key under which a yuanlaogu stack keeps its stone count as a double; setStones
	 * writes it and stones reads it.
	 */
	private static final String STONES = "元老蛊内元石数量";
	/**
	 * Shared by all tests and set once in start; the player is the one StartedHost leaves after
	 * its respawns.
	 */
	static Host host;
	static ServerPlayer player;
	/**
	 * Per-test snapshot of the player's variables, written before each test and loaded back after
	 * it.
	 */
	private CompoundTag savedVars;

	@BeforeAll
	static void start() throws Exception {
		host = StartedHost.get();
		player = host.player;
	}

	@BeforeEach
	void saveVariables() {
		savedVars = vars().serializeNBT(player.registryAccess());
	}

	@AfterEach
	void cleanUp() {
		player.closeContainer();
		player.getInventory().clearContent();
		player.receivedMessages.clear();
		vars().deserializeNBT(player.registryAccess(), savedVars);
		vars().markSyncDirty();
	}

	private static VeldeniaModVariables.PlayerVariables vars() {
		// Looked up on every call rather than cached, so tests and cleanup touch the object
		// currently attached to the player.
		return player.getData(VeldeniaModVariables.PLAYER_VARIABLES);
	}

	private static Level level() {
		return player.level();
	}

	/**
	 * A player whose benminggu is 12 (流派 mu_dao) right-clicks a liupaidizanghua: the call returns with one mu_dao Gu of
	 * the rolled rank in the flower's slot, paid for in qiyun; the flower goes 60 ticks later. qiyun 100 rolls rank four,
	 * qiyun -100 rank one (mu_dao's Gu are ranked only by the rank their refining checks).
	 */
	@Test
	@Timeout(value = 30, unit = TimeUnit.SECONDS, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void rightClickingLiupaidizanghuaReturnsWithAGuOfTheRolledRank() {
		// 20 blocks off in +x and -z, floored, and the second flower is 3 further in x. For
		// example, a player at (0.5, 64, 0.5) gives (20, 64, -20) and (23, 64, -20).
		BlockPos four = BlockPos.containing(player.getX() + 20, player.getY(), player.getZ() - 20);
		BlockPos one = four.offset(3, 0, 0);
		try {
			vars().benminggu = 12;
			vars().qiyun = 100;
			assertTrue(host.placeBlock("veldenia:liupaidizanghua", four));
			host.useOnBlock(four);
			assertTrue(slot0(four).is(ItemTags.create(ResourceLocation.parse("veldenia:z4"))));
			assertTrue(slot0(four).is(ItemTags.create(ResourceLocation.parse("veldenia:mu_dao"))));
			// 100 to 80: the rank-four roll took 20 qiyun.
			assertEquals(80, vars().qiyun);

			vars().qiyun = -100;
			assertTrue(host.placeBlock("veldenia:liupaidizanghua", one));
			host.useOnBlock(one);
			assertTrue(slot0(one).is(ItemTags.create(ResourceLocation.parse("veldenia:z1"))));
			assertTrue(slot0(one).is(ItemTags.create(ResourceLocation.parse("veldenia:mu_dao"))));
			// The check requires qiyun to be unchanged at -100 after the rank-one roll.
			assertEquals(-100, vars().qiyun);
			// Only the first flower, used before the second, is checked after the 60 ticks.
			host.tick(60);
			assertTrue(level().getBlockState(four).isAir());
		} finally {
			// Runs even when an assertion fails; flag 3 updates neighbours and sends the change to
			// clients.
			level().setBlock(four, Blocks.AIR.defaultBlockState(), 3);
			level().setBlock(one, Blocks.AIR.defaultBlockState(), 3);
		}
	}

	private static ItemStack slot0(BlockPos pos) {
		// No side is given (null) and slot 0 is read directly. If the block exposes no item
		// handler, the capability lookup gives null and this line throws NullPointerException.
		return level().getCapability(Capabilities.ItemHandler.BLOCK, pos, null).getStackInSlot(0);
	}

	/**
	 * Rw25's hand-in with fewer than 100,000 yuan stones in the yuanlaogu only talks on; with 150,000 it takes 100,000, places
	 * the four-turn dungeon's entrance block 1000 blocks off in x and z, and goes on to the reward.
	 */
	@Test
	@Timeout(value = 30, unit = TimeUnit.SECONDS)
	void rw25HandInPlacesTheDungeonEntranceAndRefusesWithoutTheStones() {
		// Built and added by hand at the player's position, so only this test has it; the finally
		// block discards it.
		Renwunpc25Entity npc = new Renwunpc25Entity(VeldeniaModEntities.RENWUNPC_25.get(), level());
		npc.moveTo(player.getX(), player.getY(), player.getZ());
		level().addFreshEntity(npc);
		// 1000 blocks off in +x and +z at the NPC's height, floored. For example, a player at
		// (5.5, 70, -3.2) gives (1005, 70, 996).
		BlockPos dungeon = BlockPos.containing(player.getX() + 1000, npc.getY(), player.getZ() + 1000);
		ItemStack yuanlaogu = new ItemStack(VeldeniaModItems.E_YUANLAOGURZHUAN.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, yuanlaogu);
		try {
			setStones(yuanlaogu, 99_999);
			// Both rounds run the same interact followed by click(0); only the stone count in the
			// held Gu differs.
			npc.interact(player, InteractionHand.MAIN_HAND);
			assertTrue(host.click(0));
			// 99,999 is one short of the 100,000 taken in the second round, so the count stays, no
			// CHANCHENGZUOBIAO_2 is given and no DILAO is placed.
			assertEquals(99_999, stones(player.getMainHandItem()));
			assertFalse(player.getInventory().contains(s -> s.is(VeldeniaModItems.CHANCHENGZUOBIAO_2.get())));
			assertFalse(level().getBlockState(dungeon).is(VeldeniaModBlocks.DILAO.get()));
			// Closed so that the second interact starts with no menu open.
			player.closeContainer();

			// 150,000 minus the 100,000 price leaves the 50,000 checked below.
			setStones(player.getMainHandItem(), 150_000);
			// Read before the hand-in so that the reward can be checked as a rise of exactly 2.
			double gongxian = vars().GongXianZhi;
			npc.interact(player, InteractionHand.MAIN_HAND);
			assertTrue(host.click(0));
			assertEquals(50_000, stones(player.getMainHandItem()));
			assertTrue(level().getBlockState(dungeon).is(VeldeniaModBlocks.DILAO.get()));
			assertEquals(gongxian + 2, vars().GongXianZhi);
			assertTrue(player.getInventory().contains(s -> s.is(VeldeniaModItems.CHANCHENGZUOBIAO_2.get())));
			// cleanUp clears messages after every test, so only this test's messages, from both
			// rounds, are searched for the 已完成任务 prefix.
			assertTrue(player.receivedMessages.stream().anyMatch(m -> m.getString().startsWith("已完成任务")));
		} finally {
			npc.discard();
			// The far entrance is reset to air whether or not it was placed.
			level().setBlock(dungeon, Blocks.AIR.defaultBlockState(), 3);
		}
	}

	private static void setStones(ItemStack stack, double stones) {
		// CustomData.update applies the change to a copy of the stack's tag and stores that copy
		// back, so other keys stay.
		CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putDouble(STONES, stones));
	}

	private static double stones(ItemStack stack) {
		// copyTag gives a detached copy. With no custom data or no key, getDouble gives 0.0, so a
		// fresh yuanlaogu reads 0.
		return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble(STONES);
	}

	/**
	 * Using a 元老蛊 opens YuanLaoGuGui, which stays open while a veldenia:yuanlaogu is in the main hand and stores the stones put
	 * in its slot in the Gu; with anything else in hand it closes.
	 */
	@Test
	@Timeout(value = 30, unit = TimeUnit.SECONDS)
	void yuanlaoguGuiStoresStonesWhileAYuanlaoguIsHeld() {
		host.give("veldenia:yuan_lao_gu_1", 1);
		host.give("veldenia:gucaiyuanshi", 20);
		host.tick(1);
		host.useItem();
		host.tick(1);
		assertTrue(player.containerMenu instanceof YuanLaoGuGuiMenu);
		// Two left-click PICKUPs: the test takes menu slot 29 to hold the 20 given stones, lifts
		// them onto the cursor, then drops them into menu slot 0.
		host.clickSlot(29, 0, ClickType.PICKUP);
		host.clickSlot(0, 0, ClickType.PICKUP);
		host.tick(1);
		assertTrue(player.containerMenu instanceof YuanLaoGuGuiMenu);
		// Each gucaiyuanshi adds one to the stored count, so 20 put in reads back as 20.0.
		assertEquals(20, stones(player.getMainHandItem()));
		assertFalse(player.getInventory().contains(s -> s.is(VeldeniaModItems.GUCAIYUANSHI.get())));

		// Hotbar slot 2 holds no yuanlaogu, so after a tick the menu must have closed.
		host.selectSlot(2);
		host.tick(1);
		assertFalse(player.containerMenu instanceof YuanLaoGuGuiMenu);
	}

	/** At rank one each use of a 书虫 costs 50 zhenyuan and gives up to two items of veldenia:gufang (the gu_fang tab). */
	@Test
	@Timeout(value = 60, unit = TimeUnit.SECONDS)
	void shuchongGivesRecipesOfTheGufangTab() {
		vars().zhuanshu = 1;
		vars().jieduan = 1;
		// a respawned player's shouyuan and hunpo (KE1 treats either at 0 as death), and a zhenyuan limit KE1 clamps to
		vars().shouyuan = vars().hunpo = vars().zuida_hunpo = 100;
		// Start and limit are both 1000. Ten uses at 50 need 500, so zhenyuan cannot run short
		// even without regeneration.
		vars().zhenyuan = vars().zuida_zhenyuan = 1000;
		host.give("veldenia:shuchong", 10);
		// KE1 regenerates zhenyuan between uses (KE3 grades a zuida_zhenyuan of 800-999 as kongqiao 2), so each use is measured alone
		for (int i = 0; i < 10; i++) {
			// Re-read on every pass so that only the drop across useItem is compared. For example,
			// 1000 to 950, then whatever the 41 ticks restore, minus 50.
			double before = vars().zhenyuan;
			host.useItem();
			assertEquals(before - 50, vars().zhenyuan);
			host.tick(41);
		}
		// Ten uses spend all ten 书虫, leaving at most 20 items. Only the main items list is checked
		// against veldenia:gufang; armour and offhand are not.
		assertFalse(player.getInventory().contains(s -> s.is(VeldeniaModItems.SHUCHONG.get())));
		assertFalse(player.getInventory().isEmpty());
		assertTrue(player.getInventory().items.stream().allMatch(s -> s.isEmpty() || s.is(ItemTags.create(ResourceLocation.parse("veldenia:gufang")))));
	}
}

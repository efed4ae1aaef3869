package net.veldenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.veldenia.world.inventory.LianGuguiMenu;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.lwjgl.glfw.GLFW;

/** Refinings run through the refining GUI from their recipe cards. */
@Timeout(120)
class RefiningJobsTest {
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
		v.LianGu = false;
		v.GuFang = 0;
		v.lg_ke = 0;
		v.LianGuJinDu = 0;
		v.markSyncDirty();
		host.tick(1);
	}

	/** Bu Xi Gu's card: its start items begin the refining (GuFang 464), its mid-way items at progress 50 finish it in slot 9. */
	@Test
	void aRecipeCardLayoutRefinesToItsProduct() {
		vars().zhuanshu = 1;
		vars().LianGuChengGongLv = 100;
		host.give("veldenia:buxigugufang", 1);
		host.tick(1); // the sheet in the inventory writes its card
		ItemStack sheet = host.player.getInventory().items.stream().filter(s -> s.is(VeldeniaModItems.BUXIGUGUFANG.get())).findFirst().orElseThrow();
		IItemHandler card = sheet.getCapability(Capabilities.ItemHandler.ITEM, null);
		host.pressKey(GLFW.GLFW_KEY_G);
		LianGuguiMenu menu = assertInstanceOf(LianGuguiMenu.class, host.player.containerMenu);
		menu.getSlot(8).set(sheet.copy());
		for (int i = 0; i < 3; i++)
			menu.getSlot(i).set(card.getStackInSlot(i + 1).copy());
		assertTrue(host.click(0));
		host.tick(3);
		assertEquals(464, vars().GuFang);
		assertTrue(menu.getSlot(1).getItem().isEmpty());
		while (vars().LianGu && vars().LianGuJinDu < 50)
			host.tick(1);
		for (int i = 3; i < 8; i++)
			menu.getSlot(i).set(card.getStackInSlot(i + 1).copy());
		for (int i = 0; i < 3000 && menu.getSlot(9).getItem().isEmpty(); i++)
			host.tick(1);
		assertEquals(card.getStackInSlot(0).getItem(), menu.getSlot(9).getItem().getItem());
		assertEquals(VeldeniaModItems.BUXIGU.get(), menu.getSlot(9).getItem().getItem());
		assertFalse(vars().LianGu);
	}

	/** Da Zhi Gu's start (GuFang 286) takes its slot-0 Gu with the other ingredients; left in slot 0, it came back unused. */
	@Test
	void aStartConsumesTheIngredientInSlotZero() {
		vars().zhuanshu = 1;
		host.pressKey(GLFW.GLFW_KEY_G);
		LianGuguiMenu menu = assertInstanceOf(LianGuguiMenu.class, host.player.containerMenu);
		menu.getSlot(8).set(new ItemStack(VeldeniaModItems.DAZHIGUGUFANG.get()));
		menu.getSlot(0).set(new ItemStack(VeldeniaModItems.XIAOZHIGU.get()));
		menu.getSlot(1).set(new ItemStack(VeldeniaModItems.SHUCHONG.get()));
		menu.getSlot(2).set(new ItemStack(VeldeniaModItems.LIU_SHEN_CAO.get(), 15));
		assertTrue(host.click(0));
		host.tick(1);
		assertEquals(286, vars().GuFang);
		assertTrue(menu.getSlot(0).getItem().isEmpty());
	}

	/** Zou Xue Gu's start (GuFang 355) asks for its card's 20 XIE_DU_TANG and 20 QI_BAO_HUA; asking for 0 of them, it never began. */
	@Test
	void zouXueGuStartsFromItsCardCounts() {
		vars().zhuanshu = 1;
		host.pressKey(GLFW.GLFW_KEY_G);
		LianGuguiMenu menu = assertInstanceOf(LianGuguiMenu.class, host.player.containerMenu);
		menu.getSlot(8).set(new ItemStack(VeldeniaModItems.ZOU_XUE_GU_GU_FANG.get()));
		menu.getSlot(0).set(new ItemStack(VeldeniaModItems.XIE_DI_GU.get()));
		menu.getSlot(1).set(new ItemStack(VeldeniaModItems.TIEXUEGU.get()));
		menu.getSlot(2).set(new ItemStack(Items.APPLE));
		menu.getSlot(3).set(new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 30));
		menu.getSlot(4).set(new ItemStack(VeldeniaModBlocks.XIE_DU_TANG.get(), 20));
		menu.getSlot(5).set(new ItemStack(VeldeniaModBlocks.QI_BAO_HUA.get(), 20));
		assertTrue(host.click(0));
		host.tick(1);
		assertEquals(355, vars().GuFang);
	}

	/** A start keeping an enchanted input (Da Zhi Gu's slot-0 Gu, ben_ming_gu) in slot 10 first hands what slot 10 still held to the inventory. */
	@Test
	void aStackLeftInAKeepSlotGoesToTheInventoryWhenAStartKeepsThere() {
		vars().zhuanshu = 1;
		host.pressKey(GLFW.GLFW_KEY_G);
		LianGuguiMenu menu = assertInstanceOf(LianGuguiMenu.class, host.player.containerMenu);
		ItemStack gu = new ItemStack(VeldeniaModItems.XIAOZHIGU.get());
		gu.enchant(host.player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))), 1);
		menu.getSlot(10).set(new ItemStack(Items.DIAMOND));
		menu.getSlot(8).set(new ItemStack(VeldeniaModItems.DAZHIGUGUFANG.get()));
		menu.getSlot(0).set(gu);
		menu.getSlot(1).set(new ItemStack(VeldeniaModItems.SHUCHONG.get()));
		menu.getSlot(2).set(new ItemStack(VeldeniaModItems.LIU_SHEN_CAO.get(), 15));
		assertTrue(host.click(0));
		host.tick(1);
		assertEquals(286, vars().GuFang);
		assertTrue(menu.getSlot(10).getItem().is(VeldeniaModItems.XIAOZHIGU.get()));
		assertTrue(host.player.getInventory().contains(new ItemStack(Items.DIAMOND)));
	}

	/** Shui Zuan Gu's start (GuFang 36) keeps its ben_ming_gu slot-0 Gu in slot 10 and takes it from slot 0; left there, the Gu was in both slots. */
	@Test
	void shuiZuanGuStartMovesItsKeptSlotZeroGuToSlotTen() {
		vars().zhuanshu = 1;
		host.pressKey(GLFW.GLFW_KEY_G);
		LianGuguiMenu menu = assertInstanceOf(LianGuguiMenu.class, host.player.containerMenu);
		ItemStack gu = new ItemStack(VeldeniaModItems.SHUI_JIAN_GU.get());
		gu.enchant(host.player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))), 1);
		menu.getSlot(8).set(new ItemStack(VeldeniaModItems.SHUI_ZUAN_GU_GU_FANG.get()));
		menu.getSlot(0).set(gu);
		menu.getSlot(1).set(new ItemStack(VeldeniaModItems.SHUI_JIAN_GU.get()));
		menu.getSlot(2).set(new ItemStack(Items.DIAMOND, 10));
		assertTrue(host.click(0));
		host.tick(1);
		assertEquals(36, vars().GuFang);
		assertTrue(menu.getSlot(10).getItem().is(VeldeniaModItems.SHUI_JIAN_GU.get()) && menu.getSlot(10).getItem().isEnchanted());
		assertTrue(menu.getSlot(0).getItem().isEmpty());
	}

	/** Shui Zuan Gu's start keeps a slot-0 Gu carrying lian_gu_shi_bao_liu in slot 10, as it does one in slot 1; it was emptied from slot 0 before the keep. */
	@Test
	void shuiZuanGuStartKeepsALianGuShiBaoLiuSlotZeroGu() {
		vars().zhuanshu = 1;
		host.pressKey(GLFW.GLFW_KEY_G);
		LianGuguiMenu menu = assertInstanceOf(LianGuguiMenu.class, host.player.containerMenu);
		ItemStack gu = new ItemStack(VeldeniaModItems.SHUI_JIAN_GU.get());
		gu.enchant(host.player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))), 1);
		menu.getSlot(8).set(new ItemStack(VeldeniaModItems.SHUI_ZUAN_GU_GU_FANG.get()));
		menu.getSlot(0).set(gu);
		menu.getSlot(1).set(new ItemStack(VeldeniaModItems.SHUI_JIAN_GU.get()));
		menu.getSlot(2).set(new ItemStack(Items.DIAMOND, 10));
		assertTrue(host.click(0));
		host.tick(1);
		assertEquals(36, vars().GuFang);
		assertTrue(menu.getSlot(10).getItem().is(VeldeniaModItems.SHUI_JIAN_GU.get()) && menu.getSlot(10).getItem().isEnchanted());
		assertTrue(menu.getSlot(0).getItem().isEmpty());
	}

	/** A stack kept at the mid-way step (ben_ming_gu, in slot 2) comes back once when the roll fails, not also in its slot. */
	@Test
	void aKeptStackComesBackOnceWhenTheRollFails() {
		vars().zhuanshu = 1;
		vars().LianGuChengGongLv = -100; // the roll needs Math.random() < 0.8 - 1.0: it fails
		host.give("veldenia:buxigugufang", 1);
		host.tick(1);
		ItemStack sheet = host.player.getInventory().items.stream().filter(s -> s.is(VeldeniaModItems.BUXIGUGUFANG.get())).findFirst().orElseThrow();
		IItemHandler card = sheet.getCapability(Capabilities.ItemHandler.ITEM, null);
		host.pressKey(GLFW.GLFW_KEY_G);
		LianGuguiMenu menu = assertInstanceOf(LianGuguiMenu.class, host.player.containerMenu);
		menu.getSlot(8).set(sheet.copy());
		for (int i = 0; i < 3; i++)
			menu.getSlot(i).set(card.getStackInSlot(i + 1).copy());
		assertTrue(host.click(0));
		host.tick(3);
		assertEquals(464, vars().GuFang);
		while (vars().LianGu && vars().LianGuJinDu < 50)
			host.tick(1);
		ItemStack kept = new ItemStack(Items.DIAMOND);
		kept.enchant(host.player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))), 1);
		menu.getSlot(2).set(kept.copy());
		for (int i = 3; i < 8; i++)
			menu.getSlot(i).set(card.getStackInSlot(i + 1).copy());
		for (int i = 0; i < 3000 && vars().LianGu; i++)
			host.tick(1);
		assertFalse(vars().LianGu);
		assertTrue(menu.getSlot(9).getItem().isEmpty());
		long diamonds = host.player.getInventory().items.stream().filter(s -> s.is(Items.DIAMOND)).mapToInt(ItemStack::getCount).sum() + (menu.getSlot(2).getItem().is(Items.DIAMOND) ? 1 : 0);
		host.player.setHealth(host.player.getMaxHealth());
		assertEquals(1, diamonds);
	}

	/** Yu Gu Gu (GuFang 44) keeps an enchanted slot-2 stack in slot 12 at the mid-way step; a failed roll gives it back once, not also in slot 2. */
	@Test
	void aMidWayKeptSlotTwoStackComesBackOnceWhenTheRollFails() {
		vars().zhuanshu = 1;
		vars().LianGuChengGongLv = -100; // the roll fails
		host.pressKey(GLFW.GLFW_KEY_G);
		LianGuguiMenu menu = assertInstanceOf(LianGuguiMenu.class, host.player.containerMenu);
		menu.getSlot(8).set(new ItemStack(VeldeniaModItems.YU_GU_GU_GU_FANG.get()));
		menu.getSlot(0).set(new ItemStack(VeldeniaModItems.GU_ZHU_GU.get()));
		menu.getSlot(1).set(new ItemStack(VeldeniaModItems.GU_ZHU_GU.get()));
		menu.getSlot(2).set(new ItemStack(VeldeniaModItems.YU_PI_GU.get()));
		assertTrue(host.click(0));
		host.tick(3);
		assertEquals(44, vars().GuFang);
		while (vars().LianGu && vars().LianGuJinDu < 50)
			host.tick(1);
		ItemStack kept = new ItemStack(Items.DIAMOND);
		kept.enchant(host.player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))), 1);
		menu.getSlot(2).set(kept);
		menu.getSlot(3).set(new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 50));
		menu.getSlot(4).set(new ItemStack(Items.EMERALD, 10));
		menu.getSlot(5).set(new ItemStack(VeldeniaModItems.BAISHOUWANGHUGU.get(), 10));
		for (int i = 0; i < 3000 && vars().LianGu; i++)
			host.tick(1);
		host.player.setHealth(host.player.getMaxHealth());
		assertFalse(vars().LianGu);
		assertTrue(menu.getSlot(2).getItem().isEmpty());
		assertEquals(1, host.player.getInventory().items.stream().filter(s -> s.is(Items.DIAMOND)).mapToInt(ItemStack::getCount).sum());
	}

	/** Huang Jin Gu's start (GuFang 219) keeps its enchanted slot-0 Gu in slot 10; a run failing its progress-40 deadline hands that stack back and empties slot 10. */
	@Test
	void aKeptStackComesBackWhenAMidWayDeadlineFails() {
		vars().zhuanshu = 1;
		host.pressKey(GLFW.GLFW_KEY_G);
		LianGuguiMenu menu = assertInstanceOf(LianGuguiMenu.class, host.player.containerMenu);
		ItemStack gu = new ItemStack(VeldeniaModItems.JINGTIEGU.get());
		gu.enchant(host.player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))), 1);
		menu.getSlot(8).set(new ItemStack(VeldeniaModItems.HUANGJINGUGUFANG.get()));
		menu.getSlot(0).set(gu);
		menu.getSlot(1).set(new ItemStack(VeldeniaModItems.JINGTIEGU.get()));
		menu.getSlot(2).set(new ItemStack(Items.GOLD_INGOT, 64));
		assertTrue(host.click(0));
		host.tick(3);
		assertEquals(219, vars().GuFang);
		assertTrue(menu.getSlot(10).getItem().is(VeldeniaModItems.JINGTIEGU.get()));
		assertTrue(vars().LianGu);
		for (int i = 0; i < 3000 && vars().LianGu; i++)
			host.tick(1);
		host.player.setHealth(host.player.getMaxHealth());
		assertFalse(vars().LianGu);
		assertTrue(menu.getSlot(10).getItem().isEmpty());
		assertTrue(host.player.getInventory().items.stream().anyMatch(s -> s.is(VeldeniaModItems.JINGTIEGU.get()) && s.isEnchanted()));
	}

	/** Suan Shui Gu's mid-way step (GuFang 48) empties slots 3-7; it accepts its materials only with slot 7 empty, as with 5 and 6, so a stack there is not lost. */
	@Test
	void aMidWayStepLeavesAStackInAnUncheckedSlotSeven() {
		vars().zhuanshu = 1;
		host.pressKey(GLFW.GLFW_KEY_G);
		LianGuguiMenu menu = assertInstanceOf(LianGuguiMenu.class, host.player.containerMenu);
		menu.getSlot(8).set(new ItemStack(VeldeniaModItems.SUAN_SHUI_GU_GU_FANG.get()));
		menu.getSlot(0).set(new ItemStack(VeldeniaModItems.CHOU_PI_FEI_CHONG.get()));
		menu.getSlot(1).set(new ItemStack(Items.SPIDER_EYE));
		menu.getSlot(2).set(new ItemStack(Blocks.VERDANT_FROGLIGHT));
		assertTrue(host.click(0));
		host.tick(3);
		assertEquals(48, vars().GuFang);
		while (vars().LianGu && vars().LianGuJinDu < 50)
			host.tick(1);
		menu.getSlot(3).set(new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 50));
		menu.getSlot(4).set(new ItemStack(VeldeniaModBlocks.LAN_DU_CAO.get(), 10));
		menu.getSlot(7).set(new ItemStack(Items.DIAMOND));
		host.tick(3);
		assertTrue(menu.getSlot(7).getItem().is(Items.DIAMOND));
	}

	/** Xi Gu 3's start (GuFang 561) takes its card's first three stacks with slots 3-7 empty, as its finish asks the card's other five there mid-way; asking slots 4-7 full as well, it never began. */
	@Test
	void xiGu3StartsFromItsCardsFirstThreeStacks() {
		vars().zhuanshu = 3;
		host.give("veldenia:xi_gu_3_gu_fang", 1);
		host.tick(1); // the sheet in the inventory writes its card
		ItemStack sheet = host.player.getInventory().items.stream().filter(s -> s.is(VeldeniaModItems.XI_GU_3_GU_FANG.get())).findFirst().orElseThrow();
		IItemHandler card = sheet.getCapability(Capabilities.ItemHandler.ITEM, null);
		host.pressKey(GLFW.GLFW_KEY_G);
		LianGuguiMenu menu = assertInstanceOf(LianGuguiMenu.class, host.player.containerMenu);
		menu.getSlot(8).set(sheet.copy());
		for (int i = 0; i < 3; i++)
			menu.getSlot(i).set(card.getStackInSlot(i + 1).copy());
		assertTrue(host.click(0));
		host.tick(1);
		assertEquals(561, vars().GuFang);
		assertTrue(vars().LianGu);
		assertTrue(menu.getSlot(0).getItem().isEmpty() && menu.getSlot(2).getItem().isEmpty());
	}

	/** Yu Pi Gu's finish asks nothing mid-way, so its start takes the card's whole layout, slots 3 and 4 too; asking them empty, it began without them. */
	@Test
	void yuPiGuStartTakesItsWholeCard() {
		vars().zhuanshu = 1;
		host.give("veldenia:yu_pi_gu_gu_fang", 1);
		host.tick(1);
		ItemStack sheet = host.player.getInventory().items.stream().filter(s -> s.is(VeldeniaModItems.YU_PI_GU_GU_FANG.get())).findFirst().orElseThrow();
		IItemHandler card = sheet.getCapability(Capabilities.ItemHandler.ITEM, null);
		host.pressKey(GLFW.GLFW_KEY_G);
		LianGuguiMenu menu = assertInstanceOf(LianGuguiMenu.class, host.player.containerMenu);
		menu.getSlot(8).set(sheet.copy());
		for (int i = 0; i < 5; i++)
			menu.getSlot(i).set(card.getStackInSlot(i + 1).copy());
		assertTrue(host.click(0));
		host.tick(1);
		assertTrue(vars().LianGu);
		assertTrue(menu.getSlot(3).getItem().isEmpty() && menu.getSlot(4).getItem().isEmpty());
	}
}

package net.veldenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.veldenia.world.inventory.ZhiLuGuGuiMenu;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Gu items given to the player, carried, used and struck with, through the host stand-in. */
@Timeout(60)
class ItemJobsTest {
	static Host host;
	static ServerPlayer player;

	@BeforeAll
	static void start() throws Exception {
		host = StartedHost.get();
		player = host.player;
	}

	@AfterEach
	void clean() {
		player.closeContainer();
		player.getInventory().clearContent();
		player.removeAllEffects();
		player.getCooldowns().removeCooldown(VeldeniaModItems.HAN_YUE_GU.get());
		player.getCooldowns().removeCooldown(VeldeniaModItems.SHUI_LIAN_GU.get());
		player.removeData(VeldeniaModVariables.PLAYER_VARIABLES.get());
	}

	static VeldeniaModVariables.PlayerVariables vars() {
		return player.getData(VeldeniaModVariables.PLAYER_VARIABLES);
	}

	@Test
	void carriedGuRunsItsInventoryProcedure() {
		assertTrue(host.give("veldenia:guroutuanyuanguhong", 1));
		host.tick(1);
		assertTrue(player.hasEffect(VeldeniaModMobEffects.GUROUTUANYUANGUHONGBUFF));
	}

	@Test
	void usedGuRunsItsRightClickProcedure() {
		vars().jieduan = 1;
		vars().zhuanshu = 1;
		vars().zhenyuan = 1e8;
		assertTrue(host.give("veldenia:han_yue_gu", 1));
		host.useItem();
		ItemStack held = player.getMainHandItem();
		// jieduan 1, zhuanshu 1: the toggle costs 76,800,000 zhenyuan and turns qi_yong on
		assertEquals(1e8 - 76_800_000, vars().zhenyuan, 1e-3);
		assertEquals(10, held.getEnchantmentLevel(player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
				.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))));
		assertTrue(player.getCooldowns().isOnCooldown(VeldeniaModItems.HAN_YUE_GU.get()));
	}

	@Test
	void weaponGuRunsItsHitProcedure() {
		vars().jieduan = 1;
		vars().zhuanshu = 1;
		vars().zhenyuan = 60_000;
		assertTrue(host.give("veldenia:shui_lian_gu", 1));
		Entity wolf = host.summon("veldenia:tu_lang", 2, 0, 0);
		try {
			host.attack(wolf);
			// jieduan 1, zhuanshu 1: the hit costs 54,000 zhenyuan and 5 durability, and puts shui_lian on the target
			assertEquals(6_000, vars().zhenyuan, 1e-6);
			assertEquals(5, player.getMainHandItem().getDamageValue());
			assertTrue(((LivingEntity) wolf).hasEffect(VeldeniaModMobEffects.SHUI_LIAN));
		} finally {
			wolf.discard();
		}
	}

	@Test
	void rankThreeGuUsedBelowRankThreeDoesNothing() {
		vars().jieduan = 1;
		vars().zhuanshu = 1;
		vars().zhenyuan = 1e8;
		assertTrue(host.give("veldenia:quan_li_yi_fu_gu", 1));
		host.useItem();
		// 全力以赴蛊 activates at zhuanshu 3 only; at zhuanshu 1 it neither acts nor wears
		assertEquals(0, player.getMainHandItem().getDamageValue());
		assertFalse(player.hasEffect(VeldeniaModMobEffects.QUAN_LI_YI_FU_GU_1));
	}

	@Test
	void drinkFinishedAfterItsUseRunsItsProcedureAndIsConsumed() {
		// a respawned player's shouyuan and hunpo (KE1 treats either at 0 as death); jingli at its limit, so KE1 neither
		// regenerates nor clamps it, and hunpo at its own
		vars().shouyuan = vars().hunpo = vars().zuida_hunpo = 100;
		vars().jingli = vars().zuida_jingli = 50;
		assertTrue(host.give("veldenia:taoqihuangjiu", 2));
		host.useItem();
		host.tick(31);
		assertEquals(50, vars().jingli);
		host.tick(1);
		// 40 jingli buys 5 hunpo, with hunger and nausea
		assertEquals(10, vars().jingli);
		assertEquals(105, vars().hunpo);
		assertTrue(player.hasEffect(net.minecraft.world.effect.MobEffects.CONFUSION));
		assertEquals(1, player.getMainHandItem().getCount());
		assertFalse(player.isUsingItem());
	}

	/**
	 * A four-turn broken recipe is worked out inside a ZhiLuGu (4): put into the Gu's slot through its GUI (sneak-use), the Gu
	 * turns 100 thoughts into one point every 100 ticks (炼道 mastery 100), the open GUI takes the points off the recipe's
	 * damage, the recipe stays in the Gu when the GUI closes, and taken out at damage 1 it becomes the full one.
	 */
	@Test
	void brokenRecipeWorkedOutInZhiLuGuBecomesTheFullOne() {
		vars().liupai_liandao = 100;
		assertTrue(host.give("veldenia:zhi_lu_gu_4", 1));
		CustomData.update(DataComponents.CUSTOM_DATA, player.getMainHandItem(), tag -> tag.putDouble("智颅蛊念头数量", 5000));
		assertTrue(host.give("veldenia:zhi_lu_gu_4_can_gu_fang", 1));
		host.tick(1);
		// the first tick starts the deduction: 50 points to work off, kept as the stack's damage
		assertEquals(50, player.getInventory().getItem(1).getDamageValue());
		player.setShiftKeyDown(true);
		host.useItem();
		player.setShiftKeyDown(false);
		ZhiLuGuGuiMenu menu = assertInstanceOf(ZhiLuGuGuiMenu.class, player.containerMenu);
		host.tick(1);
		// menu slots 28..36 are the hotbar: the recipe goes from hotbar slot 1 into the Gu's slot
		host.clickSlot(29, 0, ClickType.PICKUP);
		host.clickSlot(0, 0, ClickType.PICKUP);
		for (int i = 0; i < 6000 && menu.getSlot(0).getItem().getDamageValue() > 1; i++)
			host.tick(1);
		assertEquals(1, menu.getSlot(0).getItem().getDamageValue());
		// closed, the GUI leaves the recipe inside the Gu; opened again, it shows it
		player.closeContainer();
		assertTrue(player.getInventory().getItem(1).isEmpty());
		player.setShiftKeyDown(true);
		host.useItem();
		player.setShiftKeyDown(false);
		host.tick(1);
		assertEquals(1, player.containerMenu.getSlot(0).getItem().getDamageValue());
		host.clickSlot(0, 0, ClickType.PICKUP);
		host.clickSlot(29, 0, ClickType.PICKUP);
		player.closeContainer();
		host.tick(1);
		assertFalse(player.getInventory().contains(s -> s.getItem() == VeldeniaModItems.ZHI_LU_GU_4_CAN_GU_FANG.get()));
		assertTrue(player.getInventory().contains(s -> s.getItem() == VeldeniaModItems.ZHI_LU_GU_4_GU_FANG.get()));
	}

	/**
	 * 耕耘蛊: a plant (veldenia:zhiwu) put into the Gu's slot through its GUI stays inside the Gu when the GUI closes; carried
	 * 600 ticks without bone meal, the Gu gives one copy of it and loses 1 durability.
	 */
	@Test
	void plantPutIntoGengYunGuThroughItsGuiIsCopied() {
		assertTrue(host.give("veldenia:geng_yun_gu", 1));
		assertTrue(host.give("veldenia:zhi_xin_cao", 1));
		host.useItem();
		host.tick(1);
		host.clickSlot(29, 0, ClickType.PICKUP);
		host.clickSlot(0, 0, ClickType.PICKUP);
		player.closeContainer();
		assertTrue(player.getInventory().getItem(1).isEmpty());
		host.tick(600);
		assertTrue(player.getInventory().getItem(1).is(VeldeniaModItems.ZHI_XIN_CAO.get()));
		assertEquals(1, player.getMainHandItem().getDamageValue());
	}
}

/*
 * Integration tests on the shared host for procedures that look data up by registry key: an
 * enchantment, a dimension and a particle type. clean runs after each test and undoes anything a
 * test may have changed (open screen, dimension, inventory, effects, the diamond gu's cooldown and
 * player variables), so the tests do not depend on their order.
 */
package net.veldenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.veldenia.world.inventory.UiwuyuchushendianxuanzeMenu;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The data files the procedures look up by key (enchantments, dimensions, particle types), through the host stand-in. */
@Timeout(60)
class DataJobsTest {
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
		// The ximo button test ends with the player in another dimension, and this puts the player
		// back at the overworld origin.
		if (player.level() != host.server.overworld())
			player.teleportTo(host.server.overworld(), 0, 0, 0, 0, 0);
		player.getInventory().clearContent();
		player.removeAllEffects();
		player.getCooldowns().removeCooldown(VeldeniaModItems.ZUANSHIGU.get());
		// With the attachment removed, the next getData starts from default values, so jieduan,
		// zhuanshu and zhenyuan set by one test do not carry into the next.
		player.removeData(VeldeniaModVariables.PLAYER_VARIABLES.get());
	}

	static VeldeniaModVariables.PlayerVariables vars() {
		return player.getData(VeldeniaModVariables.PLAYER_VARIABLES);
	}

	@Test
	void qiYongEnchantedGuIsEnabled() {
		// These values stay the same for both halves of the test, so the enchantment is the only
		// difference between them.
		vars().jieduan = 1;
		vars().zhuanshu = 1;
		vars().zhenyuan = 1000;
		ItemStack gu = new ItemStack(VeldeniaModItems.XIE_YAN_GU.get());
		gu.enchant(player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))), 1);
		player.getInventory().add(gu);
		host.tick(1);
		assertTrue(player.hasEffect(MobEffects.NIGHT_VISION));
		player.getInventory().clearContent();
		player.getInventory().add(new ItemStack(VeldeniaModItems.XIE_YAN_GU.get()));
		host.tick(1);
		// One tick after the swap to the plain gu, night vision must already be gone.
		assertFalse(player.hasEffect(MobEffects.NIGHT_VISION));
	}

	@Test
	void ximoButtonMovesThePlayerToXimo() {
		// Opened with a null buffer, so the menu's position stays 0, 0, 0; click(4) then presses
		// that menu's button 4.
		player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new UiwuyuchushendianxuanzeMenu(id, inventory, null), Component.empty()));
		assertTrue(host.click(4));
		host.tick(1);
		assertEquals(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:ximo")), player.level().dimension());
		assertEquals(4.0, vars().di_yu);
	}

	@Test
	void diamondGuSpawnsItsRankParticle() {
		vars().jieduan = 1;
		vars().zhuanshu = 2;
		vars().zhenyuan = 1e6;
		assertTrue(host.give("veldenia:zuanshigu", 1));
		// Cleared first, so index 0 holds the first particle this use spawns.
		player.level().particles.clear();
		host.useItem();
		// at zhuanshu 2 the use shows the second-rank particle
		assertEquals(VeldeniaModParticleTypes.EZ.get(), player.level().particles.get(0).getType());
		host.tick(5); // the diamond it queued arrives now, before the inventory is cleared
	}
}

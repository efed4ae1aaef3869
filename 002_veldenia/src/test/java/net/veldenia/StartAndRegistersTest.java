/*
 * Checks the mod after start-up in three ways. It checks that every deferred holder of its
 * registers is bound. It checks that chat commands write the player's variables, scoreboard or map
 * data. It checks that key bindings run their procedures on the server. Commands and keys go
 * through the host the way a player would send them, and results are read back from the attached
 * variables, scores and received chat. clean() drops the whole variable attachment and the
 * objectives the commands create, so each test reads from fresh data.
 */
package net.veldenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

import host.Host;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.veldenia.init.VeldeniaModBlockEntities;
import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModFeatures;
import net.veldenia.init.VeldeniaModFluidTypes;
import net.veldenia.init.VeldeniaModFluids;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.init.VeldeniaModSounds;
import net.veldenia.init.VeldeniaModTabs;
import net.veldenia.network.VeldeniaModVariables;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Veldenia's start: its registers bound, its commands run from chat, its keys run their procedures on the server. */
@Timeout(60)
class StartAndRegistersTest {
	static Host host;

	@BeforeAll
	static void start() throws Exception {
		host = StartedHost.get();
	}

	@AfterEach
	void clean() {
		host.closeScreen();
		host.player.closeContainer();
		host.player.removeAllEffects();
		// Removing the attachment, instead of resetting fields, means the next getData builds a
		// default one.
		host.player.removeData(VeldeniaModVariables.PLAYER_VARIABLES.get());
		host.player.receivedMessages.clear();
		Scoreboard scores = host.player.level().getScoreboard();
		// These are the objectives that /gjl and /smz write to.
		for (String name : new String[] { "gjl", "smz" }) {
			Objective o = scores.getObjective(name);
			if (o != null)
				scores.removeObjective(o);
		}
	}

	private static VeldeniaModVariables.PlayerVariables vars() {
		return host.player.getData(VeldeniaModVariables.PLAYER_VARIABLES);
	}

	/**
	 * Chat as plain strings, so tests can compare exact text or count lines.
	 */
	private static List<String> chat() {
		return host.player.receivedMessages.stream().map(Component::getString).toList();
	}

	private static int score(String objective) {
		Scoreboard scores = host.player.level().getScoreboard();
		Objective o = scores.getObjective(objective);
		// Integer.MIN_VALUE stands for a missing objective, so that case matches no expected
		// score; getOrCreatePlayerScore reads 0 for a player with no score yet.
		return o == null ? Integer.MIN_VALUE : scores.getOrCreatePlayerScore(ScoreHolder.forNameOnly(host.player.getScoreboardName()), o).get();
	}

	@Test
	void startBindsEveryHolderOfEveryRegister() {
		List<DeferredRegister<?>> registers = List.of(VeldeniaModItems.REGISTRY, VeldeniaModBlocks.REGISTRY, VeldeniaModEntities.REGISTRY, VeldeniaModBlockEntities.REGISTRY,
				VeldeniaModMobEffects.REGISTRY, VeldeniaModMenus.REGISTRY, VeldeniaModTabs.REGISTRY, VeldeniaModParticleTypes.REGISTRY, VeldeniaModSounds.REGISTRY,
				VeldeniaModFluids.REGISTRY, VeldeniaModFluidTypes.REGISTRY, VeldeniaModFeatures.REGISTRY, VeldeniaModVariables.ATTACHMENT_TYPES);
		List<String> unbound = new ArrayList<>();
		for (DeferredRegister<?> register : registers) {
			// An empty register fails with its registry key as the message.
			assertFalse(register.getEntries().isEmpty(), register.getRegistryKey().toString());
			// Collects every unbound id before asserting, so one failure lists them all.
			for (DeferredHolder<?, ?> holder : register.getEntries())
				if (!holder.isBound())
					unbound.add(holder.getId().toString());
		}
		assertEquals(List.of(), unbound);
	}

	@Test
	void commandsSetTheirValuesAndABadSelectorFailsInChat() {
		host.command("/liupai @s yudao 7");
		host.command("/daohen yudao 3");
		host.command("/gjl @s 4.9");
		host.command("/hunpo @s 50");
		host.command("/qiyunshuzhi @s 20");
		host.command("/smz @s 6");
		host.command("/guzhenrenui false");
		host.command("/tizhixiugai 2");
		host.command("/xiulianjindu 30");
		host.command("/yali 12");
		host.command("/zhenyuan @s 5");
		// Two /zhenyuan calls: the assertion below expects 5 + 2.5 = 7.5, so the second adds to
		// the first.
		host.command("/zhenyuan @s 2.5");
		// The auction time is world data that outlives the test, so it is read, and then put back
		// right after the command's value is taken.
		double oldTime = VeldeniaModVariables.MapVariables.get(host.server.overworld()).PaiMaiHangShiJian;
		host.command("/paimaihangshijian 1200");
		double time = VeldeniaModVariables.MapVariables.get(host.server.overworld()).PaiMaiHangShiJian;
		VeldeniaModVariables.MapVariables.get(host.server.overworld()).PaiMaiHangShiJian = oldTime;
		// No chat at all means none of the commands above reported an error.
		assertEquals(List.of(), chat());
		assertEquals(7, vars().liupai_yudao);
		assertEquals(3, vars().daohen_yudao);
		// The argument 4.9 becomes a score of 4, so the fraction is dropped.
		assertEquals(4, score("gjl"));
		assertEquals(50, vars().hunpo);
		// /hunpo 50 sets both the current and the maximum value.
		assertEquals(50, vars().zuida_hunpo);
		assertEquals(20, vars().qiyun);
		assertEquals(6, score("smz"));
		assertFalse(vars().veldenia_ui);
		assertEquals(2, vars().tizhi);
		assertEquals(30, vars().gushi_xiulian_dangqian);
		assertEquals(12, vars().yali);
		assertEquals(7.5, vars().zhenyuan);
		assertEquals(1200, time);

		// @z is not a valid selector, so the value stays 50 and exactly one chat line, the error,
		// arrives.
		host.command("/hunpo @z 1");
		assertEquals(50, vars().hunpo);
		assertEquals(1, chat().size(), chat().toString());
	}

	/** Veldenia's /liupai shares its root with liupaireader's bare /liupai, which still lists the values Veldenia sets. */
	@Test
	void bareLiupaiStillListsBesideVeldeniasLiupai() {
		// Skips, rather than fails, the test when the other mod is not present.
		assumeTrue(host.mods.containsKey("liupaireader"), "liupaireader is not on the test classpath");
		host.command("/liupai @s yudao 7");
		host.command("/liupai");
		// Matches one exact line of the bare command's listing for the value 7 that was just set.
		assertTrue(chat().contains(" \u2022 \u5b87\u9053\uff1a7"), chat().toString());
	}

	@Test
	void eachKeyRunsItsProcedureOnTheServer() {
		// F: the beam ahead of the player hurts what stands in it
		host.player.setYRot(0);
		// Yaw 0 and pitch 0 face level toward +z, so a target 3 blocks along z stands straight
		// ahead.
		host.player.setXRot(0);
		LivingEntity target = (LivingEntity) VeldeniaModEntities.AIBIELI.get().create(host.server.overworld());
		target.setPos(host.player.getX(), host.player.getY(), host.player.getZ() + 3);
		host.server.overworld().addFreshEntity(target);
		float health = target.getHealth();
		assertTrue(host.pressKey(GLFW.GLFW_KEY_F));
		assertTrue(target.getHealth() < health, "health " + target.getHealth());
		// Removed so the entity cannot affect later tests in the shared world.
		target.discard();
		// G: opens the refining menu once the player has a turn (zhuanshu)
		vars().zhuanshu = 1;
		host.pressKey(GLFW.GLFW_KEY_G);
		assertTrue(host.player.containerMenu instanceof net.veldenia.world.inventory.LianGuguiMenu);
		assertNotNull(host.client.screen);
		host.closeScreen();
		host.player.closeContainer();
		// Z, X, C, V: a cast wears the ten Gu of its slot
		host.pressKey(GLFW.GLFW_KEY_Z);
		host.pressKey(GLFW.GLFW_KEY_X);
		host.pressKey(GLFW.GLFW_KEY_C);
		host.pressKey(GLFW.GLFW_KEY_V);
		// Each of the four casts leaves the first Gu of its slot at durability 10.
		assertEquals(List.of(10.0, 10.0, 10.0, 10.0),
				List.of(vars().ShaZhao1_GuChong1_NaiJiu, vars().ShaZhao2_GuChong1_NaiJiu, vars().ShaZhao3_GuChong1_NaiJiu, vars().ShaZhao4_GuChong1_NaiJiu));
		// R: battle mode switches on after 10 ticks
		host.pressKey(GLFW.GLFW_KEY_R);
		// Battle mode is read only after the 10 ticks it takes to switch on.
		host.tick(10);
		assertEquals(1, vars().ZhanDouMoShi);
		// W: in battle mode, the first press arms the dodge window
		host.pressKey(GLFW.GLFW_KEY_W);
		assertEquals(1, vars().qian_shan);
		host.tick(12);
	}
}

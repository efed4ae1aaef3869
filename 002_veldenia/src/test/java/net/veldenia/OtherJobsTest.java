/*
 * Checks that Zhoudaobuff's start and its bearer's death balance out on zhoudao_shijian_baifenbi,
 * which is read from the mob's own player variables.
 */
package net.veldenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** A part started by the class it belongs to: the death of an entity bearing Zhoudaobuff. */
@Timeout(60)
class OtherJobsTest {
	static Host host;

	@BeforeAll
	static void start() throws Exception {
		host = StartedHost.get();
	}

	/** Zhoudaobuff's start takes 0.1 a level from zhoudao_shijian_baifenbi; dying with it gives that back. */
	@Test
	void dyingWithZhoudaobuffGivesBackWhatItsStartTook() {
		Entity mob = host.summon("veldenia:dilaojiejie", host.player.getX() + 40, host.player.getY(), host.player.getZ());
		VeldeniaModVariables.PlayerVariables v = mob.getData(VeldeniaModVariables.PLAYER_VARIABLES);
		double before = v.zhoudao_shijian_baifenbi;
		((LivingEntity) mob).addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZHOUDAOBUFF, 200, 2));
		assertEquals(before - 0.2, v.zhoudao_shijian_baifenbi, 1e-9);
		((LivingEntity) mob).kill();
		assertTrue(mob.isRemoved());
		assertEquals(before, v.zhoudao_shijian_baifenbi, 1e-9);
	}
}

package net.veldenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Veldenia's blocks joined to their procedures: right-clicked, walked on, walked into. */
@Timeout(120)
class BlockJobsTest {
	static Host host;

	@BeforeAll
	static void start() throws Exception {
		host = StartedHost.get();
	}

	private static Level level() {
		return host.player.level();
	}

	private static List<Entity> near(BlockPos pos) {
		return level().getEntitiesOfClass(Entity.class, new AABB(pos).inflate(2), e -> e != host.player);
	}

	/** The player's empty-handed right click on a dungeon seal block runs its procedure: the seal breaks and a dungeon mob comes out. */
	@Test
	void rightClickingASealBlockRunsItsProcedure() {
		BlockPos pos = BlockPos.containing(host.player.getX() + 30, host.player.getY(), host.player.getZ() + 30);
		host.player.getInventory().clearContent();
		assertTrue(host.placeBlock("veldenia:di_lao_feng_kuai_14", pos));
		try {
			assertEquals(InteractionResult.SUCCESS, host.useOnBlock(pos));
			assertTrue(level().getBlockState(pos).isAir());
			assertTrue(near(pos).stream().anyMatch(e -> e instanceof Mob));
		} finally {
			near(pos).forEach(Entity::discard);
			level().setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
		}
	}

	/**
	 * A mob walking on a structure block is taken by its procedure (it builds the structure in its place); a Lan Feng Sun
	 * walking into its egg takes the stats kept in the egg, and the egg is gone.
	 */
	@Test
	void walkingOnOrIntoABlockRunsItsProcedure() {
		BlockPos on = BlockPos.containing(host.player.getX() - 30, host.player.getY(), host.player.getZ() + 30);
		BlockPos egg = on.offset(-10, 0, 0);
		assertTrue(host.placeBlock("veldenia:lianwang", on));
		assertTrue(host.placeBlock("veldenia:dao_1", egg));
		level().getBlockEntity(egg).getPersistentData().putDouble("繁殖血量属性", 300);
		level().getBlockEntity(egg).getPersistentData().putDouble("繁殖攻击属性", 80);
		Entity walker = host.summon("veldenia:beiyuannvguxiu_1", on.getX() + 0.5, on.getY() + 1, on.getZ() + 0.5);
		LivingEntity hatchling = (LivingEntity) host.summon("veldenia:lan_feng_sun", egg.getX() + 0.5, egg.getY(), egg.getZ() + 0.5);
		try {
			host.tick(1);
			assertTrue(walker.isRemoved());
			assertEquals(300, hatchling.getAttributeBaseValue(Attributes.MAX_HEALTH));
			assertEquals(50, hatchling.getAttributeBaseValue(Attributes.ATTACK_DAMAGE));
			assertTrue(level().getBlockState(egg).isAir());
		} finally {
			walker.discard();
			hatchling.discard();
			level().setBlock(on, Blocks.AIR.defaultBlockState(), 3);
			level().setBlock(egg, Blocks.AIR.defaultBlockState(), 3);
		}
	}

	/** A player walking on the 三转 structure block (sanzhuan_1) stays in the level: the block clears the entities around it but the player. */
	@Test
	void aPlayerWalkingOnTheSanzhuanBlockStaysInTheLevel() {
		ServerPlayer p = host.player;
		double x = p.getX(), y = p.getY(), z = p.getZ();
		BlockPos on = BlockPos.containing(x + 30, y, z - 30);
		assertTrue(host.placeBlock("veldenia:sanzhuan_1", on));
		try {
			host.movePlayer(on.getX() + 0.5, on.getY() + 1, on.getZ() + 0.5);
			host.tick(1);
			assertFalse(p.isRemoved());
			assertTrue(level().players().contains(p));
		} finally {
			host.movePlayer(x, y, z);
			level().setBlock(on, Blocks.AIR.defaultBlockState(), 3);
		}
	}

	/** The rank-five town block keeps one guard: a guard pushed a block off its spot still counts, so no second one is spawned. */
	@Test
	void theTownBlockSpawnsNoSecondGuardWhileItsGuardIsNearby() {
		BlockPos pos = BlockPos.containing(host.player.getX() - 30, host.player.getY(), host.player.getZ() - 30);
		assertTrue(host.placeBlock("veldenia:wu_zhuan_cheng_zhen", pos));
		try {
			host.tick(10);
			List<Entity> first = near(pos);
			first.forEach(e -> e.setPos(e.getX() + 1, e.getY(), e.getZ()));
			host.tick(30);
			assertEquals(1, first.size());
			assertEquals(first, near(pos));
		} finally {
			level().setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
			near(pos).forEach(Entity::discard);
		}
	}
}

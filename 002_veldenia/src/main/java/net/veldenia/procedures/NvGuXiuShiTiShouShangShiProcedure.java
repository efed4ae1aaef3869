/*
 * Counts down the "说话CD" value in an entity's persistent data on each call. Once it reaches zero,
 * the code may send a chat line to players near x, y, z. For an entity whose "野外蛊师转数" is 3 or
 * more, it may also set off an explosion or call POHUAIFANGKUAIProcedure. A message resets the
 * count to 30 and an effect resets it to 15, and the later write wins.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class NvGuXiuShiTiShouShangShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			// A missing key reads as 0, so the first call takes the count to -1 and opens the
			// check below straight away.
			_ent.getPersistentData().putDouble("说话CD", (entity.getPersistentData().getDouble("说话CD") - 1));
		}
		if (entity.getPersistentData().getDouble("说话CD") <= 0) {
			Vec3 _center = new Vec3(x, y, z);
			// Searches a 5-block cube centred on x, y, z. Sorting only puts the nearest entities
			// first; every entity found still takes a turn.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// The cooldown is read once before the loop, so several players can each get a
				// line in one call. Each else-if rolls anew, giving 1/6, then 5/36, then 25/216. A
				// hit resets the count even when the entity in that turn is not a player.
				if (Mth.nextInt(RandomSource.create(), 1, 6) == 1) {
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u5973\u86CA\u5E08:\u7ADF\u6562\u4F24\u6211\uFF01"), false);
					{
						Entity _ent = entity;
						_ent.getPersistentData().putDouble("说话CD", 30);
					}
				} else if (Mth.nextInt(RandomSource.create(), 1, 6) == 2) {
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u5973\u86CA\u5E08:\u4F60\u8FD9\u4E2A\u5C0F\u8D3C!"), false);
					{
						Entity _ent = entity;
						_ent.getPersistentData().putDouble("说话CD", 30);
					}
				} else if (Mth.nextInt(RandomSource.create(), 1, 6) == 3) {
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u5973\u86CA\u5E08:\u554A!"), false);
					{
						Entity _ent = entity;
						_ent.getPersistentData().putDouble("说话CD", 30);
					}
				}
			}
			// The power-6 explosion has a 1 in 24 chance; otherwise POHUAIFANGKUAIProcedure runs
			// with a 23/48 chance. An absent "野外蛊师转数" reads as 0, which skips both.
			if (Mth.nextInt(RandomSource.create(), 1, 24) == 1) {
				if (entity.getPersistentData().getDouble("野外蛊师转数") >= 3) {
					{
						Entity _ent = entity;
						_ent.getPersistentData().putDouble("说话CD", 15);
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.explode(null, x, y, z, 6, Level.ExplosionInteraction.TNT);
						}
					}
				}
			} else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
				if (entity.getPersistentData().getDouble("野外蛊师转数") >= 3) {
					{
						Entity _ent = entity;
						_ent.getPersistentData().putDouble("说话CD", 15);
					}
					POHUAIFANGKUAIProcedure.execute(world, x, y, z, entity);
				}
			}
		}
	}
}

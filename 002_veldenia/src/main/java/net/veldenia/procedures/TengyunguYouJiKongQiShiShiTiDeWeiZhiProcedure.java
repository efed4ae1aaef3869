/*
 * Casts the item's ability when the entity is not under the CHENMO effect and has enough zhenyuan.
 * The cost depends on jieduan and zhuanshu. Once paid, the item goes on cooldown and is consumed,
 * a TENGYUN entity spawns three blocks above the given position with a random facing, and the
 * cuidongguchong2 animation and a sound play. At zhuanshu 4 the cast also adds 8 to
 * liupai_yundao2.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class TengyunguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Cost is 1.536E6 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). For jieduan 1 and
		// zhuanshu 1 the divisor is 32·1·3/96 = 1, giving 1,536,000. With zhuanshu 2 it is
		// 512·2·3/96 = 32, giving 48,000. With zhuanshu 0 the divisor is 0, the cost becomes
		// infinite and no finite zhenyuan passes. Non-living entities skip the CHENMO test.
		if (!(entity instanceof LivingEntity _livEnt35 && _livEnt35.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1.536E6 / (Math.pow(2,
				(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			// Each cast puts a 100-tick (5 second) cooldown on the item, then uses one up.
			if (entity instanceof Player _player)
				_player.getCooldowns().addCooldown(itemstack.getItem(), 100);
			// The stack shrinks for any entity type, since only the cooldown above needs a Player.
			itemstack.shrink(1);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Repeats the guard's cost formula from a fresh read. The two expressions must
				// stay identical, or the amount checked and the amount deducted will differ.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 1.536E6 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
								/ 96);
				_vars.markSyncDirty();
			}
			if (world instanceof ServerLevel _level) {
				// spawn can return null, so the random yaw (0 to 360 degrees) is set only on an
				// entity that was actually created.
				Entity entityToSpawn = VeldeniaModEntities.TENGYUN.get().spawn(_level, BlockPos.containing(x, y + 3, z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
				}
			}
			// The client starts the animation locally, while the server sends a message to every
			// player in the dimension so that others see it too.
			if (world.isClientSide())
				net.veldenia.procedures.SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (!world.isClientSide()) {
				if (entity instanceof Player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// A null player means no listener is excluded on the server; the client branch
					// below plays the same sound only locally.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// The bonus is granted only at zhuanshu exactly 4, after the cost has already been
			// paid.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_yundao2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yundao2 + 8;
					_vars.markSyncDirty();
				}
			}
		}
	}
}

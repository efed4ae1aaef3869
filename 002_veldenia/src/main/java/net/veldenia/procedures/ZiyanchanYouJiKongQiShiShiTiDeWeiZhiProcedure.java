/*
 * Runs an item use that spends zhenyuan to set off a delayed area effect at the given position.
 * The use goes ahead only if the user is not under CHENMO and has enough zhenyuan for a cost
 * derived from jieduan and zhuanshu. It then hands 9800 to GuChongCDProcedure, removes one
 * ZIYANCHAN, damages the used stack, and plays the cuidongguchong8 animation, a sound and
 * particles. It also queues work for 20 ticks later that spawns a ZIYANTEXIAO entity and tags
 * unowned ones nearby with the user's name. The zhenyuan cost is deducted at once, before the
 * queued work runs.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.ZiyantexiaoEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class ZiyanchanYouJiKongQiShiShiTiDeWeiZhiProcedure {

	/**
	 * x, y and z place the sounds, the particles and the spawned entity; itemstack is the stack
	 * that takes durability damage.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is ((7.68E7 / 2^(jieduan + zhuanshu*4)) * zhuanshu * 3) / 96. For jieduan 1 and
		// zhuanshu 1 that is 7.68E7 / 32 = 2.4E6, then * 3 = 7.2E6, then / 96 = 75000. A zhuanshu
		// of 0 makes the cost 0.
		if (((entity instanceof LivingEntity 
				_livEnt 
				? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) 
				: false) == false) 
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 7.68E7 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)))) {
			GuChongCDProcedure.execute(entity,itemstack, 49*200);
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ZIYANCHAN.get());
				// Matches by item type rather than this particular stack, takes at most one item,
				// and also searches the crafting grid slots.
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			{
				// Durability is only changed on the server. The empty callback means nothing extra
				// happens if the stack breaks.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(1, _level, null, _stkprov -> {});
			}
			// The client plays the animation locally, while the server tells every player in the
			// dimension to play it.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong8", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong8", entity.getId(), false));
			}
			{
				Level _level = world instanceof Level _l ? _l : null;
				if (_level != null) {
					if (!_level.isClientSide()) {
						// A null player makes the server send the sound to everyone nearby, the
						// user included; the client branch is heard only locally.
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1,
								false);
					}
				}
			}
			{
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			}
			{
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
			}
			// The lambda captures world, entity and the position, so it acts on them as they are
			// 20 ticks later.
			VeldeniaMod.queueServerWork(20, () -> {
				{
					Level _level = world instanceof Level _l ? _l : null;
					if (_level != null) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:hanfeng")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:hanfeng")), SoundSource.NEUTRAL, 1, 1,
									false);
						}
					}
				}
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = VeldeniaModEntities.ZIYANTEXIAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.setDeltaMovement(0, 0, 0);
					}
				}
				final Vec3 _center = new Vec3(x, y, z);
				// Inflating a point box by 5 gives a 10-block cube around the position. Results
				// are sorted nearest first and include the entity just spawned.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream()
						.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Only effect entities whose 特效主人 string is still empty are claimed, so one
					// already tagged keeps its first owner.
					if ((entityiterator instanceof ZiyantexiaoEntity) && ((entityiterator.getPersistentData().getString("特效主人")).equals(""))) {
						{
							String _setval = entity.getDisplayName().getString();
							entityiterator.getPersistentData().putString("特效主人", _setval);
						}
						entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao;
						entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			});
			{
				// Uses the same formula as the check above, so the amount taken equals the amount
				// required.
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (7.68E7 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only a zhuanshu of exactly 5 raises liupai_yandao, by 0.5 per use.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
				{
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao) + 0.5;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}
}

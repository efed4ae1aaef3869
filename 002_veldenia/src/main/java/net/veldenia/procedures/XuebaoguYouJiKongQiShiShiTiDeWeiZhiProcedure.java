/*
 * Handles one use of a mod item, and the outcome depends on whether the user is sneaking. Sneaking
 * with GUCAIXIANXUE in the off hand trades one of those items to lower the item's damage by one.
 * Otherwise the item fires only if all of these hold: the off hand lacks GUCAIXIANXUE, the user
 * lacks CHENMO, damage is at most 100 and enough zhenyuan is stored. The user then pays health and
 * zhenyuan, and the item sets off an explosion, effects and a damage pass on nearby entities. The
 * player's attached variables serve as both gate and ledger, and each change is followed by
 * markSyncDirty.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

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
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class XuebaoguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y and z mark the spot used for sounds, particles, the explosion and the search box.
	 * itemstack is the item in use, and it takes the damage and the cooldown.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Sneaking selects only the refuel path, so the attack path below never runs in the same
		// call.
		if ((entity.isShiftKeyDown())) {
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get() ? 1 : 0) == 1) {
				// Lowering the damage value repairs the item by one point for each GUCAIXIANXUE
				// consumed.
				itemstack.setDamageValue(itemstack.getDamageValue() - 1);
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		} else {
			// The zhenyuan cost is 36000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96),
			// computed in double. With jieduan 1 and zhuanshu 1: 2^5 = 32, 32*1*3/96 = 1, cost
			// 36000. With jieduan 0 and zhuanshu 2: 2^8 = 256, 256*2*3/96 = 16, cost 2250. With
			// zhuanshu 0 the divisor is 0, so the cost is infinite and the check fails for any
			// finite zhenyuan.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get() ? 1 : 0) == 0 && ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false
					&& itemstack.getDamageValue() <= 100
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (36000 / (Math.pow(2, (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4)))
							* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96))))) {
				// The user must hold more than max health / 1.7 and loses exactly that much. With
				// max health 20 the share is about 11.76, so 20 health drops to about 8.24, while
				// 11 health is refused.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) / 1.7) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) - (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) / 1.7));
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						// This deducts the same cost formula as the gate, so zhenyuan ends at zero
						// or above after a passing check.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 36000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4)
								* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96);
						_vars.markSyncDirty();
					}
					GuChongCDProcedure.execute(entity, itemstack, 12900);
					// The durability loss of 18 is applied only on a server level, because
					// hurtAndBreak takes a ServerLevel.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(18, _level, null, _stkprov -> {
						});
					// The client starts the animation for itself. The server sends the same
					// animation message to every player in the entity's dimension.
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
					if (!world.isClientSide() && entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// The explosion is centred one block below y, with power 4, TNT block
							// interaction and no source entity.
							_level.explode(null, x, (y - 1), z, (float) 4, Level.ExplosionInteraction.TNT);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.XUEYULIZI.get(), x, y, z, 525, 3, 3, 3, 0.1);
					{
						final Vec3 _center = new Vec3(x, y, z);
						// The search box is the point inflated by 3 in every direction, a 6-block
						// cube, and hits are sorted nearest first.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true).stream().sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							// Targets are excluded by display-name text, which leaves out the user
							// and any other entity that shows the same name. Item entities and
							// arrows are skipped as well.
							if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString())) {
								if (!(entityiterator instanceof ItemEntity)) {
									if (!(entityiterator instanceof Arrow)) {
										// Each target goes to ShangHaiLiuCheng1Procedure with both
										// sides' daohen_xuedao, twice the user's max health and
										// the tag "XueDao". The resulting damage is decided there.
										ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao, (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao,
												((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) * 2), "XueDao");
									}
								}
							}
						}
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						// Each successful use costs 28 daode, no matter how many targets were hit.
						_vars.daode = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode - 28;
						_vars.markSyncDirty();
					}
					// A use adds 0.8 to liupai_xuedao only when zhuanshu is exactly 4.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
						{
							VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_vars.liupai_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao + 0.8;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}

/*
 * Handles one use of an item by an entity that lacks the CHENMO effect. If LINGYANGJIAO is in the
 * offhand, one of them is consumed to take 10 off the item's damage. Otherwise the use needs two
 * things: the entity must lack JUNHAOGUBUFF, and its zhenyuan must cover a cost worked out from
 * jieduan and zhuanshu. When both hold, the item goes on cooldown and takes 10 damage. Sound,
 * animation and particles play, and nearby tagged entities owned by the caster get Strength. The
 * caster then gets JUNHAOGUBUFF and the cost is taken from zhenyuan.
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
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class JunHaoGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The CHENMO effect blocks both branches; with it present the call does nothing.
		if (!(entity instanceof LivingEntity _livEnt45 && _livEnt45.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			if (((entity instanceof LivingEntity _livEnt51 ? _livEnt51.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LINGYANGJIAO.get()) == true) {
				{
					// This is a repair: it lowers the damage value by 10, paid for by the offhand
					// item shrunk below.
					int _setval = (itemstack.getDamageValue() - 10);
					itemstack.setDamageValue(_setval);
				}
				(entity instanceof LivingEntity _livEnt64 ? _livEnt64.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				{
					// Only a Level can play sounds. The server broadcasts to nearby players with
					// no excluded player, while a client plays the sound locally.
					Level _level = world instanceof Level _l ? _l : null;
					if (_level != null) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			} else if ((((entity instanceof LivingEntity _livEnt13 ? _livEnt13.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LINGYANGJIAO.get()) == false
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 200 / ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96)
					&& !(entity instanceof LivingEntity _livEnt21 && _livEnt21.hasEffect(VeldeniaModMobEffects.JUNHAOGUBUFF)))) {
				// Puts the item on cooldown for 6000 ticks before any effects run.
				GuChongCDProcedure.execute(entity, itemstack, 6000);
				// Damage is applied only on a ServerLevel, with no player supplied to the break
				// callback.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(10, _level, null, _stkprov -> {
					});
				// The client starts the animation locally, and the server sends it to every player
				// in the caster's dimension.
				if (world.isClientSide()) {
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
				}
				if (!world.isClientSide() && entity instanceof Player) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
				}
				{
					Level _level = world instanceof Level _l ? _l : null;
					if (_level != null) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.goat_horn.sound.0")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.goat_horn.sound.0")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
				{
					Vec3 _center = new Vec3(x, y, z);
					// Half-size is 20 * (amplifier + 1) / 2 in int arithmetic. With no
					// WEI_LI_FAN_BEI it is 10, giving a 20-block cube around the point; amplifier
					// 1 gives 20. Results are sorted nearest first.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(20 * (((entity instanceof LivingEntity _livEnt35 && _livEnt35.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
							? _livEnt35.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
							: 0) + 1) / 2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// Only entities tagged veldenia:shengwu whose nudaozhuren equals the
						// caster's display name are buffed.
						if ((entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:shengwu")))
								&& (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaozhuren.equals(entity.getDisplayName().getString()))
								&& entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
							// Strength lasts 3600 ticks at amplifier 5 * (WEI_LI_FAN_BEI amplifier
							// + 1), so it is 5 without that effect and 10 at amplifier 1.
							_entity.addEffect(
									new MobEffectInstance(MobEffects.DAMAGE_BOOST, 3600,
											5 * (((entity instanceof LivingEntity _livEnt152 && _livEnt152.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
													? _livEnt152.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
													: 0) + 1)));
						}
					}
				}
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.JUNHAOGUBUFF, 64000, 5));
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Subtracts the same cost the guard checked, so zhenyuan stays at or above
					// zero when it started at least equal to the cost.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
							- (200 / ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)
									* 3
									/ 96));
					_vars.markSyncDirty();
				}
				// Only a zhuanshu of exactly 2 adds 0.2 to liupai_shuidao on each use.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}

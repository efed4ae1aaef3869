/*
 * Runs an item ability for an entity holding the given stack in its main hand, provided it lacks
 * the CHENMO effect. If the offhand holds DUANLANGHUA, one is used up to repair a point of the
 * stack's durability. Otherwise, with enough zhenyuan and health at or below 40% of max, the use
 * goes ahead. It costs zhenyuan, a cooldown and a durability point, and it plays an animation, a
 * sound and particles. It also grants BEI_SHUI_YI_ZHAN, plus a liupai_shuidao bonus at zhuanshu 5.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class BeiShuiYiZhanGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Both branches need the main-hand item to be the same item as the passed stack; the
		// stacks themselves are not compared.
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
			// An offhand DUANLANGHUA takes priority, so the ability path below is tried only when
			// the offhand holds anything else.
			if ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem()) {
				{
					ItemStack _ist11 = itemstack;
					// Lowering the damage value by one repairs one point of durability on the held
					// stack.
					_ist11.setDamageValue(_ist11.getDamageValue() - 1);
				}
				(entity instanceof LivingEntity _livEnt17 ? _livEnt17.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// The server broadcasts the sound to nearby players while the client only
						// plays it locally, so it is heard whichever side runs this.
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			} else if (!((entity instanceof LivingEntity _livEnt33 ? _livEnt33.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem())
					// zhenyuan cost depends on jieduan and zhuanshu
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 1.536E8 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))
					&& (double) (entity instanceof LivingEntity _livEnt3 ? _livEnt3.getHealth() : -1) / (entity instanceof LivingEntity _livEnt4 ? _livEnt4.getMaxHealth() : -1) <= 0.4) {
				// Reached only with enough zhenyuan and a health ratio of at most 0.4; a
				// non-living entity gives -1 / -1 = 1 and never qualifies. The item then gets a
				// 2000-tick cooldown.
				if (entity instanceof Player _player)
					_player.getCooldowns().addCooldown(itemstack.getItem(), 2000);
				if (world instanceof ServerLevel _level) {
					// Durability loss happens only on the server; the break callback does nothing.
					itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
					});
				}
				// The client starts the animation at once, and the server sends the same animation
				// message to every player in the dimension so others see it too.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside(((Player) entity), "cuidongguchong", false);
				if (!world.isClientSide() && entity instanceof Player _player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", _player.getId(), false));
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Two server-side bursts: 25 WZ particles spread 0.5/1/0.5 and 10 ZY particles
				// spread 1 on each axis, both at speed 0.1.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
				// The effect lasts 600 ticks at amplifier 5 with ambient and particles off, and is
				// added only on the server.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.BEI_SHUI_YI_ZHAN, 600, 5, false, false));
				// Subtracts the same cost checked above, 1.536E8 / (2^(jieduan + 4*zhuanshu) *
				// zhuanshu * 3 / 96). With jieduan 1 and zhuanshu 1 the divisor is 32*1*3/96 = 1,
				// so the cost is 1.536E8. With jieduan 1 and zhuanshu 2 it is 512*2*3/96 = 32, so
				// the cost is 4.8E6. A zhuanshu of 0 makes the divisor 0, so the cost is infinite
				// and the check fails.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- 1.536E8 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				// Flags the player variables for syncing after the change; the call is repeated
				// after the zhuanshu-5 bonus.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				// Only at zhuanshu exactly 5 does a use also add 0.5 to liupai_shuidao.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao + 0.5;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}
}

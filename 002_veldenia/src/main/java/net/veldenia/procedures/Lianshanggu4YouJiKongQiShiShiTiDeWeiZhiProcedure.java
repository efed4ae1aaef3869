/*
 * Handles one use of the held stack, which either feeds on LUPI_3 or casts a heal paid for in
 * zhenyuan. A silenced entity (CHENMO) does nothing. With LUPI_3 in the offhand, one is eaten and
 * the stack loses 8 damage. Otherwise, if the stack's damage is at most 100 and zhenyuan covers
 * the cost, the cost is taken and the entity heals. The stack then takes 10 damage, and sound,
 * particles, the GuChongCDProcedure call and an animation follow.
 */
package net.veldenia.procedures;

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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class Lianshanggu4YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An entity that is not a LivingEntity counts as not silenced.
		if (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) == (false))) {
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUPI_3.get()) == (true))) {
				// Feeding repairs 8 of the 10 damage each cast adds.
				itemstack.setDamageValue(itemstack.getDamageValue() - 8);
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// A null player sends the sound to every nearby client, the user included;
						// the client branch only plays it locally.
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This runs only when no LUPI_3 was fed above, so feeding the last one does not also
			// cast.
			else if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUPI_3.get()) == (false))) {
				// Once damage passes 100, the stack must be fed before it can cast again.
				if ((((itemstack.getDamageValue())) <= 100)) {
					// The cost is 138240 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96),
					// computed in doubles because Math.pow returns a double. With jieduan 1 and
					// zhuanshu 4, 2^17 * 4 * 3 / 96 = 16384, so the cost is 8.4375. With zhuanshu
					// 0 the divisor is 0 and the cost is infinite. The subtraction below repeats
					// this expression, so both must change together.
					if ((((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan)) >= 138240 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96)))) {
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 138240 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96);
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1,
										false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 15, 1, 1, 1, 1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 5, 1, 1, 1, 1);
						// 5000 / 2 is the integer 2500, times the WEI_LI_FAN_BEI amplifier plus 1:
						// without the effect the entity heals 2500, and with amplifier 1 it heals
						// 5000. setHealth caps the result at max health.
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth(
									(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 5000 / 2 * (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
											? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
											: 0) + 1));
						GuChongCDProcedure.execute(entity, itemstack, 250);
						// (int)(0.1 * 100) gives 10 damage per cast, applied only on the server.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak((int) (0.1 * 100), _level, null, _stkprov -> {
							});
						// The client path casts the entity to Player, so it requires a player
						// user; the server branch checks with instanceof and broadcasts the
						// animation to the dimension.
						if ((world).isClientSide())
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "qidaoshifadonghua4", (false));
						if ((!world.isClientSide()) && (entity instanceof Player))
							PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("qidaoshifadonghua4", entity.getId(), (false)));
						// Only zhuanshu exactly 4 gains 0.8 liupai_liandao per cast.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 0.8;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
						}
					}
				}
			}
		}
	}
}

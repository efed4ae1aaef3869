/*
 * Handles one use of a held item stack, which either repairs the stack or spends zhenyuan to set
 * off its effect, unless the entity has CHENMO. With NILVHUA in the offhand, one NILVHUA is
 * consumed and the stack's damage drops by 10. Otherwise, if the damage is at most 100 and
 * zhenyuan covers a cost derived from jieduan and zhuanshu, the call starts a cooldown, plays an
 * animation, sound and particles, damages the stack by 15, applies ZHOUDAOBUFF_2 and deducts the
 * cost. The check and the deduction compute the same cost expression from the same fields.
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

public class Fuzhegu4YouJiKongQiShiShiTiDeWeiZhiProcedure
{
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack)
	{
		if (entity == null)
			return;
		// CHENMO blocks every branch, and a non-living entity counts as not having it.
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))
		{
			if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.NILVHUA.get().asItem()) == true)
			{
				// Lowering the damage value repairs the stack; for example, damage 37 becomes 27,
				// and then the offhand stack shrinks by one.
				itemstack.setDamageValue(itemstack.getDamageValue() - 10);
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level)
				{
					// On the server, playSound with a null player is heard by nearby players,
					// while on the client playLocalSound plays only locally.
					if (!_level.isClientSide())
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					else
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// This runs only when no NILVHUA was used above, so a call either repairs or activates,
			// even with the last one.
			else if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.NILVHUA.get().asItem()) == false)
			{
				// A stack with more than 100 damage cannot be activated until it is repaired down
				// to 100 or less.
				if (itemstack.getDamageValue() <= 100)
				{
					// Cost is 1800000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For
					// example, jieduan 1 and zhuanshu 1 give 2^5 * 3 / 96 = 1, so the cost is
					// 1800000, and jieduan 2 halves it to 900000. With zhuanshu 0 the divisor is 0
					// and the cost is infinite.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (double) 1800000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))
					{
						// Passes a cooldown of 400 for this stack to GuChongCDProcedure.
						GuChongCDProcedure.execute(entity, itemstack, 400);
						if (world.isClientSide())
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
						// The client plays the animation itself, while the server sends it to all
						// players in the entity's dimension, only when the entity is a Player.
						if (!world.isClientSide() && entity instanceof Player)
							PacketDistributor.sendToPlayersInDimension(((ServerLevel) entity.level()), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
						if (world instanceof ServerLevel _level)
						{
							// Damages the stack by 15 on the server only, with no owning entity
							// and an empty break callback.
							itemstack.hurtAndBreak(15, _level, null, _stk -> {
							});
						}
						if (world instanceof Level _level)
						{
							if (!_level.isClientSide())
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1);
							else
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shengmingzhizengjia")), SoundSource.NEUTRAL, 1, 1, false);
						}
						// Three particle bursts of 125, 25 and 10 particles are centred on the
						// given position.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI.get(), x, y, z, 125, 0.5, 1, 0.5, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
						if (entity instanceof LivingEntity _livEnt)
						{
							if (!_livEnt.level().isClientSide())
								_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZHOUDAOBUFF_2, (int) (1000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt60 && _livEnt60.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt60.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
										+ ((entity instanceof LivingEntity _livEnt61 && _livEnt61.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt61.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10),
										2, false, false));
						}
						{
							VeldeniaModVariables.PlayerVariables playerVars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Subtracts the same cost that the check above compared zhenyuan
							// against.
							playerVars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - ((double) 1800000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
							playerVars.markSyncDirty();
						}
						// liupai_zhoudao gains 0.8 per activation only while zhuanshu is at most
						// 4.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu <= 4)
						{
							VeldeniaModVariables.PlayerVariables playerVars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							playerVars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 0.8;
							playerVars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}

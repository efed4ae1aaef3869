/*
 * Runs one use of an item stack for an entity along one of two paths that never both run in the
 * same call. With a golden apple in the offhand, one apple is eaten, the stack's damage value
 * drops by 5 and an eating sound plays. Otherwise, when the zhenyuan player variable covers a cost
 * derived from jieduan and zhuanshu, the activation path runs. It passes the stack and 5000 to
 * GuChongCDProcedure and grants Absorption. It then plays an animation and a sound, wears the
 * stack, empties a player's hunger, deducts the cost and raises daohen_shidao and liupai_shidao.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class DafupianpianguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The offhand is checked once, before the apple is consumed. Even if shrinking leaves the
		// offhand empty, the activation branch stays skipped for this call. An entity that is not
		// living counts as holding nothing.
		boolean _offhandApple = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.GOLDEN_APPLE;
		if (_offhandApple) {
			// Lowers the damage value by 5, the same amount the activation path adds back through
			// hurtAndBreak.
			itemstack.setDamageValue((itemstack.getDamageValue() - 5));
			(entity instanceof LivingEntity _entArmor ? _entArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				// On the server, playSound with a null player sends the strider eating sound to
				// nearby players; on the client it plays only locally.
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// Cost = ((75000 / 2^(jieduan + 4*zhuanshu)) * zhuanshu * 3) / 96, evaluated left to right
		// in double arithmetic. Example: jieduan 1 and zhuanshu 1 give 2^5 = 32; 75000/32 =
		// 2343.75; times 3 = 7031.25; divided by 96 ≈ 73.24. With zhuanshu 0 the cost is 0, so any
		// zhenyuan of at least 0 passes.
		if ((!_offhandApple
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 75000
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)
								- 0))) {
			GuChongCDProcedure.execute(entity, itemstack, 5000);
			// Duration in ticks = 4000 * zhoudao_shijian_baifenbi * (ZHOUDAOSHIJIANBAIFENBIBUFF
			// amplifier + 1) + zhoudao_shijian + 10 * ZHOUDAOSHIJIANBUFF amplifier, truncated;
			// baifenbi 1 with no buffs and zhoudao_shijian 0 gives 4000. Amplifier = (21 +
			// daohen_shidao * 0.001) * (WEI_LI_FAN_BEI amplifier + 1), truncated: daohen_shidao
			// 100 gives 21.1, so 21, or 42.2, so 42, with that buff at amplifier 1. The effect is
			// ambient, has no particles and is added only server-side.
			if (entity instanceof LivingEntity _entity) {
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(
							MobEffects.ABSORPTION, (int) ((4000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi) 
									* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ?
											_livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian + (entity instanceof LivingEntity _livEnt
											&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10)),
							(int) ((21 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shidao * 0.001)) *
																					((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
																							? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																							: 0) + 1)),
							(true), (false)));
			}
			// The client that runs this starts the animation itself, while the server sends a
			// message to every player in the entity's dimension.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension(((ServerLevel) entity.level()),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Wear is applied only when running on a ServerLevel, with no player and an empty
			// break callback.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
				});
			// A player's food level drops to 0 on activation; other entities skip this step.
			if (entity instanceof Player _player)
				_player.getFoodData().setFoodLevel(0);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Subtracts the same expression as the threshold check. While jieduan and zhuanshu
				// are unchanged since that check, zhenyuan drops by exactly the required amount,
				// for example 73.24 for the values traced above.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- 75000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
			// Rises by 1 per activation only while below 100, so it stops growing once it reaches
			// 100. A higher value also raises the Absorption amplifier on later uses.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shidao < 100)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.daohen_shidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shidao + 1);
					_vars.markSyncDirty();
				}
			}
			// liupai_shidao gains 0.3 only when zhuanshu is exactly 3.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_shidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shidao + 0.3);
					_vars.markSyncDirty();
				}
			}
		}
	}
}

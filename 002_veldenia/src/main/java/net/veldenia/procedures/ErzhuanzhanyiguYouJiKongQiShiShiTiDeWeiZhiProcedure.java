/*
 * Spends zhenyuan to use the ERZHUANZHANYIGU item. If the player's zhenyuan covers a cost derived
 * from zhuanshu and jieduan, the cost is deducted and a 200-tick cooldown is set through
 * GuChongCDProcedure. One matching item is then removed, and the entity gets Strength, an
 * animation, a sound and particles. The use also adds niantou and, from zhuanshu 2 up, some
 * liupai_zhidao. All counters live in the PLAYER_VARIABLES attachment, and each write is followed
 * by markSyncDirty. When the cost can't be paid, nothing happens at all.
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class ErzhuanzhanyiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// essence cost scales with the player's rank and stage
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 3000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
				* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Recomputes the same cost from fields that haven't changed since the check, so
				// exactly the checked amount is removed. Worked example: with zhuanshu 2 and
				// jieduan 1, 2^9 = 512, 512*2*3/96 = 32, and the cost is 3000/32 = 93.75. With
				// zhuanshu 0 the divisor is 0, the double cost is positive infinity, and the check
				// above fails for any finite zhenyuan.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 3000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			GuChongCDProcedure.execute(entity, itemstack, 200);
			if (world.isClientSide()) {
				// The client plays the animation locally, while the server branch below broadcasts
				// it to every player in the entity's dimension.
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.ERZHUANZHANYIGU.get());
				// Matches by item type only and stops after one item, so it removes a single
				// ERZHUANZHANYIGU from the inventory or crafting grid rather than necessarily the
				// passed stack.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 200, 1, false, false));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// A null player makes the server send the sound to everyone nearby, including
					// the user.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Gain is 150 * (1 + dahen_zhidao*0.001) * (WEI_LI_FAN_BEI amplifier + 1), with
				// the last factor 1 when the effect is absent. Example: dahen_zhidao 25 and
				// amplifier 1 give 150 * 1.025 * 2 = 307.5.
				_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou
						+ 150 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao * 0.001)
								* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0)
										+ 1);
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
	}
}

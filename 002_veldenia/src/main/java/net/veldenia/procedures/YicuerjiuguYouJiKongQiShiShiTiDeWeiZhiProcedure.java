/*
 * Spends the entity's zhenyuan to use an item, and does nothing if the stored amount is below a
 * cost derived from jieduan and zhuanshu. When the cost is met, it calls GuChongCDProcedure with
 * the stack and 10000, applies the YICUERJIU effect, plays an animation and a sound, and deducts
 * the cost. It then removes one YICUERJIUGU from a player's inventory, damages the given stack by
 * 40 and, at zhuanshu 4, raises liupai_zhoudao by 8. All numbers come from the PLAYER_VARIABLES
 * attachment, and each write to it is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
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

public class YicuerjiuguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 1536000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), in double
		// arithmetic. For jieduan 1 and zhuanshu 1: 2^5 = 32, 32·1·3/96 = 1, so the cost is
		// 1536000. For jieduan 2 and zhuanshu 2: 2^10 = 1024, 1024·2·3/96 = 64, so the cost is
		// 24000. At zhuanshu 0 the divisor is 0, the cost is infinite and the check fails for any
		// finite zhenyuan.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (1500 * 1024) / (Math
				.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
				* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			GuChongCDProcedure.execute(entity, itemstack, 10000);
			// Duration in ticks is 60000 · zhoudao_shijian_baifenbi · (ZHOUDAOSHIJIANBAIFENBIBUFF
			// amplifier + 1) + zhoudao_shijian + ZHOUDAOSHIJIANBUFF amplifier · 10. The amplifier
			// is 8 · (1 + dahen_zhoudao · 0.001) · (WEI_LI_FAN_BEI amplifier + 1). Both are
			// truncated to int, and the ambient and particle flags are off. For example, baifenbi
			// 0.01, shijian 0, no buffs and dahen_zhoudao 500 give 600 ticks at amplifier 12.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YICUERJIU,
						(int) (60000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
								* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
										? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
										: 0)
										+ 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
								+ ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0)
										* 10),
						(int) (8 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao * 0.001)
								* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
										? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
										: 0)
										+ 1)),
						false, false));
			// The client plays the animation locally, while the server sends it to every player in
			// the entity's dimension.
			if ((world.isClientSide()) == true)
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (((!world.isClientSide()) == true) && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server a null player plays the sound for everyone nearby; on the
					// client it is played locally only.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			{
				// This recomputes the same cost formula as the check above and subtracts it, so
				// the amount taken equals the threshold that was tested.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- (1500 * 1024) / (Math.pow(2,
								((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.YICUERJIUGU.get());
				// Removes one matching item from anywhere in the inventory, crafting grid
				// included, which need not be the stack passed in.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// The stack is damaged only on a server level, and the break callback does nothing.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(40, _level, null, _stkprov -> {
				});
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 8;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}
}

/*
 * Handles one use of an item. With a netherite block in the offhand, it consumes one block to
 * repair the item by two points. Otherwise, if the user has neither CHENMO nor WEILIANFANBEICD, is
 * at zhuanshu 5 and has enough zhenyuan, it spends that zhenyuan to grant WEI_LI_FAN_BEI at
 * amplifier 4. Activation also wears the item, sets a cooldown through GuChongCDProcedure, plays a
 * sound and an animation, and raises liupai_lvdao. The zhenyuan cost formula appears twice, and
 * both copies must match, or the check and the charge will disagree.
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.PacketDistributor;

public class GongbeiguwuzhuanYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The offhand is read through LivingEntity, so any other entity sees an empty stack and
		// never takes the repair path.
		if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.NETHERITE_BLOCK.asItem() ? 1 : 0) == 1) {
			// Each call uses one netherite block to restore two points of durability.
			itemstack.setDamageValue(itemstack.getDamageValue() - 2);
			(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server, a null player makes the sound reach every nearby client, the
					// user included; the client branch only plays it locally.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			return;
		}
		// Activation needs an offhand without netherite; a call that repairs returns above, so even
		// the last block only repairs. The cost is a double division. For zhuanshu 5, jieduan 1:
		// 270500000 / (2^21 * 5 * 3 / 96) = 270500000 / 327680 ≈ 825.5.
		if (!(((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.NETHERITE_BLOCK.asItem() ? 1 : 0) == 0
				&& (entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO) ? 1 : 0) == 0 && (entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.WEILIANFANBEICD) ? 1 : 0) == 0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (270500000) / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96)))
			return;
		// Ten points of wear per activation, applied only on the server; the empty break callback
		// runs nothing when the item breaks.
		if (world instanceof ServerLevel _level)
			itemstack.hurtAndBreak(10, _level, null, _stkprov -> {
			});
		// The base cooldown is 4600 ticks before GuChongCDProcedure applies the player's cooldown
		// modifiers.
		GuChongCDProcedure.execute(entity, itemstack, 4600);
		// The duration in ticks is (int)(3600 * zhoudao_shijian_baifenbi * (percent-buff amplifier
		// + 1) + zhoudao_shijian + flat-buff amplifier * 10). With baifenbi 1.0, no buffs and
		// zhoudao_shijian 0, that is 3600; a percent-buff amplifier of 1 doubles it to 7200.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.WEI_LI_FAN_BEI,
					(int) (3600 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
							+ ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10)),
					4, false, false));
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Charges the same cost the activation check compared against, so the charge cannot
			// exceed the zhenyuan that passed the check; markSyncDirty flags the attachment for
			// syncing.
			_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (270500000) / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
					* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96);
			_vars.markSyncDirty();
		}
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
			}
		}
		// On the client the animation starts at once; from the server it is sent to every player
		// in the user's dimension so that others see it too.
		if (world.isClientSide())
			SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
		if (!world.isClientSide() && entity instanceof Player)
			PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
		// Each successful activation at zhuanshu 5 adds one to liupai_lvdao.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.liupai_lvdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lvdao + 1;
				_vars.markSyncDirty();
			}
		}
	}
}

/*
 * Acts on the given item stack for an entity in one of two ways, chosen by the offhand. If the
 * offhand holds ERZHUANHUNPO, one is consumed to repair the stack by 8. Otherwise, with enough
 * zhenyuan, it applies HUNFEI with a duration built from the zhoudao_shijian variables and their
 * buffs. It then runs the animation, sound and GuChongCDProcedure with 1000, wears the stack and
 * spends zhenyuan. HUNFEI is the effect the per-call flight procedure checks before allowing
 * flight. At zhuanshu 2 each use raises liupai_feixingdao, which lowers that procedure's hunpo
 * threshold and charge.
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

public class HunfeiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Non-living entities read ItemStack.EMPTY here, so they never take the repair branch.
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANHUNPO.get())) == true) {
			// Repairs the used stack by lowering its damage value by 8. The offhand stack is
			// fetched again on the next line to remove one item.
			itemstack.setDamageValue(itemstack.getDamageValue() - 8);
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		else if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANHUNPO.get())) == false)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (4000 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))) {
			// Duration in ticks is (int)(2000 * zhoudao_shijian_baifenbi * (a + 1) +
			// zhoudao_shijian + b * 10), where a and b are the amplifiers of the two ZHOUDAO
			// buffs, or 0 when absent. With zhoudao_shijian_baifenbi 1.0, zhoudao_shijian 100 and
			// no buffs that is 2100. A first buff amplifier of 1 doubles the 2000 part. The
			// ambient and visible flags are false, and the effect is added only on the server.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HUNFEI, (int) (2000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi)
						* ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0 : 0) + 1)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian)
						+ ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0 : 0) * 10)), 0, false, false));
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (!world.isClientSide() && (entity instanceof Player))
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			GuChongCDProcedure.execute(entity, itemstack, 1000);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Wear of 8 is added on the server only. The guard has no damage limit, so a stack at
			// any damage level proceeds.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
				});
			{
				// The cost matches the guard: 4000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 /
				// 96). For jieduan 1 and zhuanshu 2: 2^9 = 512, times 2 times 3 = 3072, over 96 =
				// 32, so 125 zhenyuan. It is taken after the effect is applied. zhuanshu 0 makes
				// the cost infinite, so the guard fails for finite zhenyuan.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (4000 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
				_vars.markSyncDirty();
			}
			// At zhuanshu 2 both liupai_hundao and liupai_feixingdao rise by 0.3 per use. Each
			// write re-reads the variables and marks them dirty on its own.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_hundao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao) + 0.3;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_feixingdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_feixingdao) + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
	}
}

/*
 * Either feeds the used item or fires its ability, depending on the off-hand. With a
 * GU_CAI_XU_YING_HUA_BAN in the off-hand, one is consumed, the used stack's damage drops by 8 and
 * an eating sound plays. Otherwise, if zhenyuan covers a 2000-based cost scaled by jieduan and
 * zhuanshu, the entity gets YOUYINGSUIXING, the stack takes 8 damage and the cost is deducted. The
 * stack and 1000 are then passed to GuChongCDProcedure, and zhuanshu 2 adds liupai_yingdao.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class YouYingSuiXingGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // A non-living entity reads as an empty off-hand, so it never takes this feeding branch.
        if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_XU_YING_HUA_BAN.get()) == true) {
            // The damage is lowered before the off-hand item is consumed, and each call uses only
            // one item.
            itemstack.setDamageValue((itemstack.getDamageValue() - 8));
            (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
            if (world instanceof Level _level) {
                if (!_level.isClientSide()) {
                    _level.playSound(null, BlockPos.containing(x, y, z),
                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
                } else {
                    _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
                }
            }
        }
        // This runs only when no item was used above, so using up the last one does not also
        // trigger the ability.
        else if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_XU_YING_HUA_BAN.get()) == false) {
            // zhenyuan cost scales down with the player's stage and rank
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 2000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96)) {
                // Duration in ticks is 200 * zhoudao_shijian_baifenbi *
                // (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian + 10 *
                // ZHOUDAOSHIJIANBUFF amplifier, truncated to int, and a missing buff counts as
                // amplifier 0. For example, baifenbi 1.5, buff amplifier 1, shijian 20 and no
                // second buff give 200*1.5*2 + 20 = 620. The effect is applied at amplifier 15
                // with ambient and particles off, and only on the server.
                if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                    _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YOUYINGSUIXING, (int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
                            * (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
                            + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
                            + ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10), 15, false, false));
                // On the server the sound is broadcast with no excluded player, and on the client
                // it plays locally.
                if (world instanceof Level _level) {
                    if (!_level.isClientSide()) {
                        _level.playSound(null, BlockPos.containing(x, y, z),
                                BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
                    } else {
                        _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1,
                                false);
                    }
                }
                // Damage is applied only on the server with no owning entity, and the empty
                // callback adds no break handling of its own.
                if (world instanceof ServerLevel _level) {
                    itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
                    });
                }
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    // This uses the same expression as the check. At jieduan 1 and zhuanshu 1 the
                    // divisor is 1, so 2000 is deducted, and each extra jieduan halves the cost.
                    // Keep both copies identical.
                    _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 2000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96);
                    _vars.markSyncDirty();
                }
                // This call runs only after the cost has been paid, so a failed zhenyuan check
                // skips it.
                GuChongCDProcedure.execute(entity, itemstack, 1000);
                // Only zhuanshu exactly 2 earns liupai_yingdao, at 0.2 per successful use.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.liupai_yingdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yingdao + 0.2;
                        _vars.markSyncDirty();
                    }
                }
            }
        }
    }
}

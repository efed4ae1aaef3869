/*
 * Either feeds the held item or fires its effect, depending on what the entity holds in its
 * offhand. With the SHANGYOUHUA block item in the offhand, the held stack's damage drops by 8, one
 * offhand item is used up, and an eating sound plays. Otherwise the zhenyuan cost is checked, and
 * if it is covered the effect fires. Firing takes the cost and deals 8 damage to the stack. It
 * also applies SHUI_ZHAO, plays the cuidongguchong2 animation, and starts the item's cooldown.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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

public class ShuiZhaoGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // A non-living entity compares against ItemStack.EMPTY, whose item is air, so it never
        // takes this branch.
        if (((entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHANGYOUHUA.get().asItem()) == true) {
            // Lowering the damage value by 8 undoes the 8 damage that each activation below deals.
            itemstack.setDamageValue((itemstack.getDamageValue() - 8));
            (entity instanceof LivingEntity _livingEntity0 ? _livingEntity0.getOffhandItem() : ItemStack.EMPTY).shrink(1);
            if (world instanceof Level _level) {
                if (!_level.isClientSide()) {
                    _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
                } else {
                    _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
                }
            }
        }
        // This runs only when no flower was eaten above, so eating the last one does not also
        // activate.
        else if (((entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHANGYOUHUA.get().asItem()) == false) {
            // The cost follows the same formula with 2400 in place of 1200. With jieduan 1 and
            // zhuanshu 1, 2^5*1*3/96 = 1, so the cost is 2400. With jieduan 0 and zhuanshu 1,
            // 2^4*1*3/96 = 0.5, so the cost is 4800. A zhuanshu of 0 gives an infinite cost, so
            // nothing happens.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (2400 / (Math.pow(2,
                    ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))
                    * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (2400 / (Math.pow(2,
                            ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
                                    + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))
                            * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
                            * 3 / 96));
                    _vars.markSyncDirty();
                }
                // Damage is dealt only on the server. The callback that runs when the item breaks
                // does nothing.
                if (world instanceof ServerLevel _level)
                    itemstack.hurtAndBreak(8, _level, null, e -> {
                    });
                // The duration is 400 * zhoudao_shijian_baifenbi * (ZHOUDAOSHIJIANBAIFENBIBUFF
                // amplifier + 1) + zhoudao_shijian + ZHOUDAOSHIJIANBUFF amplifier * 10, and the
                // whole sum is cut down to an int. A buff that is absent counts as amplifier 0.
                // Take baifenbi 1.5, a baifenbi buff of amplifier 1, zhoudao_shijian 20 and no
                // other buff: 400*1.5*2 + 20 + 0 = 1220. The effect has amplifier 0 and is neither
                // ambient nor visible.
                if (entity instanceof LivingEntity _entity)
                    if (!_entity.level().isClientSide())
                        _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHUI_ZHAO, (int) (400 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
                                * ((entity instanceof LivingEntity _livEnt
                                && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
                                ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
                                + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
                                + ((entity instanceof LivingEntity _livEnt
                                && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
                                ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10)), 0, false, false));
                // Both branches are needed. The client plays the animation locally. The server,
                // only for players, sends it to every player in that dimension.
                if (world.isClientSide())
                    SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
                if (!world.isClientSide())
                    if (entity instanceof Player)
                        PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
                // The cooldown starts only after the cost, the damage and the effect are applied,
                // here with the value 100.
                GuChongCDProcedure.execute(entity, itemstack, 100);
                // Only at zhuanshu 2 does an activation add 0.2 to liupai_shuidao.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.liupai_shuidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao + 0.2;
                        _vars.markSyncDirty();
                    }
                }
            }
        }
    }
}

/*
 * Runs one use of an item held by an entity, and the off-hand decides which of two paths it takes.
 * If the off-hand holds QIANSHOUWANGLINGROU, the used stack's damage drops by 30, one off-hand
 * piece is eaten and a sound plays. Otherwise the use needs no CHENMO effect, zhuanshu 4 and
 * enough zhenyuan. It then wears the stack, calls GuChongCDProcedure, applies JIEZE, charges
 * zhenyuan, and plays a sound and the cuidongguchong2 animation. Player fields are read and
 * written through the PLAYER_VARIABLES attachment, and each write is flagged with markSyncDirty.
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

public class JiezeguYouJiKongQiShiShiTiDeWeiZhiProcedure {

    /**
     * x, y and z only place the sounds, and itemstack is the stack that is repaired or worn.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        // A null entity returns before any change.
        if (entity == null)
            return;
        // A non-living entity yields ItemStack.EMPTY here, so it never matches and can only reach
        // the else branch.
        if ((((entity instanceof LivingEntity livingEntity ? livingEntity.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGLINGROU.get()) == true)) {
            // Lower damage means less wear, so each piece eaten takes 30 points off; for example,
            // damage 100 becomes 70.
            itemstack.setDamageValue((itemstack.getDamageValue() - 30));
            (entity instanceof LivingEntity livingEntity ? livingEntity.getOffhandItem() : ItemStack.EMPTY).shrink(1);
            if (world instanceof Level _level) {
                // On the server, a null player lets everyone nearby hear the sound, the user
                // included; the client branch plays it only for this client.
                if (!_level.isClientSide()) {
                    _level.playSound(null, BlockPos.containing(x, y, z),
                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
                } else {
                    _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
                            1, false);
                }
            }
        }
        // This runs only when nothing was fed above, so feeding the last piece does not also fire
        // this branch. The cost is 2100000 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96) in
        // doubles. With zhuanshu 4 and jieduan 1 that is 2100000 / 16384, about 128.2.
        else if (((((entity instanceof LivingEntity livingEntity ? livingEntity.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGLINGROU
                .get()) == false) && ((!((entity instanceof LivingEntity _livingEntity0 && _livingEntity0.hasEffect(VeldeniaModMobEffects.CHENMO)))
                        && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == (4)) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= ((2100000)
                                / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (3)) / (96))))))))) {
            // Wear of 10 is applied only when the world is a ServerLevel, and the break callback
            // does nothing.
            if (world instanceof ServerLevel _level)
                itemstack.hurtAndBreak(10, _level, null, _stkprov -> {
                });
            // Passes this stack and 3100 to GuChongCDProcedure before the effect is applied.
            GuChongCDProcedure.execute(entity, itemstack, 3100);
            // JIEZE lasts int(700 * zhoudao_shijian_baifenbi * (buff amplifier + 1) +
            // zhoudao_shijian + ZHOUDAOSHIJIANBUFF amplifier * 10), and a missing buff counts as
            // amplifier 0. With baifenbi 1.5, ZHOUDAOSHIJIANBAIFENBIBUFF amplifier 1, shijian 100
            // and ZHOUDAOSHIJIANBUFF amplifier 2, that is 2100 + 100 + 20 = 2220 ticks, at
            // amplifier 3 with the particles hidden.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.JIEZE, (int) ((700) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
                        * (((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
                                ? _livEnt2.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
                                : 0)
                        + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
                        + ((entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
                                ? _livEnt3.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
                                : 0)
                                * 10),
                        3, false, false));
            {
                // Recomputes the same cost as the guard and subtracts it; for example, zhenyuan
                // 200 with zhuanshu 4 and jieduan 1 leaves about 71.83.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
                        - ((2100000)
                                / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (3)) / (96)));
                _vars.markSyncDirty();
            }
            if (world instanceof Level _level) {
                if (!_level.isClientSide()) {
                    _level.playSound(null, BlockPos.containing(x, y, z),
                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
                } else {
                    _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL,
                            1, 1, false);
                }
            }
            // The client plays the animation on this entity directly, cast to Player.
            if (world.isClientSide())
                SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", (false));
            if (!world.isClientSide() && (entity instanceof Player)) {
                {
                    // The server sends the entity id to every player in the entity's dimension so
                    // that each client can animate it.
                    PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
                            new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", (entity.getId()), (false)));
                }
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    // Each use adds 0.8, so five uses raise liupai_shuidao by 4.0.
                    _vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.8;
                    _vars.markSyncDirty();
                }
            }
        }
    }
}

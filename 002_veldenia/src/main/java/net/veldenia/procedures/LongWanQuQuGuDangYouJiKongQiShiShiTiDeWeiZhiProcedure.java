/*
 * Handles use of an item stack by an entity without the CHENMO effect, choosing one of two
 * outcomes by the off-hand item. With beef in the off hand, one beef is eaten and the stack's
 * damage drops by 10. Otherwise, the stack's damage must be at most 100, zhenyuan must cover a
 * cost derived from jieduan and zhuanshu, and LONG_WAN_QU_QU_GU_1 must not already be active. When
 * all three hold, the stack takes 10 damage, the effect is applied, a cooldown starts, zhenyuan is
 * charged, and sound, particles and an animation play.
 */
package net.veldenia.procedures;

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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class LongWanQuQuGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // While CHENMO is active, the empty branch makes the whole call do nothing, beef feeding
        // included.
        if (entity instanceof LivingEntity _entity && _entity.hasEffect(VeldeniaModMobEffects.CHENMO)) {
        } else {
            // The anonymous object returns the off-hand stack for living entities and EMPTY
            // otherwise; its instanceof test holds for any non-null stack.
            if ((new Object() {
                public ItemStack getItemStack() {
                    if (entity instanceof LivingEntity _livEnt && _livEnt.getOffhandItem() instanceof ItemStack)
                        return _livEnt.getOffhandItem();
                    return ItemStack.EMPTY;
                }
            }.getItemStack().getItem() == Items.BEEF)) {
                // Beef lowers the damage value by 10 while activation below raises it, so damage
                // acts as a meter that feeding refills; shrink(1) takes one beef from the same
                // off-hand stack.
                itemstack.setDamageValue((itemstack.getDamageValue() - 10));
                (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
                // On the server, playSound with a null player sends the sound to nearby clients;
                // on the client only the local listener hears it.
                if (world instanceof Level _level) {
                    if (!_level.isClientSide()) {
                        _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
                    } else {
                        _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
                    }
                }
            }
            // This runs only when no beef was eaten above, so eating the last one does not also
            // activate. With zhuanshu 0 the divisor is 0, so the cost is infinite and the zhenyuan
            // check fails.
            else if (!(new Object() {
                public ItemStack getItemStack() {
                    if (entity instanceof LivingEntity _livEnt && _livEnt.getOffhandItem() instanceof ItemStack)
                        return _livEnt.getOffhandItem();
                    return ItemStack.EMPTY;
                }
            }.getItemStack().getItem() == Items.BEEF)
                    && itemstack.getDamageValue() <= 100
                    && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= 100
                            / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
                                    * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3
                                    / 96))

                    && !(entity instanceof LivingEntity _entity && _entity.hasEffect(VeldeniaModMobEffects.LONG_WAN_QU_QU_GU_1))) {
                // Only reached when damage was at most 100; the 10 extra points are applied on the
                // server alone, with no player passed.
                if (world instanceof ServerLevel _level)
                    itemstack.hurtAndBreak(10, _level, null, _stkprov -> {
                    });
                // Duration in ticks is 200 × zhoudao_shijian_baifenbi ×
                // (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian + 10 ×
                // ZHOUDAOSHIJIANBUFF amplifier. For example, baifenbi 1.0, shijian 0, the first
                // buff at amplifier 1 and the second at 2 give 400 + 0 + 20 = 420 ticks. The
                // effect itself is amplifier 0, not ambient and not visible.
                if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                    _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LONG_WAN_QU_QU_GU_1,
                            (int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi)
                                    * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
                                            ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
                                            : 0)
                                    + 1)
                                    + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian)
                                    + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
                                            ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
                                            : 0)
                                    * 10),
                            0, false, false));
                GuChongCDProcedure.execute(entity, itemstack, 1200);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
                if (world instanceof Level _level) {
                    if (!_level.isClientSide()) {
                        _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
                    } else {
                        _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
                    }
                }
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    // Uses the same formula as the check. With jieduan 1 and zhuanshu 1, 2^(1+4) ×
                    // 1 × 3 / 96 = 1, so 100 is deducted; with jieduan 2, 2^6 × 3 / 96 = 2, so 50
                    // is deducted.
                    _vars.zhenyuan = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
                            - 100 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
                                    * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3
                                    / 96));
                    _vars.markSyncDirty();
                }
                // Clients play cuidongguchong2 locally, while the server sends it to every player
                // in the entity's dimension, but only when the entity is a player.
                if (world.isClientSide()) {
                    SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
                }
                if (!world.isClientSide()) {
                    if (entity instanceof Player) {
                        PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
                    }
                }
                // liupai_lidao rises by 1 per activation only when zhuanshu is exactly 1.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.liupai_lidao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao) + 1);
                        _vars.markSyncDirty();
                    }
                }
            }
        }
    }
}

/*
 * Handles a use of the stack in two modes. Sneaking with GUCAIXIANXUE in the offhand repairs one
 * point of damage and consumes one offhand item. Not sneaking, and if every check passes, the
 * entity pays a quarter of its max health plus some zhenyuan. The stack then takes 18 damage and a
 * cooldown, an animation, a sound and particles play, and delayed tasks apply CANYUEXUEYIBUFF and
 * later regeneration. Each activation also lowers daode by 8 and, at zhuanshu 4, raises
 * liupai_xuedao.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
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

public class CanyuexueyiYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        if (entity.isShiftKeyDown()) {
            // Sneaking without the offhand item does nothing, because the activation branch below
            // requires the entity not to be sneaking.
            if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) ? 1 : 0) == 1) {
                // Each repair use removes one damage point and eats one offhand item. For example,
                // damage 40 with 3 items becomes damage 39 with 2 items.
                itemstack.setDamageValue(itemstack.getDamageValue() - 1);
                (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
                // On the server the sound is sent to nearby players; on the client it plays only
                // locally.
                if (world instanceof Level _level) {
                    if (!_level.isClientSide()) {
                        _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
                    } else {
                        _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
                    }
                }
            }
        } else if (((((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) ? 1 : 0) == 0) && (((((entity instanceof LivingEntity _livEnt) && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) ? 1 : 0) == 0) && ((itemstack.getDamageValue() <= 100) && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (36000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) && (((entity instanceof LivingEntity _livEnt1) ? _livEnt1.getHealth() : -1) > ((entity instanceof LivingEntity _livEnt12) ? _livEnt12.getMaxHealth() : -1) / 4))))) {
            // This branch is reached only when all of these hold: the entity is not sneaking, the
            // offhand is not GUCAIXIANXUE, CHENMO is absent, damage is at most 100, zhenyuan
            // covers the cost, and health is strictly above a quarter of max health. Health then
            // drops by that quarter. At max 20, health 6 falls to 1, while health 5 is refused.
            if (entity instanceof LivingEntity _entity)
                _entity.setHealth(((entity instanceof LivingEntity _livEnt) ? _livEnt.getHealth() : -1) - ((entity instanceof LivingEntity _livEnt) ? _livEnt.getMaxHealth() : -1) / 4);
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // The cost is 36000 divided by 2^(jieduan + 4*zhuanshu)*zhuanshu*3/96. That gives
                // 36000 at jieduan 1, zhuanshu 1, and 18000 at jieduan 2. With zhuanshu 0 the
                // divisor is 0 and the cost is infinite, so the check above never passes for a
                // finite zhenyuan.
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (36000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
                _vars.markSyncDirty();
            }
            GuChongCDProcedure.execute(entity, itemstack, 1050);
            // Each activation adds 18 damage against the cap of 100. A stack starting at 0 can
            // activate at 0, 18, 36, 54, 72 and 90, then reaches 108 and is refused until it is
            // repaired.
            if (world instanceof ServerLevel _level)
                itemstack.hurtAndBreak(18, _level, null, _stkprov -> {
                });
            // Each side starts the animation its own way. The client plays it locally for this
            // player, while the server sends a message to every player in the entity's dimension.
            if (world.isClientSide()) {
                SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
            }
            if (!world.isClientSide() && (entity instanceof Player)) {
                PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
            }
            if (world instanceof Level _level) {
                if (!_level.isClientSide()) {
                    _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
                } else {
                    _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
                }
            }
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.XUEYULIZI.get(), x, y, z, 525, 3, 3, 3, 0.1);
            // The buff procedure and CANYUEXUEYIBUFF (1000 ticks, amplifier 1) are queued with
            // delay 20. Regeneration (1000 ticks, amplifier 3) is queued inside that task with
            // delay 1020, so it comes 1040 after the use, 20 after the buff's duration ends.
            VeldeniaMod.queueServerWork(20, () -> {
                CanyuexueyibuffDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute(world, x, y, z, entity);
                // The effect is added only off the client, and this is checked again when the
                // delayed task runs.
                if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
                    _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CANYUEXUEYIBUFF, 1000, 1, false, false));
                VeldeniaMod.queueServerWork(1020, () -> {
                    if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
                        _entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 1000, 3, false, false));
                });
            });
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // Every activation lowers daode by 8, and nothing here limits how low it goes.
                _vars.daode = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode - 8;
                _vars.markSyncDirty();
            }
            // Only at zhuanshu exactly 4 does liupai_xuedao grow, by 0.8 per activation.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.liupai_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao + 0.8;
                    _vars.markSyncDirty();
                }
            }
        }
    }
}

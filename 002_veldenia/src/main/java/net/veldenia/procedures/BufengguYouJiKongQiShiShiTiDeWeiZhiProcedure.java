/*
 * Performs the item's active effect when the entity lacks CHENMO, the item's damage is at most 100
 * and zhenyuan covers a cost of 2000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). On success
 * it starts a 300 cooldown through GuChongCDProcedure, wears the item by 18, and plays an
 * animation, a sound and particles at x, y, z. It then deducts the cost, gives one breeze rod and,
 * at zhuanshu 2, raises liupai_fengdao. If the guard fails, nothing happens.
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.network.PacketDistributor;

public class BufengguYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // For example, jieduan 0 with zhuanshu 1 costs 2000 / (16 * 3 / 96) = 4000, and jieduan 1
        // with zhuanshu 2 costs 2000 / 32 = 62.5. zhuanshu 0 makes the cost infinite.
        if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false && itemstack.getDamageValue() <= 100 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 2000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
            GuChongCDProcedure.execute(entity, itemstack, 300.0);
            // Wear is applied only on a ServerLevel. The break callback is empty, so nothing extra
            // runs if the stack breaks.
            if (world instanceof ServerLevel _level)
                itemstack.hurtAndBreak(18, _level, null,
                        _stkprov -> {
                        });
            // On the client the animation is set locally through a cast to Player, so client-side
            // callers must pass a player. On the server it is broadcast to every player in the
            // entity's dimension.
            if (world.isClientSide()) {
                SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
            }
            if (!world.isClientSide() && entity instanceof Player) {
                PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
            }
            if (world instanceof Level _level) {
                if (!_level.isClientSide()) {
                    // The server plays the sound to nearby players with none excluded, while the
                    // client plays it only locally, both at volume 1 and pitch 1.
                    _level.playSound(null, BlockPos.containing(x, y, z),
                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
                } else {
                    _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
                }
            }
            // Sends 25 ERZHUANLIZI particles spread 0.5, 1, 0.5 and 10 EZ particles spread 1, 1,
            // 1, both at speed 0.1, from the server only.
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 2000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
                _vars.markSyncDirty();
            }
            // Triggers the same animation a second time, with the same client and server split as
            // above.
            if (world.isClientSide()) {
                SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
            }
            if (!world.isClientSide() && entity instanceof Player) {
                PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
            }
            if (entity instanceof Player _player) {
                // giveItemToPlayer adds the rod to the inventory, or drops it at the player when
                // there is no room.
                ItemStack _setstack = new ItemStack(Items.BREEZE_ROD).copy();
                _setstack.setCount(1);
                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
            // Only a zhuanshu of exactly 2 earns the bonus, which turns a liupai_fengdao of 1.0
            // into 1.2.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
                {
                    double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao + 0.2;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao = _setval;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                }
            }
        }
    }
}

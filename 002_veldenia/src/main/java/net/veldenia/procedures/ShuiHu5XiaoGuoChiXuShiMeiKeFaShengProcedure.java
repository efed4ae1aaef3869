/*
 * Gives a water-themed buff while the entity wears a specific chestplate, and tears the buff down
 * when it does not. With that chestplate in the chest slot, the server sends three particle bursts
 * around the position and grants short water breathing, regeneration and absorption. Without it,
 * any copies of the chestplate are stripped from a player's inventory and the mod's own effect is
 * removed. The granted effects last 20 ticks, so they lapse unless the procedure runs again within
 * about a second.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ShuiHu5XiaoGuoChiXuShiMeiKeFaShengProcedure {

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) return;

        boolean hasHul5Armor = false;

        // Non-living entities get an empty stack, which never matches the chestplate, so they
        // always take the teardown branch.
        ItemStack chestplate = (entity instanceof LivingEntity living)
                ? living.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY;

        if (chestplate.getItem() == VeldeniaModItems.SHUIJIAHANFU_5_CHESTPLATE.get()) {
            hasHul5Armor = true;
        }

        if (hasHul5Armor) {
            if (world instanceof ServerLevel serverLevel) {
                // Particles are sent only from a server world. Each burst is centred half a block
                // above the given position, spread 0.5 on each axis.
                serverLevel.sendParticles(ParticleTypes.BUBBLE, x, y + 0.5, z, 50, 0.5, 0.5, 0.5, 0.0);
            }

            if (world instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(VeldeniaModParticleTypes.SHUILIANLZ.get(),
                        x, y + 0.5, z, 100, 0.5, 0.5, 0.5, 0.0);
            }

            if (world instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(VeldeniaModParticleTypes.SHUIDI.get(),
                        x, y + 0.5, z, 100, 0.5, 0.5, 0.5, 0.0);
            }

            if (entity instanceof LivingEntity living && !living.level().isClientSide()) {
                living.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 20, 20, false, false));
            }

            // Regeneration is added only when absent, so an existing regeneration effect of any
            // strength is left as it is.
            if (entity instanceof LivingEntity living && !living.level().isClientSide() && !living.hasEffect(MobEffects.REGENERATION)) {
                living.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 20, 100, false, false));
            }

            if (entity instanceof LivingEntity living && !living.level().isClientSide()) {
                // Unlike regeneration, absorption is reapplied on every call.
                living.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 20, 255, false, false));
            }

        } else {
            if (entity instanceof Player player) {
                ItemStack targetStack = new ItemStack(VeldeniaModItems.SHUIJIAHANFU_5_CHESTPLATE.get());
                // Removes up to 99999 matching items, and the player's crafting grid is searched
                // as well as the inventory.
                player.getInventory().clearOrCountMatchingItems(
                        p -> targetStack.getItem() == p.getItem(),
                        99999,
                        player.inventoryMenu.getCraftSlots()
                );
            }

            if (entity instanceof LivingEntity living) {
                // The mod's own effect ends as soon as the chestplate is not worn.
                living.removeEffect(VeldeniaModMobEffects.SHUI_HU);
            }
        }
    }
}

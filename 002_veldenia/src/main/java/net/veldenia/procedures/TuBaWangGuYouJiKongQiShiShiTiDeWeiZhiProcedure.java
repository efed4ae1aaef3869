/*
 * Activates or feeds the stack. With a GU_CAI_FU_NI_DONG_TU item in the offhand, one is eaten to
 * repair the stack by one point and nothing else happens. Otherwise the stack wears one point. If
 * zhenyuan then covers the cost, the call toggles veldenia:qi_yong, starts a one-second cooldown
 * for a player, plays a sound and deducts the cost. The qi_yong it toggles is what
 * TuBaWangGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure reads on each call to keep its effect running
 * and draining zhenyuan.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class TuBaWangGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		boolean ce = false;
		if ((((entity instanceof LivingEntity _livEnt1) ? _livEnt1.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_FU_NI_DONG_TU.get())) {
			// Feeding and repair go together: one offhand item buys one point of durability.
			itemstack.setDamageValue(itemstack.getDamageValue() - 1);
			(((entity instanceof LivingEntity _livEnt3) ? _livEnt3.getOffhandItem() : ItemStack.EMPTY)).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// With a null player the server sends the sound to every nearby player, while
					// the client branch plays it only locally.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
							1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when nothing was fed above, so feeding the last offhand item does not also
		// run the toggle below.
		else if ((((entity instanceof LivingEntity _livEnt0) ? _livEnt0.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_FU_NI_DONG_TU.get())) {
			ce = false;
		} else {
			// So ce is true exactly when the offhand does not hold the feed item, and an empty
			// offhand counts.
			ce = true;
		}
		if (ce == true) {
			// Wear comes before the zhenyuan check, so a failed activation still costs one
			// durability point.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(1, _level, null, _stkbrk -> {
				});
			// Same shape as the per-call drain but with 76,800,000 on top. With jieduan 1 and
			// zhuanshu 1 the divisor is 2^5·3/96 = 1, so the cost is 76,800,000, and jieduan 2
			// halves it.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (1024 * 75000) / (Math
					.pow(2,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
					* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)) {
				if (entity instanceof Player _player)
					_player.getCooldowns().addCooldown(itemstack.getItem(), 20);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")),
								SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Toggle: an enchanted stack loses qi_yong and an unenchanted one gains it at
				// level 10. The else-if tests the exact negation, so one branch always runs.
				if ((itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0)) {
					EnchantmentHelper.updateEnchantments(itemstack, mutableEnchantments -> mutableEnchantments
							.removeIf(enchantment -> enchantment.is(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))))));
				} else if ((itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) == false) {
					itemstack.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))), 10);
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - ((1024 * 75000) / (Math.pow(2,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96));
					_vars.markSyncDirty();
				}
				// A successful activation counts toward liupai_tudao only when zhuanshu is exactly
				// 5.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_tudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_tudao + 1;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}

/*
 * Uses an item one of two ways, chosen by the offhand. A snowball there is eaten to take 8 off the
 * held stack's damage. Otherwise, if zhenyuan covers a cost derived from jieduan and zhuanshu, the
 * cost is paid, the stack takes 8 damage, and a QING_RE effect, an animation and
 * GuChongCDProcedure with 100 follow. Each player-data write goes through the PLAYER_VARIABLES
 * attachment and is followed by markSyncDirty.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class QingReGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Yields 1 only for a living entity holding a snowball in its offhand; a non-living entity
		// is treated as holding ItemStack.EMPTY.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.SNOWBALL ? 1 : 0) == 1) {
			// A lower damage value means a more repaired stack.
			itemstack.setDamageValue((itemstack.getDamageValue() - 8));
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// With a null player the server sends the sound to nearby clients, while the
					// client branch plays it only for itself.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
							SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when no snowball was used above, so using the last one does not also
		// activate.
		else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.SNOWBALL ? 1 : 0) == 0) {
			// The cost is 2400 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For jieduan 1 and
			// zhuanshu 1 that is 2400 / (32 * 3 / 96) = 2400, and each higher jieduan halves it.
			// With zhuanshu 0 the divisor is 0.0 and the cost is positive infinity, so the check
			// fails for any finite zhenyuan.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 2400
					/ (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d)
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96d)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
							- 2400 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d)
									* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96d);
					_vars.markSyncDirty();
				}
				// hurtAndBreak needs a ServerLevel, so the 8 damage is applied only on the server.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
					});
				// Duration in ticks is (int)(400 * zhoudao_shijian_baifenbi *
				// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
				// ZHOUDAOSHIJIANBUFF amplifier * 10), and a missing effect counts as 0. For
				// example, 1.5, amplifier 1, 20 and amplifier 2 give 1200 + 20 + 20 = 1240. The
				// effect has amplifier 18 and is neither ambient nor visible.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.QING_RE, (int) (400 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
							* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
									? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
									: 0) + 1)
							+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
							+ (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
									? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
									: 0)
									* 10),
							18, false, false));
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				if (!world.isClientSide() && entity instanceof Player _player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				GuChongCDProcedure.execute(entity, itemstack, 100);
				// Only zhuanshu 2 adds 0.2 to liupai_bingxuedao on each successful use.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_bingxuedao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingxuedao + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}

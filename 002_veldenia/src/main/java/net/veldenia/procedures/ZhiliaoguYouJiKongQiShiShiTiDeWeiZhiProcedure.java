/*
 * When the entity is not under CHENMO, has zhuanshu below 4 and can pay a zhenyuan cost of 2400
 * scaled by jieduan and zhuanshu, it spends the cost. It then consumes one ZHILIAOGU from the
 * player's inventory, starts a 100 cooldown, plays sound, particles and the cuidongguchong
 * animation, and grants Regeneration. Finally it cuts niantou to 40% and heals by 60% of what
 * remains. If any condition fails, nothing happens.
 */
package net.veldenia.procedures;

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

public class ZhiliaoguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		boolean chenmo = false;
		if ((entity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			chenmo = true;
		} else {
			chenmo = false;
		}
		// The cost is 2400 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For example, jieduan
		// 1 and zhuanshu 1 give a divisor of 1 and a cost of 2400. With zhuanshu 0 the divisor is
		// 0.0 and the cost is infinite, so the check fails.
		if (chenmo == false
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 2400
				/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu < 4) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 2400
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// The server broadcasts the sound with no excluded player, while the client plays it
			// only for itself.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
			// Only zhuanshu 2 earns liupai_zhidao, 2 per use.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 2;
				_vars.markSyncDirty();
			}
			// Removes at most one matching item, and searches the crafting grid as well.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.ZHILIAOGU.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			GuChongCDProcedure.execute(entity, itemstack, 100);
			// The client starts its own animation, and the server sends the same animation, tagged
			// with the entity id, to every player in the entity's dimension.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension(((ServerLevel) entity.level()), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
			}
			// Duration in ticks is (int)(1000 * zhoudao_shijian_baifenbi *
			// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian + ZHOUDAOSHIJIANBUFF
			// amplifier * 10), with each amplifier 0 when the effect is absent. For example,
			// baifenbi 0.5 and zhoudao_shijian 100 with no buffs give 600. The effect has
			// amplifier 3, is ambient and shows particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION,
						(int) (1000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _livEnt123
								&& _livEnt123.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt123.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
										: 0) + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
								+ (entity instanceof LivingEntity _livEnt126 && _livEnt126.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt126.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0)
										* 10),
						3, (true), (true)));
			{
				// niantou drops to 40% before the heal reads it, so niantou 100 leaves 40 and
				// heals 24.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou
						- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou * 0.6;
				_vars.markSyncDirty();
			}
			// The heal is added to current health, and setHealth clamps the result to maximum
			// health.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt155 ? _livEnt155.getHealth() : -1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou * 0.6));
		}
	}
}

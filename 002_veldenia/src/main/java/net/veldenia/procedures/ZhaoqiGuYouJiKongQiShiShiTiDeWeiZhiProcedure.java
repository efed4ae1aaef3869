/*
 * Either feeds the item from the off hand or activates it, and does nothing while the living
 * entity has the CHENMO effect. Holding YIZHUANSHENGQI in the off hand spends one of it to lower
 * the item's damage by 15. Otherwise, if the item's damage is at most 100 and the player's
 * zhenyuan covers a cost derived from jieduan and zhuanshu, the code deducts the cost, plays an
 * animation and a sound, and damages the item. It then clears certain effects, grants
 * regeneration, and raises jingli, plus liupai_qidao when zhuanshu is 2. All player values are
 * read and written through the PLAYER_VARIABLES attachment.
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
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class ZhaoqiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity can't have the effect, so it passes this check and reaches the
		// branches below.
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == true) {
			// Feeding from the offhand repairs the item
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.YIZHUANSHENGQI.get()) {
				// Each feeding lowers damage by 15 points; for example, damage 40 becomes 25. Only
				// one item is eaten per call.
				itemstack.setDamageValue((itemstack.getDamageValue() - 15));
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					// The server plays the sound to nearby players with no one excluded, and the
					// client path plays it only for this client.
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1,
								false);
					}
				}
			}
			// Activation costs zhenyuan scaled by the player's realm
			else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem()) != VeldeniaModItems.YIZHUANSHENGQI.get()
					&& (itemstack.getDamageValue() <= 100
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (2100
									/ (Math.pow(2,
											((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))))) {
				{
					// The cost is 2100 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed
					// as a double. For jieduan 1 and zhuanshu 1 this is 2100 / (32*3/96) = 2100,
					// and jieduan 2 gives 1050, so each jieduan halves the cost. With zhuanshu 0
					// the divisor is 0, the cost is infinite, and the check above fails for any
					// finite zhenyuan.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The deduction recomputes the same formula as the check, so both places must
					// change together for the amount taken to stay equal to the threshold.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (2100
							/ (Math.pow(2,
									((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
					_vars.markSyncDirty();
				}
				// The client starts the animation locally, and the server sends a message so that
				// players in the same dimension see it.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				if (!world.isClientSide() && entity instanceof Player) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				}
				// Passes the stack and the value 80 to GuChongCDProcedure before the item is
				// damaged.
				GuChongCDProcedure.execute(entity, itemstack, 80);
				// Damage is applied only on a server level. The empty callback means nothing extra
				// happens if the item breaks. Adding up to 10 damage can take an item at 100 to
				// 110, past the limit in the activation check, until it is fed again.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(10, _level, null, _stkprov -> {
					});
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1,
								false);
					}
				}
				// LLIUXUE and HHANLENG are removed only when their amplifier is below 15, and stay
				// at 15 or higher. A missing effect reads as amplifier 0 here, and the inner
				// hasEffect check then skips the removal.
				if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.LLIUXUE) ? _livEnt.getEffect(VeldeniaModMobEffects.LLIUXUE).getAmplifier() : 0) < 15) {
					if (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.LLIUXUE)) == true)) {
						if (entity instanceof LivingEntity _entity)
							_entity.removeEffect(VeldeniaModMobEffects.LLIUXUE);
					}
				}
				if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.HHANLENG) ? _livEnt.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0) < 15) {
					if (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.HHANLENG)) == true)) {
						if (entity instanceof LivingEntity _entity)
							_entity.removeEffect(VeldeniaModMobEffects.HHANLENG);
					}
				}
				// Duration in ticks is (int)(200 * zhoudao_shijian_baifenbi *
				// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
				// ZHOUDAOSHIJIANBUFF amplifier * 10). With baifenbi 1, zhoudao_shijian 0 and
				// neither buff, that is 200 ticks. Amplifier 4 is Regeneration V, shown as ambient
				// with visible particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, (int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
							* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
									? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
									: 0)
							+ 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
							+ (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
									? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
									: 0) * 10),
							4, true, true));
				// With zhuanshu 2, this block and the one after jingli each add 0.2, so
				// liupai_qidao rises by 0.4 per activation.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.2;
						_vars.markSyncDirty();
					}
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Jingli rises by 20 on every activation, whatever the zhuanshu.
					_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli + 20;
					_vars.markSyncDirty();
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}

/*
 * Acts on use of a held item in one of two ways, depending on whether the entity is sneaking.
 * Sneaking with HUANG_LUO_TIAN_NIU_GU in the offhand repairs the held stack and consumes one
 * offhand item. Otherwise, if no blocking offhand item or effect is present and the player
 * variable zhenyuan covers a cost computed from jieduan and zhuanshu, it runs the following steps
 * in order. It calls GuChongCDProcedure, grants KULIGUBUFF, damages the stack, deducts the cost,
 * plays a sound and an animation, and at zhuanshu 4 raises liupai_lidao. The cost formula is
 * written out twice, and both copies must match so that the amount checked equals the amount
 * deducted.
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

public class KuliguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity.isShiftKeyDown()) {
			// Lowering the damage value by 5 restores 5 durability. The offhand stack is shrunk in
			// place, so one item leaves the offhand.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get() ? 1 : 0) == 1) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - 5));
				((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)).shrink(1);
				// On the server the sound is sent to nearby listeners; on the client it plays only
				// locally. Each side plays it only on its own call.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		} else {
			// The cast goes ahead only when none of these is true: the offhand holds the item, or
			// any of the seven listed effects is active. KULIGUBUFF is one of them, so the ability
			// cannot be cast again while its own effect lasts. Cost = 1,536,000 / (2^(jieduan +
			// 4·zhuanshu) · zhuanshu · 3 / 96) in double arithmetic. For example, jieduan 1 and
			// zhuanshu 1 give a divisor of 32·3/96 = 1, so the cost is 1,536,000; jieduan 0 and
			// zhuanshu 2 give 256·6/96 = 16, so the cost is 96,000. With zhuanshu 0 the divisor is
			// 0.0, the cost is infinite and the check fails.
			if (!(((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get() ? 1 : 0) == 1)
					|| (entity instanceof LivingEntity _livEnt19 ? _livEnt19.hasEffect(VeldeniaModMobEffects.DALIGUBUFF) : false) || (entity instanceof LivingEntity _livEnt20 ? _livEnt20.hasEffect(VeldeniaModMobEffects.CHIXINJINWENGU) : false)
					|| (entity instanceof LivingEntity _livEnt21 ? _livEnt21.hasEffect(VeldeniaModMobEffects.KULIGUBUFF) : false)
					|| (entity instanceof LivingEntity _livEnt22 ? _livEnt22.hasEffect(VeldeniaModMobEffects.LIU_BI_TIAN_SHI_WANG_6) : false)
					|| (entity instanceof LivingEntity _livEnt23 ? _livEnt23.hasEffect(VeldeniaModMobEffects.SI_BI_DI_WANG_6) : false)
					|| (entity instanceof LivingEntity _livEnt24 ? _livEnt24.hasEffect(VeldeniaModMobEffects.SI_BI_FENG_WANG_6) : false)
					|| (entity instanceof LivingEntity _livEnt25 ? _livEnt25.hasEffect(VeldeniaModMobEffects.XIU_LUO_BIAN_6) : false))
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (16 * 3 * 32 * 1000) / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
							+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)))) {
				GuChongCDProcedure.execute(entity, itemstack, 8900);
				// Duration = int of (500 · zhoudao_shijian_baifenbi · (ZHOUDAOSHIJIANBAIFENBIBUFF
				// amplifier + 1, or 1 without it) + zhoudao_shijian + 10 · ZHOUDAOSHIJIANBUFF
				// amplifier, or 0 without it). For example, baifenbi 1.0, first buff at amplifier
				// 1, zhoudao_shijian 40 and no second buff give 1000 + 40 = 1040 ticks. The effect
				// is applied at amplifier 1, not ambient, with its particles hidden.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KULIGUBUFF, (int) ((5 * 100) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
							* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
									? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
									: 0)
									+ 1)
							+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
							+ ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
									? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
									: 0)
									* 10),
							1, (false), (false)));
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// The stack loses 5 durability only on the server, and no player is passed to the
				// call.
				if (world instanceof ServerLevel _level) {
					itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
					});
				}
				{
					// The amount deducted is exactly the amount the condition above required.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
							- (16 * 3 * 32 * 1000) / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
									* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				// The client plays the animation locally and casts the entity to Player, so this
				// path needs a player on the client. The server sends the same animation to every
				// player in the entity's dimension.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside(((Player) entity), "cuidongguchong2", false);
				if (!world.isClientSide() && entity instanceof Player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				// Only when zhuanshu is exactly 4 does each cast add 0.8 to liupai_lidao.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_lidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao + 0.8;
					_vars.markSyncDirty();
				}
			}
		}
	}
}

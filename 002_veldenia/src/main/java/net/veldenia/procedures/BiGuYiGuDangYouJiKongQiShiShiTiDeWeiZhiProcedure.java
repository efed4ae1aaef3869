/*
 * This handles use of the item in two ways. With a bone block in the offhand, one block is eaten
 * to remove 8 damage. Otherwise, when the chest slot is empty and zhenyuan covers a cost set by
 * jieduan and zhuanshu, it does the following: applies GUYIYAOSHUI, plays the cuidongguchong2
 * animation and sound, calls GuChongCDProcedure with 5000, adds 8 damage, equips a
 * BIGUYI_CHESTPLATE and deducts the cost.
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
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.PacketDistributor;

public class BiGuYiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A bone block in the offhand is eaten to repair the item
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.BONE_BLOCK.asItem()) ? 1 : 0) == 1) {
			// Damage drops by 8 in one step, so 20 becomes 12.
			itemstack.setDamageValue((itemstack.getDamageValue() - 8));
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			// The server plays the sound with no excluded player, so nearby clients hear it. The
			// client branch plays it only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// With an empty chest slot and enough zhenyuan, the bone armour is put on
		else if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.BONE_BLOCK.asItem()) ? 1 : 0) == 0
				&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (40000 / (Math.pow(2,
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))))) {
			// The duration in ticks is 2000 × zhoudao_shijian_baifenbi ×
			// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian + ZHOUDAOSHIJIANBUFF
			// amplifier × 10. For example, with baifenbi 1, zhoudao_shijian 100 and neither buff,
			// that is 2100. The effect is at amplifier 0 and is hidden.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GUYIYAOSHUI, (int) (2000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi)
						* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
								? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
								: 0)
								+ 1)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian)
						+ ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
								? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
								: 0)
								* 10),
						0, false, false));
			// The animation starts directly on the client and is also sent from the server to
			// players in the same dimension, so viewers see it whichever side runs this.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			if (!world.isClientSide() && entity instanceof Player _player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) (_player.level()),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			GuChongCDProcedure.execute(entity, itemstack, 5000);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
							1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// This damage runs only on a ServerLevel. Its 8 points match the 8 that a bone block
			// removes.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
				});
			if (entity instanceof Player _player) {
				// Armor index 2 is the chest slot in the inventory's feet-to-head order. Other
				// living entities use setItemSlot instead.
				_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.BIGUYI_CHESTPLATE.get()));
				_player.getInventory().setChanged();
			} else if (entity instanceof LivingEntity _living) {
				_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.BIGUYI_CHESTPLATE.get()));
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// This deducts the cost the entry check required: 40000 / (2^(jieduan +
				// 4·zhuanshu) · zhuanshu · 3 / 96). With jieduan 1 and zhuanshu 1 the divisor is
				// 32·3/96 = 1, so the cost is 40000. With zhuanshu 0 the divisor is 0 and the cost
				// is infinite, so the check fails for any finite zhenyuan.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (40000 / (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
				_vars.markSyncDirty();
			}
			// This is checked after the deduction. Only zhuanshu of exactly 3 adds 0.3 to
			// Liupai_gudao per use.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao) + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
	}
}

/*
 * Either repairs the given item with an egg from the offhand, or activates it. Activation needs an
 * empty chest slot and enough zhenyuan. It applies YANCHIBUFF for a duration built from the
 * zhoudao values, plays the cuidongguchong2 animation and a sound, damages the item by 8 and
 * starts a cooldown through GuChongCDProcedure. It then deducts the zhenyuan cost and puts
 * YANCHI_CHESTPLATE in the chest slot. The cost formula appears both in the check and in the
 * deduction, so the two must stay identical.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.PacketDistributor;

public class YanchiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An egg in the offhand is consumed to repair the item
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.EGG) {
			// Each egg removes 8 damage, for example 20 becomes 12, which matches the 8 lost per
			// activation below.
			itemstack.setDamageValue(itemstack.getDamageValue() - 8);
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// The server plays the sound to nearby players with no one excluded. The
					// client branch plays it only locally.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when no egg was eaten above, so eating the last one does not also
		// activate.
		else if (!((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.EGG)
				&& ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 1536000 / (Math
						.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
						* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
			// The duration in ticks is 30*60*zhoudao_shijian_baifenbi*(ZHOUDAOSHIJIANBAIFENBIBUFF
			// amplifier + 1) + zhoudao_shijian + ZHOUDAOSHIJIANBUFF amplifier*10, truncated to
			// int. With a factor of 1, amplifiers 1 and 2 and zhoudao_shijian 0, that gives 1800*2
			// + 0 + 20 = 3620 ticks.
			if (entity instanceof LivingEntity _entity) {
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YANCHIBUFF,
							(int) (30 * 60 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
									* (((entity instanceof LivingEntity _livEntGetEff41 && _livEntGetEff41.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
											? _livEntGetEff41.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
											: 0)
									+ 1)
									+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
									+ ((entity instanceof LivingEntity _livEntGetEff44 && _livEntGetEff44.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
											? _livEntGetEff44.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
											: 0)
											* 10),
							0, false, false));
			}
			// The animation runs locally on the client, and the server broadcasts it to every
			// player in the dimension.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (!world.isClientSide() && entity instanceof Player _player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
							SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level) {
				// Removes 8 durability per activation, on the server only. No player is passed,
				// and the break callback does nothing.
				itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
				});
			}
			// Applies a cooldown value of 1000 to this stack through GuChongCDProcedure.
			GuChongCDProcedure.execute(entity, itemstack, 1000);
			// The cost is 1536000 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96). With zhuanshu
			// 1 and jieduan 1 the divisor is 32*3/96 = 1, so the cost is 1536000; with zhuanshu 2
			// and jieduan 1 it is 512*6/96 = 32, so the cost is 48000. With zhuanshu 0 the divisor
			// is 0.0 and the cost is infinite, so the check cannot pass for finite zhenyuan.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
					- 1536000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			{
				Entity _ent = entity;
				if (_ent instanceof Player _player) {
					// The chest slot was checked to be empty, so nothing is overwritten; for
					// players, armor index 2 is that slot.
					_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.YANCHI_CHESTPLATE.get()));
					_player.getInventory().setChanged();
				} else if (_ent instanceof LivingEntity _entity)
					_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.YANCHI_CHESTPLATE.get()));
			}
			// Only at zhuanshu 4 does an activation raise liupai_bianhuadao by 0.4 and
			// liupai_feixingdao by 0.8. The latter lowers the jingli threshold and drain used
			// while the wings are worn.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao + 0.4);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_feixingdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_feixingdao + 0.8);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
	}
}

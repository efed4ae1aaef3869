/*
 * Handles one use of an item stack in one of two ways. If the offhand holds GU_CAI_LEI_JI_MU, the
 * stack is repaired from it. Otherwise the entity spends zhenyuan to gain the LLEIYI effect and
 * wear LEIYI_CHESTPLATE. Activation plays an animation and a sound, passes the stack to
 * GuChongCDProcedure, wears the stack by 8 and deducts the cost. Every write to PLAYER_VARIABLES
 * is followed by markSyncDirty.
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

public class LeiYiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.GU_CAI_LEI_JI_MU.get() ? true : false) == true) {
			// Lowering the damage value repairs the stack by 8 points, the same amount each
			// activation below wears it.
			itemstack.setDamageValue((itemstack.getDamageValue() - 8));
			(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// The server call with a null player sends the sound to every nearby listener,
					// while the client branch plays it only locally.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1,
							false);
				}
			}
		}
		// Activation needs three things: no material in the offhand, enough zhenyuan, and an empty
		// chest slot, which is overwritten below. It runs only when the repair above did not, so
		// using up the last item does not also activate.
		else if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.GU_CAI_LEI_JI_MU.get() ? true : false) == false)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 40000
						/ (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3d
								/ 96))
				&& ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())) {
			// The duration in ticks is 2000 × zhoudao_shijian_baifenbi ×
			// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1, using 0 for the amplifier when the effect
			// is absent), plus zhoudao_shijian, plus 10 per ZHOUDAOSHIJIANBUFF amplifier level,
			// truncated to int. For example, baifenbi 1.0 with only the first buff at amplifier 1
			// gives 4000.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLEIYI,
							(int) (2000 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
									* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
											? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
											: 0) + 1)
									+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
									+ (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
											? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
											: 0)
											* 10),
							0, false, false));
			// Each side starts the animation its own way: the client sets it locally, and the
			// server sends a message to all players in the entity's dimension.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(),false));
			}
			GuChongCDProcedure.execute(entity, itemstack, 1000);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
							SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Wear is applied only on a ServerLevel, with no owning entity passed, and the empty
			// callback does nothing if the stack breaks.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
				});
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Recomputes the cost used in the activation check: 40000 / (2^(jieduan +
				// 4·zhuanshu) · zhuanshu · 3 / 96). For jieduan 1 and zhuanshu 1 that is 40000 /
				// (32·3/96) = 40000. For jieduan 0 and zhuanshu 2 it is 40000 / 16 = 2500. With
				// zhuanshu 0 the divisor is 0, the cost is infinite and the check fails.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 40000
						/ (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3d / 96);
				_vars.markSyncDirty();
			}
			{
				Entity _setval = entity;
				if (_setval instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.LEIYI_CHESTPLATE.get());
					// Index 2 of the player's armor list is the chest slot, and setChanged marks
					// the inventory as modified after the direct list write.
					_player.getInventory().armor.set(2, _setstack);
					_player.getInventory().setChanged();
				} else if (_setval instanceof LivingEntity _entity)
					_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.LEIYI_CHESTPLATE.get()));
			}
			// Only when zhuanshu is exactly 3 does each use raise liupai_leidao and
			// liupai_feixingdao by 0.3.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_leidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_leidao + 0.3;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_feixingdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_feixingdao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
	}
}

/*
 * Feeding the stack a CHUI_XIAO_CAO held in the off hand repairs it. Otherwise, with an empty legs
 * slot and enough zhenyuan, it activates. Activation grants CAOQUNBUFF for a time built from the
 * zhoudao stats, shows an animation on the clients and plays a sound. It also wears the stack by
 * 8, puts CAOQUN_LEGGINGS into the legs slot, calls GuChongCDProcedure and deducts zhenyuan. The
 * off-hand check picks the path, so one call never both feeds and activates. Each change to
 * PLAYER_VARIABLES is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.item.HeiZongItem;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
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
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.PacketDistributor;

import software.bernie.geckolib.animatable.GeoItem;

public class CaoqunguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		boolean Off = false;
		boolean NoLegs = false;
		double cdsj = 0;
		double Cost = 0;
		// Only the off-hand item type is compared, so any stack size of CHUI_XIAO_CAO counts.
		Off = (entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.CHUI_XIAO_CAO.get().asItem();
		if (Off == true) {
			// Lowering the damage value restores 8 durability, the same amount an activation wears
			// off below. The off-hand stack then loses one item.
			itemstack.setDamageValue((itemstack.getDamageValue() - 8));
			(entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			{
				Level _level = world instanceof Level _lev ? _lev : null;
				if (_level != null) {
					// The server plays the sound to nearby players with none excluded, while the
					// client path plays it only locally.
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
								1, false);
					}
				}
			}
		}
		// Activation requires an empty legs slot, since the leggings are placed there further
		// down.
		NoLegs = (entity instanceof LivingEntity _livingEntity ? _livingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem();
		// The duration in ticks is 2000 * zhoudao_shijian_baifenbi * (ZHOUDAOSHIJIANBAIFENBIBUFF
		// amplifier + 1), plus zhoudao_shijian, plus 10 per amplifier level of ZHOUDAOSHIJIANBUFF.
		// An absent effect counts as 0, so with baifenbi 1, zhoudao_shijian 0 and neither effect
		// the result is 2000. Amplifier 1 of the second effect adds 10 more.
		cdsj = 2000 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
				* (((entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
						? _livEnt6.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
						: 0) + 1)
				+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
				+ ((entity instanceof LivingEntity _livEnt9 && _livEnt9.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
						? _livEnt9.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
						: 0)
						* 10;
		// The cost halves with each jieduan step: at zhuanshu 1, jieduan 1 gives 200 / (32*3/96) =
		// 200, and jieduan 2 gives 100. With zhuanshu 0 the divisor is 0, so Cost becomes Infinity
		// and the gate below fails for any finite zhenyuan.
		Cost = 200 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
				* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
		if (Off == false && NoLegs == true && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= Cost) {
			if (entity instanceof LivingEntity _entity)
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CAOQUNBUFF, (int) cdsj, 0, (false), (false)));
			// The client sets the animation locally, while the server sends it to every player in
			// the entity's dimension.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			{
				Level _level = world instanceof Level _lev ? _lev : null;
				if (_level != null) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL,
								1, 1, false);
					}
				}
			}
			// Wear is applied only on the server, and the empty callback means nothing extra
			// happens if the stack breaks.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(8, _level, null, item -> {
				});
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CAOQUN_LEGGINGS.get());
				// Index 1 of the armor list is the legs slot; entities that are not players go
				// through setItemSlot instead.
				_player.getInventory().armor.set(1, _setstack);
				_player.getInventory().setChanged();
			} else if (entity instanceof LivingEntity _living)
				_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.CAOQUN_LEGGINGS.get()));
			GuChongCDProcedure.execute(entity, itemstack, 1000);
			// Only a chest item that is both a HeiZongItem and a GeoItem has its custom data
			// changed.
			if ((entity instanceof LivingEntity _livingEntity ? _livingEntity.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
					.getItem() instanceof HeiZongItem animatable) {
				if (animatable instanceof GeoItem) {
					CustomData.update(DataComponents.CUSTOM_DATA,
							(entity instanceof LivingEntity _livingEntity ? _livingEntity.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY),
							tag -> tag.putString("geckoAnim", "heizong"));
				}
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// This subtracts the same Cost that gated the branch, so the amount checked is the
				// amount spent.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - Cost);
				_vars.markSyncDirty();
			}
			// Only at zhuanshu 2 does each activation also add 0.2 to liupai_mudao.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_mudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_mudao + 0.2);
					_vars.markSyncDirty();
				}
			}
		}
	}
}

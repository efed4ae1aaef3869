/*
 * checks an item's two uses and applies whichever one fits. With a porkchop in the offhand, the
 * porkchop is eaten and the item is repaired by 8. Otherwise, if the chest slot is empty and
 * zhenyuan covers the cost, the item is spent to equip a HEI_ZONG chestplate. That path adds the
 * HEI_ZONG_GU_1 effect, plays an animation and sound, and damages the item by 8. It then fills and
 * tags the chestplate and deducts the same zhenyuan cost it checked. Player variables are changed
 * in place through getData and flagged with markSyncDirty after each write.
 */
package net.veldenia.procedures;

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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.PacketDistributor;

import software.bernie.geckolib.animatable.GeoItem;

public class HeiZongGu1XiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// the offhand is compared by item only, so any stack size matches; a non-living entity
		// yields ItemStack.EMPTY and skips this branch.
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.PORKCHOP) ? 1 : 0) == 1) {
			// lowering the damage value repairs the passed stack, e.g. damage 20 becomes 12.
			itemstack.setDamageValue((itemstack.getDamageValue() - 8));
			(entity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			{
				if (world instanceof Level _level) {
					// the server plays the sound with no excluded player so nearby clients hear
					// it; on the client it is played locally with no distance delay.
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		}
		// the porkchop test runs again after the shrink above, so eating the last porkchop leaves
		// an empty offhand (air) and lets this branch run in the same call, while a larger stack
		// still blocks it; the cost is 2000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) in
		// double arithmetic, and with zhuanshu 0 the divisor is 0.0, the cost is infinite and the
		// check fails for any finite zhenyuan.
		if (!((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.PORKCHOP) ? 1 : 0) == 1)
				&& ((((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 2000
								/ (Math.pow(2,
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
										* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))))) {
			GuChongCDProcedure.execute(entity, itemstack, 100);
			if (entity instanceof LivingEntity _livingEntity) {
				// the effect is added only on the server; duration in ticks is 2000 *
				// zhoudao_shijian_baifenbi * (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) +
				// zhoudao_shijian + ZHOUDAOSHIJIANBUFF amplifier * 10, a missing buff counting as
				// 0, truncated by the int cast; e.g. 0.5, no first buff, 40 and amplifier 2 give
				// 1000 + 40 + 20 = 1060, at amplifier 0 with no ambient flag and no particles.
				if (!_livingEntity.level().isClientSide())
					_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HEI_ZONG_GU_1,
							(int) ((2000 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
									* ((entity instanceof LivingEntity _livEnt98 && _livEnt98.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
											? _livEnt98.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
											: 0)
									+ 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
									+ (entity instanceof LivingEntity _livEnt99 && _livEnt99.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
											? _livEnt99.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
											: 0)
											* 10)),
							0, false, false));
			}
			// the client starts cuidongguchong2 for itself at once, while the server broadcasts
			// the same animation, keyed by entity id, to every player in the entity's dimension.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			if (!world.isClientSide() && (entity instanceof Player)) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			{
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1,
								false);
					}
				}
			}
			// damage is applied only on a ServerLevel, with no player and an empty break callback;
			// 8 matches the porkchop repair amount.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
				});
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HEI_ZONG_CHESTPLATE.get());
				// index 2 of the armor list is the chest slot; the empty-chest check above means
				// nothing is overwritten, and setChanged marks the inventory modified.
				_player.getInventory().armor.set(2, _setstack);
				_player.getInventory().setChanged();
			} else if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HEI_ZONG_CHESTPLATE.get());
				_entity.setItemSlot(EquipmentSlot.CHEST, _setstack);
			}
			// the GeckoLib chestplate reads its animation from this tag
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() instanceof HeiZongItem armor
					&& armor instanceof GeoItem) {
				CustomData.update(DataComponents.CUSTOM_DATA,
						entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY,
						tag -> tag.putString("geckoAnim", "heizong"));
			}
			{
				// subtracts exactly the cost checked above, so zhenyuan cannot drop below zero
				// here; e.g. jieduan 1, zhuanshu 1: 2^5 = 32, 32 * 1 * 3 / 96 = 1, cost 2000;
				// jieduan 1, zhuanshu 2: 2^9 = 512, 512 * 2 * 3 / 96 = 32, cost 62.5.
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- 2000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// only at zhuanshu 2 does each activation add 0.2 to liupai_bianhuadao, with no upper
			// bound here.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2))) {
				{
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao + 0.2);
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}
}

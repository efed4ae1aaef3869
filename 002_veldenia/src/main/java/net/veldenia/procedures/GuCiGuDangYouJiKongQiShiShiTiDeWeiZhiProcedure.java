/*
 * Handles one use of an item. With a bone block in the offhand, it consumes one block to repair
 * eight durability points. Otherwise, if the chest slot is empty and the user has enough zhenyuan,
 * it grants GU_CIYAOSHUI, places a GUCI_CHESTPLATE in the chest slot and charges the cost.
 * Activation also wears the item, sets a cooldown via GuChongCDProcedure, plays a sound and an
 * animation, tags the new chestplate with a GeckoLib animation name, deals 5 damage to the user
 * and, at zhuanshu 3, adds to Liupai_gudao. The chestplate must be placed before the tagging step,
 * which reads the chest slot.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.item.GuciItem;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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

public class GuCiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Entities that are not LivingEntity see an empty offhand and never repair.
		if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.BONE_BLOCK.asItem() ? 1 : 0) == 1) {
			// Each call uses one bone block to restore eight points of durability.
			itemstack.setDamageValue(itemstack.getDamageValue() - 8);
			(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// The server call with a null player broadcasts to nearby clients; the client
					// branch plays the sound only locally.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			return;
		}
		// Activation needs an offhand without bone blocks; a call that repairs returns above, so
		// even the last one only repairs. The chest slot must be empty because it is overwritten
		// below. For zhuanshu 3, jieduan 1 the cost is 60000 / (2^13 * 3 * 3 / 96) = 60000 / 768 =
		// 78.125. At zhuanshu 0 the divisor is 0, the cost is infinite and this check never passes.
		if (!(((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.BONE_BLOCK.asItem() ? 1 : 0) == 0
				&& ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (60000) / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96))))
			return;
		// The duration is (int)(2000 * zhoudao_shijian_baifenbi * (percent-buff amplifier + 1) +
		// zhoudao_shijian + flat-buff amplifier * 10) ticks at amplifier 0. With baifenbi 1.0,
		// zhoudao_shijian 0 and a flat-buff amplifier of 2, that gives 2000 + 20 = 2020.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GU_CIYAOSHUI, (int) (2000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
					+ ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10)), 0, false, false));
		// The animation plays at once on the client and, from the server, is broadcast to all
		// players in the user's dimension.
		if (world.isClientSide())
			SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
		if (!world.isClientSide() && entity instanceof Player)
			PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
			}
		}
		// Eight points of wear, applied only on the server.
		if (world instanceof ServerLevel _level)
			itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
			});
		// The base cooldown is 10000 ticks before the player's cooldown modifiers.
		GuChongCDProcedure.execute(entity, itemstack, 10000);
		if (entity instanceof Player _player) {
			// Inventory.armor index 2 is the chest slot, the same slot the empty-slot check above
			// required; setChanged marks the inventory as modified.
			_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.GUCI_CHESTPLATE.get()));
			_player.getInventory().setChanged();
		} else if (entity instanceof LivingEntity _entity)
			_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.GUCI_CHESTPLATE.get()));
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Charges exactly the cost the activation check compared against, so the two formulas
			// must change together.
			_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (60000) / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
					* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96);
			_vars.markSyncDirty();
		}
		// Runs after the chestplate is placed because it reads the chest slot; it stores "guci"
		// under geckoAnim in that stack's custom data.
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
				.getItem() instanceof GuciItem _item && _item instanceof GeoItem) {
			{
				CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY,
						tag -> tag.putString("geckoAnim", "guci"));
			}
		}
		// Costs the user 5 health as player-attack damage with no attacking entity attached, after
		// all other effects have been applied.
		entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK)), 5);
		// At zhuanshu 3, each activation adds 0.3 to Liupai_gudao.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao + 0.3;
				_vars.markSyncDirty();
			}
		}
	}
}

/*
 * Runs a skill when the entity has at least 20 jingli, ZhanDouMoShi is 1, a SHUI_ZUAN is in the
 * main hand and CHENMO is not active. On success it plays the tucidongzuo2 animation and applies
 * CHENMO and SSHUIZUANTUCIYAOSHUI for 10 ticks. It then plays a sound, tags the used stack with a
 * gecko animation name and charges 20 jingli at once. Fifteen ticks later it removes one SHUI_ZUAN
 * from the player's inventory.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.item.ShuiZuanItem;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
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
import net.neoforged.neoforge.network.PacketDistributor;

public class ShuiZuanDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The check needs at least 20 jingli and the end of this method subtracts exactly 20, so
		// this path never takes jingli below zero.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli >= 20 == true && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ZhanDouMoShi == 1
				&& (entity instanceof LivingEntity _entGetArmor4 ? _entGetArmor4.getItemBySlot(EquipmentSlot.MAINHAND) : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_ZUAN.get()
				&& !((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) == true))) {
			// A client running this starts the animation locally, while the server sends it to
			// every player in the entity's dimension.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "tucidongzuo2", false);
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("tucidongzuo2", entity.getId(), false), new CustomPacketPayload[0]);
			}
			// CHENMO also makes the guard above fail while it lasts, so the skill cannot fire
			// again within these 10 ticks.
			if (!entity.level().isClientSide() && entity instanceof LivingEntity _entity)
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 10, 1, false, false));
			if (!entity.level().isClientSide() && entity instanceof LivingEntity _entity)
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SSHUIZUANTUCIYAOSHUI, 10, 1, false, false));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// The server plays the sound to all nearby players by passing null as the
					// source player, and the client branch plays it only for itself.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:xuli1.5")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:xuli1.5")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Stores shuizuan2 under geckoAnim in the stack's custom data, but only when the
			// stack's item is a ShuiZuanItem.
			if (itemstack.getItem() instanceof ShuiZuanItem)
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("geckoAnim", "shuizuan2"));
			// After 15 ticks this removes at most one SHUI_ZUAN from the player's inventory,
			// matched by item only. The jingli cost below is taken right away, not after the
			// delay.
			VeldeniaMod.queueServerWork(15, () -> {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_ZUAN.get());
					_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
			});
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli - 20;
				_vars.markSyncDirty();
			}
		}
	}
}

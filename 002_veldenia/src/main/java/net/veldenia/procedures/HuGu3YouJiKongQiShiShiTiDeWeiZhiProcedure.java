/*
 * Spends the entity's zhenyuan to turn a held copy of the passed itemstack into a QILIUCHANRAO_3
 * stack. This happens only when the entity is sneaking, lacks the CHENMO effect and has enough
 * zhenyuan. The cost comes from jieduan and zhuanshu in the PLAYER_VARIABLES attachment and is
 * worked out twice with the same formula: once to check and once to subtract. Each hand holding a
 * matching item gets a fresh stack that keeps the old damage and the two custom-data entries. An
 * animation and a sound then run on whichever side made the call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class HuGu3YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An entity that is not a LivingEntity counts as not having the effect, so it passes this
		// check.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			// The cost is evaluated left to right in double as 23500 / 2^(jieduan + zhuanshu*4) *
			// zhuanshu * 3 / 96. With jieduan 0 and zhuanshu 1: 23500/16 = 1468.75, times 1 times
			// 3 = 4406.25, divided by 96 is about 45.9. A zhuanshu of 0 makes the cost 0, so any
			// non-negative zhenyuan passes.
			if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (23500
					/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
							/ 96)))) {
				if (entity.isShiftKeyDown()) {
					{
						// The cost is taken before either hand is checked, so it is paid even when
						// neither hand holds the item. The formula must stay identical to the one
						// in the check above, or zhenyuan could drop below zero.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan)
								- (23500 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
						_vars.markSyncDirty();
					}
					// The off hand is handled before the main hand, and each is checked on its
					// own, so both are replaced when both hold the item.
					if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem())) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.QILIUCHANRAO_3.get()).copy();
							_setstack.setCount(1);
							if (entity instanceof LivingEntity livingEntity) {
								livingEntity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
								if (livingEntity instanceof Player livingEntityPlayer) {
									livingEntityPlayer.getInventory().setChanged();
								}
							}
						}
						(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).setDamageValue(itemstack.getDamageValue());
						// The off hand is read again here so the old item's damage and custom data
						// land on the stack just placed there. Both entries are read from the
						// passed itemstack, falling back to the tag getters' defaults when a key
						// is absent.
						String tagName = "乎蛊内蛊材";
						String tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("乎蛊内蛊材"));
						CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY), tag -> tag.putString(tagName, tagValue));
						String tagNameD = "乎蛊内蛊材数量";
						double tagValueD = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("乎蛊内蛊材数量"));
						CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY), tag -> tag.putDouble(tagNameD, tagValueD));
					}
					// This repeats the off-hand replacement for the main hand, comparing against
					// the same passed itemstack.
					if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem())) {
						{
							ItemStack _setstack = new ItemStack(VeldeniaModItems.QILIUCHANRAO_3.get()).copy();
							_setstack.setCount(1);
							if (entity instanceof LivingEntity livingEntity) {
								livingEntity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
								if (livingEntity instanceof Player livingEntityPlayer) {
									livingEntityPlayer.getInventory().setChanged();
								}
							}
						}
						(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).setDamageValue(itemstack.getDamageValue());
						String tagName = "乎蛊内蛊材";
						String tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("乎蛊内蛊材"));
						CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY), tag -> tag.putString(tagName, tagValue));
						String tagNameD = "乎蛊内蛊材数量";
						double tagValueD = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("乎蛊内蛊材数量"));
						CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY), tag -> tag.putDouble(tagNameD, tagValueD));
					}
					// The client plays the animation only locally. The server instead sends it to
					// every player in the entity's dimension, and only when the entity is a
					// Player.
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong3", false);
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong3", entity.getId(), false));
					}
					// On the server, playSound with a null player sends the sound to nearby
					// players, including this entity. The client branch plays it only for itself.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			}
		}
	}
}

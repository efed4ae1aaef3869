/*
 * Turns a held item into its QILIUCHANRAO_5 variant when the entity is sneaking and lacks the
 * CHENMO effect, at a zhenyuan cost worked out from the player variables. The cost is checked and
 * taken first. Then each hand that holds the same item as itemstack gets a fresh replacement,
 * which inherits the old stack's damage and two custom-data fields. Last, an animation and a sound
 * play on whichever side the call runs. The player variables attachment is shared state, and it is
 * flagged for sync after the cost is taken.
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

public class HuGu5YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// zhenyuan cost depends on jieduan and zhuanshu; only when not silenced and sneaking
		if ((entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.CHENMO) ? 1 : 0) == 0 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 7623500 / (Math
				.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
				* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3.0 / 96.0) && entity.isShiftKeyDown()) {
			{
				// Cost is 7623500 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), the same
				// expression the check uses. For example, jieduan 2 and zhuanshu 1 give 2^6 = 64,
				// and 64*1*3/96 = 2, so the cost is 3811750. With zhuanshu 0 the divisor is 0 and
				// the double cost is Infinity, so the check fails and nothing happens.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- 7623500 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3.0 / 96.0);
				// Flags the changed variables so the attachment gets synced with the new zhenyuan
				// value.
				_vars.markSyncDirty();
			}
			// Both hands are checked on their own, so if both hold the item, both are replaced.
			// After the swap, itemstack still refers to the old stack, which is why damage and
			// tags can still be read from it.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == (itemstack).getItem()) {
				if (entity instanceof LivingEntity _setstack)
					_setstack.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(VeldeniaModItems.QILIUCHANRAO_5.get()).copy());
				if (entity instanceof Player _player)
					_player.getInventory().setChanged();
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).setDamageValue(itemstack.getDamageValue());
				{
					// The new stack starts without custom data, so the string tag and the numeric
					// tag are copied from the old stack. A missing tag reads as an empty string or
					// as 0.
					String _setval = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4e4e\u86ca\u5185\u86ca\u6750");
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY),
							_tag -> _tag.putString("\u4e4e\u86ca\u5185\u86ca\u6750", _setval));
				}
				{
					double _setval = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4e4e\u86ca\u5185\u86ca\u6750\u6570\u91cf");
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY),
							_tag -> _tag.putDouble("\u4e4e\u86ca\u5185\u86ca\u6750\u6570\u91cf", _setval));
				}
			}
			// Same replacement and copying as for the offhand, applied to the main hand.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == (itemstack).getItem()) {
				if (entity instanceof LivingEntity _setstack)
					_setstack.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(VeldeniaModItems.QILIUCHANRAO_5.get()).copy());
				if (entity instanceof Player _player)
					_player.getInventory().setChanged();
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).setDamageValue(itemstack.getDamageValue());
				{
					String _setval = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4e4e\u86ca\u5185\u86ca\u6750");
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livingEntity ? _livingEntity.getMainHandItem() : ItemStack.EMPTY),
							_tag -> _tag.putString("\u4e4e\u86ca\u5185\u86ca\u6750", _setval));
				}
				{
					double _setval = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4e4e\u86ca\u5185\u86ca\u6750\u6570\u91cf");
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livingEntity ? _livingEntity.getMainHandItem() : ItemStack.EMPTY),
							_tag -> _tag.putDouble("\u4e4e\u86ca\u5185\u86ca\u6750\u6570\u91cf", _setval));
				}
			}
			// The client starts the animation locally, while the server broadcasts it to every
			// player in the entity's dimension, so both sides show it.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong3", false);
			if (!world.isClientSide() && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong3", entity.getId(), false));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// Passing null as the player makes the server send the sound to nearby
					// listeners; the client branch below plays it only locally.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1,
							1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
	}
}

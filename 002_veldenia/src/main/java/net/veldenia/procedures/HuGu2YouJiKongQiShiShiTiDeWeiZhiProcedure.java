/*
 * Turns a held copy of the given item into a QILIUCHANRAO_2 stack when a sneaking entity without
 * the CHENMO effect can pay a zhenyuan cost. The cost comes from the entity's PLAYER_VARIABLES
 * attachment and is deducted first. Then each hand holding the same item gets the new stack,
 * carrying over the old stack's damage and its two custom-data tags. Last, it plays the
 * cuidongguchong3 animation and the bingshuangfeiren sound at x, y, z.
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

public class HuGu2YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// zhenyuan cost scales with jieduan and zhuanshu
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 3500 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))
				&& (entity.isShiftKeyDown())) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Evaluated left to right as ((3500 / 2^(jieduan + 4*zhuanshu)) * zhuanshu * 3) /
				// 96. With jieduan 1 and zhuanshu 1 that is 3500/32 = 109.375, times 3 = 328.125,
				// over 96 ≈ 3.42; with zhuanshu 0 the cost is 0. The same expression gates the
				// branch, so this deduction cannot take zhenyuan below zero.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 3500 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				// Flags the changed attachment for syncing after the new zhenyuan is stored.
				_vars.markSyncDirty();
			}
			// Checked separately from the main-hand test below, so an entity holding the item in
			// both hands has both replaced while paying the cost once.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) {
				if (entity instanceof LivingEntity _live) {
					// A fresh stack replaces the held one, while itemstack still refers to the old
					// stack, so its damage and tags can still be read after the swap.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.QILIUCHANRAO_2.get()).copy();
					_setstack.setCount(1);
					_live.setItemInHand(InteractionHand.OFF_HAND, _setstack);
					if (_live instanceof Player _player)
						_player.getInventory().setChanged();
				}
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).setDamageValue(itemstack.getDamageValue());
				{
					String _tagName = "乎蛊内蛊材";
					String _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("乎蛊内蛊材");
					// The off-hand item is fetched again here so the update lands on the new stack
					// set above, not on the old one.
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _owner ? _owner.getOffhandItem() : ItemStack.EMPTY), tag -> tag.putString(_tagName, _tagValue));
				}
				{
					String _tagName = "乎蛊内蛊材数量";
					// getDouble yields its default when the tag is absent, and that default is
					// copied too.
					double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("乎蛊内蛊材数量");
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _owner ? _owner.getOffhandItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
			// Same swap for the main hand: replace first, then copy damage and both tags from the
			// old stack.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) {
				if (entity instanceof LivingEntity _live) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.QILIUCHANRAO_2.get()).copy();
					_setstack.setCount(1);
					_live.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
					if (_live instanceof Player _player)
						_player.getInventory().setChanged();
				}
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).setDamageValue(itemstack.getDamageValue());
				{
					String _tagName = "乎蛊内蛊材";
					String _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("乎蛊内蛊材");
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _owner ? _owner.getMainHandItem() : ItemStack.EMPTY), tag -> tag.putString(_tagName, _tagValue));
				}
				{
					String _tagName = "乎蛊内蛊材数量";
					double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("乎蛊内蛊材数量");
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _owner ? _owner.getMainHandItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
			// The client plays the animation for itself, and the server broadcasts it to every
			// player in the entity's dimension.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong3", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong3", entity.getId(), false));
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// A null player makes the server send the sound to all nearby players,
					// including this entity.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
	}
}

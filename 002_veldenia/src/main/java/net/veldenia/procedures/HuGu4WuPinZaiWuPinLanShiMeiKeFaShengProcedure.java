/*
 * Handles a sneaking entity's use of an item while it is not under the CHENMO effect. It deducts a
 * zhenyuan cost from the entity's PLAYER_VARIABLES attachment, then replaces whichever hand holds
 * the same item type with a fresh QILIUCHANRAO_4 stack. That new stack inherits the old stack's
 * damage and two custom-data fields. Finally it triggers the cuidongguchong3 animation and the
 * bingshuangfeiren sound, branching on isClientSide so each side does its own part.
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

public class HuGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The itemstack argument is only used for its item type and as the source of copied data; x, y
	 * and z only position the sound.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// Returns before any attachment lookup, so a null entity changes nothing.
		if (entity == null)
			return;
		// zhenyuan cost scales with jieduan and zhuanshu; on sneak, swaps the held item for QILIUCHANRAO_4 keeping its data
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 623500
						/ (Math.pow(2,
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))
				&& entity.isShiftKeyDown()) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is the same expression as the guard, evaluated in doubles as ((623500 /
				// 2^(jieduan + zhuanshu*4)) * zhuanshu * 3) / 96. For jieduan 1 and zhuanshu 1
				// that is 623500/32 = 19484.375, times 3 = 58453.125, divided by 96 ≈ 608.89. When
				// zhuanshu is 0 the cost is 0. Change both copies together or the check and the
				// deduction will disagree.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 623500
						/ (Math.pow(2,
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
				// Called only after the write, so the flag covers the new zhenyuan value.
				_vars.markSyncDirty();
			}
			// Compares item types, not stacks, and each hand is checked on its own, so both hands
			// are swapped if both hold this item.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
				// The parameter still refers to the replaced stack, so the copies below read the
				// original values after this swap.
				if (entity instanceof LivingEntity _setstack)
					_setstack.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(VeldeniaModItems.QILIUCHANRAO_4.get()).copy());
				if (entity instanceof Player _player)
					_player.getInventory().setChanged();
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).setDamageValue(itemstack.getDamageValue());
				{
					// A missing key yields the tag's default rather than failing, and that default
					// is written onto the new stack.
					String _setval = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getString("\u4E4E\u86CA\u5185\u86CA\u6750");
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _eOffhand ? _eOffhand.getOffhandItem() : ItemStack.EMPTY), _tag -> {
						_tag.putString("\u4E4E\u86CA\u5185\u86CA\u6750", _setval);
					});
				}
				{
					// Numeric counterpart of the field above, copied the same way.
					double _setval = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF");
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _eOffhand ? _eOffhand.getOffhandItem() : ItemStack.EMPTY), _tag -> {
						_tag.putDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF", _setval);
					});
				}
			}
			// Repeats the offhand steps for the main hand.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
				if (entity instanceof LivingEntity _setstack)
					_setstack.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(VeldeniaModItems.QILIUCHANRAO_4.get()).copy());
				if (entity instanceof Player _player)
					_player.getInventory().setChanged();
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).setDamageValue(itemstack.getDamageValue());
				{
					String _setval = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getString("\u4E4E\u86CA\u5185\u86CA\u6750");
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _eMainhand ? _eMainhand.getMainHandItem() : ItemStack.EMPTY), _tag -> {
						_tag.putString("\u4E4E\u86CA\u5185\u86CA\u6750", _setval);
					});
				}
				{
					double _setval = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF");
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _eMainhand ? _eMainhand.getMainHandItem() : ItemStack.EMPTY), _tag -> {
						_tag.putDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF", _setval);
					});
				}
			}
			if (world.isClientSide()) {
				// Plays the animation locally on the client that ran this.
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong3", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				// Broadcasts the animation so every player in the entity's dimension sees it.
				PacketDistributor
						.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong3", entity.getId(), false));
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// A null player means the sound also reaches the entity that triggered it.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1,
							1);
				} else {
					// The client-side path plays the sound for this client only.
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
	}
}

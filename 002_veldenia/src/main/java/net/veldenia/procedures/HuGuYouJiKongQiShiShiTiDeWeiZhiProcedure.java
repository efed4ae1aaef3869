/*
 * Handles one use of a held item by an entity that is not under the CHENMO effect. If a
 * YIZHUANYUANQI is in the off hand, one is consumed and the item's damage drops by 5. Otherwise,
 * when the item's damage is at most 100 and the entity is sneaking with enough zhenyuan, that
 * resource is spent and any hand holding the same kind of item is switched to a QILIUCHANRAO. The
 * new stack receives the original's damage and both custom-data entries, and then an animation and
 * a sound play.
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

public class HuGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A CHENMO effect on a living entity blocks both branches. A non-living entity cannot have
		// the effect, so it passes this check.
		if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			if ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANYUANQI.get()) {
				// Lower damage means more durability left, so each consumed item restores 5
				// points; for example, damage 40 becomes 35.
				itemstack.setDamageValue(itemstack.getDamageValue() - 5);
				{
					ItemStack _ist = (entity instanceof LivingEntity _livEnt4 ? _livEnt4.getOffhandItem() : ItemStack.EMPTY);
					// Only one item is taken per call, whatever the size of the off-hand stack.
					_ist.shrink(1);
				}
				{
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// On the server the sound is sent with no excluded player, so everyone
							// nearby hears it. The client branch plays it only locally.
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			}
			// This runs only when no YIZHUANYUANQI was used above, so using up the last one does
			// not also run this branch.
			else if ((entity instanceof LivingEntity _livEnt7 ? _livEnt7.getOffhandItem() : ItemStack.EMPTY).getItem() != VeldeniaModItems.YIZHUANYUANQI.get()) {
				// The conversion is allowed only while the item's damage is 100 or lower.
				if (itemstack.getDamageValue() <= 100) {
					// The cost is 500 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With
					// jieduan 1 and zhuanshu 1 the divisor is 32*3/96 = 1, so the cost is 500;
					// with jieduan 0 the divisor is 16*3/96 = 0.5, so the cost is 1000. When
					// zhuanshu is 0 the divisor is 0.0 and the cost is infinite, so the check
					// fails for any finite zhenyuan.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= 500.0 / (Math
							.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0 / 96.0) && entity.isShiftKeyDown()) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Subtracts exactly the cost the condition just checked, so this step
							// never takes zhenyuan below zero. markSyncDirty then flags the
							// changed variables for syncing.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 500.0 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0 / 96.0);
							_vars.markSyncDirty();
						}
						// The match is by item type, not by stack identity, so the hand only needs
						// to hold the same kind of item as the one being used. The off hand and
						// main hand are checked separately, so both are replaced if both hold that
						// item.
						if ((entity instanceof LivingEntity _livEnt10 ? _livEnt10.getOffhandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.QILIUCHANRAO.get()).copy();
								_setstack.setCount(1);
								// Replacing the hand leaves the original itemstack object
								// unchanged. That is why its damage and custom data can still be
								// read afterwards and copied onto the new stack.
								_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.getInventory().setChanged();
							}
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).setDamageValue(itemstack.getDamageValue());
							{
								String _setval = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4e4e\u86ca\u5185\u86ca\u6750");
								CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _entSetItem ? _entSetItem.getOffhandItem() : ItemStack.EMPTY),
										tag -> tag.putString("\u4e4e\u86ca\u5185\u86ca\u6750", _setval));
							}
							{
								double _setval = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4e4e\u86ca\u5185\u86ca\u6750\u6570\u91cf");
								CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _entSetItem ? _entSetItem.getOffhandItem() : ItemStack.EMPTY),
										tag -> tag.putDouble("\u4e4e\u86ca\u5185\u86ca\u6750\u6570\u91cf", _setval));
							}
						}
						if ((entity instanceof LivingEntity _livEnt27 ? _livEnt27.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.QILIUCHANRAO.get()).copy();
								_setstack.setCount(1);
								_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.getInventory().setChanged();
							}
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).setDamageValue(itemstack.getDamageValue());
							{
								String _setval = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4e4e\u86ca\u5185\u86ca\u6750");
								CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _entSetItem ? _entSetItem.getMainHandItem() : ItemStack.EMPTY),
										tag -> tag.putString("\u4e4e\u86ca\u5185\u86ca\u6750", _setval));
							}
							{
								double _setval = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4e4e\u86ca\u5185\u86ca\u6750\u6570\u91cf");
								CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _entSetItem ? _entSetItem.getMainHandItem() : ItemStack.EMPTY),
										tag -> tag.putDouble("\u4e4e\u86ca\u5185\u86ca\u6750\u6570\u91cf", _setval));
							}
						}
						// The client plays the animation for itself, while the server sends it to
						// every player in the entity's dimension. The server path runs only when
						// the entity is a player.
						if (world.isClientSide())
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong3", false);
						if (!world.isClientSide() && entity instanceof Player)
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong3", entity.getId(), false));
						{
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
	}
}

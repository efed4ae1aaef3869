/*
 * Handles use of an item stack in one of two exclusive ways, chosen by the offhand. With
 * XIE_DU_TANG in the offhand, it repairs the stack and uses up one offhand item. Otherwise, if the
 * player variables hold enough zhenyuan, it spends that amount, wears the stack, starts a
 * cooldown, plays a sound and animation, and gives one WEI_LIAN_HUA_HE_ZI_SHI. Player variables
 * are edited in place and marked for sync after each change.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.network.PacketDistributor;

public class DuHeGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The 1-or-0 ternary only tests whether the offhand item matches; a non-living entity
		// counts as having an empty offhand.
		if ((((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.XIE_DU_TANG.get().asItem()) ? 1 : 0) == 1) {
			// Lowering the damage value repairs the stack: damage 20 becomes 12.
			itemstack.setDamageValue((itemstack.getDamageValue() - 8));
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			// On the server, playSound with a null player sends the sound to everyone nearby; the
			// client branch plays it only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This branch runs only when the repair above did not, so emptying the offhand there
		// does not also trigger it. Math.pow makes the cost a double: jieduan 1 and
		// zhuanshu 1 give 20000 / 32 × 3 / 96 ≈ 19.53, while zhuanshu 0 gives a cost of 0.
		else if ((((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.XIE_DU_TANG.get().asItem()) ? 1 : 0) == 0
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 20000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
			// The cost is recomputed with the same formula as the check; jieduan 2 and zhuanshu 3
			// give 20000 / 16384 × 3 × 3 / 96 ≈ 0.114.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 20000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
					* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
			// The field was written directly, so it is marked here to have the new zhenyuan
			// synced.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Wear of 8 is applied only on the server; the empty callback adds nothing if the
			// stack breaks.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
				});
			// Hands the stack and 100 to GuChongCDProcedure for the cooldown after use.
			GuChongCDProcedure.execute(entity, itemstack, 100);
			// The client starts the animation itself, while the server sends it to every player in
			// the entity's dimension, so each side triggers it once.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (!world.isClientSide() && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			// giveItemToPlayer puts the item into the inventory, or drops it near the player when
			// there is no room.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HE_ZI_SHI.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Only zhuanshu 3 earns 0.3 liupai_dudao per successful use, marked for sync like
			// zhenyuan.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_dudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_dudao + 0.3);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
	}
}

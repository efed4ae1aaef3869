/*
 * Performs the GuQiang thrust when the entity holds a GuQiang in its main hand, has at least 20
 * jingli, has ZhanDouMoShi equal to 1 and lacks CHENMO. It plays the "tucidongzuo" animation, adds
 * two short effects, plays a sound, sets the item's geckoAnim to "guqiang2", queues removal of one
 * GuQiang from a player after 15 units of queued work, and deducts 20 jingli.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.item.GuQiangItem;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class GuQiangDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// CHENMO is applied below for 10 ticks, so the final check blocks a repeat thrust in that
		// time.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli >= 20
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ZhanDouMoShi == 1
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_QIANG.get()
				&& (!(entity instanceof LivingEntity _entGetArmor && _entGetArmor.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
			if (world.isClientSide()) {
				// The client starts the animation for itself right away, and the server broadcast
				// below reaches the other players.
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "tucidongzuo", false);
			}
			if (!world.isClientSide() && entity instanceof Player) {
				// The message names the entity by id so each receiving client can animate the
				// right player.
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("tucidongzuo", entity.getId(), false));
			}
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 10, 1, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GUQIANGUTUCISHENGHAI, 10, 1, false, false));
			if (world instanceof Level _level) {
				// The server plays the sound with a null player so everyone nearby hears it, while
				// the client plays it only locally.
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:xuli1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:xuli1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if ((itemstack.getItem() instanceof GuQiangItem)) {
				CustomData.update(DataComponents.CUSTOM_DATA, (itemstack), tag -> tag.putString("geckoAnim", "guqiang2"));
			}
			VeldeniaMod.queueServerWork(15, () -> {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_QIANG.get());
					// Matches by item type, so any one GuQiang counts, and at most 1 is removed,
					// with the crafting grid slots included in the search.
					_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
			});
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The jingli >= 20 gate above keeps this from going negative, for example 25
				// becomes 5.
				_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli - 20.0;
				_vars.markSyncDirty();
			}
		}
	}
}

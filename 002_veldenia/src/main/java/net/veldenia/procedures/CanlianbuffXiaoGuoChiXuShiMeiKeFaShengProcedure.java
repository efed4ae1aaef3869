/*
 * Applies a set of penalties to an entity each time it runs. It picks a random inventory slot and
 * stores that index in the player variable tou. If the stack in that slot carries any of the tags
 * veldenia:z1 to veldenia:z5, a player loses one item of that type and an item-break sound plays
 * at (x, y, z). Whatever the slot held, the entity then gets the CHENMO, SUIJIA and JIN_LIAO
 * effects on the server, and every worn armor piece loses one point of durability. The index is
 * written to player data first because every later slot lookup reads it back from there.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class CanlianbuffXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Pick a random inventory slot; an item tagged z1-z5 there loses one of its kind
		{
			var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Mth.nextInt includes both ends, so tou ranges from 1 to 36 and slot 0 is never
			// picked; markSyncDirty flags the changed value for syncing.
			_vars.tou = Mth.nextInt(RandomSource.create(), 1, 36);
			_vars.markSyncDirty();
		}
		// Each of the five tests rereads slot tou through the entity's item handler capability and
		// works on a copy of the stack. An entity without a modifiable handler yields EMPTY, which
		// matches no tag, so nothing is removed. The ORs short-circuit at the first matching tag.
		if ((((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _y1 ? _y1.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z1"))))
				|| (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _y3 ? _y3.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z2"))))
						|| (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _y5 ? _y5.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z3"))))
								|| (((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _y7 ? _y7.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z4"))))
										|| ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _y9 ? _y9.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z5"))))))))) {
			{
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _y11 ? _y11.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tou)).copy() : ItemStack.EMPTY);
					// Matching is by item type only, and the call takes at most one item from
					// anywhere in the inventory, crafting grid included, so the removed item may
					// come from a slot other than tou. Non-players skip removal but still trigger
					// the sound.
					_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
			}
			if (world instanceof Level _level) {
				// On the server a null player means no nearby listener is excluded; on a client
				// the sound plays only locally.
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.item.break")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.item.break")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// Each effect lasts 10 ticks with amplifiers 41, 1 and 49, flagged ambient and visible.
		// All three are added even when no tagged item was found.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 10, 41, true, true));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA, 10, 1, true, true));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.JIN_LIAO, 10, 49, true, true));
		// An empty slot, or EMPTY for a non-living entity, cannot take damage, so these calls
		// change nothing then; the break callback is empty.
		if (world instanceof ServerLevel _level)
			(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).hurtAndBreak(1, _level, null, _stk -> {
			});
		if (world instanceof ServerLevel _level)
			(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).hurtAndBreak(1, _level, null, _stk -> {
			});
		if (world instanceof ServerLevel _level)
			(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).hurtAndBreak(1, _level, null, _stk -> {
			});
		if (world instanceof ServerLevel _level)
			(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).hurtAndBreak(1, _level, null, _stk -> {
			});
	}
}

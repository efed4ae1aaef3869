/*
 * Applies the ongoing effects of one transformed state to an entity on each call, keeping that
 * state in the entity's persistent data and its player variables. A flag is raised while the
 * entity stands on a veldenia:tubawang block and is lowered by a countdown once it steps off.
 * While the flag is raised, stat values are stored, jingli grows and short buffs are applied. The
 * same call also pushes the chest slot toward the 7 chestplate, pins height and width scale at
 * 1.2, strips the listed effects up to amplifier 35 and enchants whatever sits in the chest slot.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;

import virtuoel.pehkui.api.ScaleOperations;
import virtuoel.pehkui.api.ScaleTypes;

public class SiBiDiWang6XiaoGuoChiXuShiMeiKeFaShengProcedure {
	/**
	 * Reads and writes the entity's persistent data directly, so values carry over between calls;
	 * keys that were never written read as 0 through getDouble.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The block one below the given position is tested, so this is the block underfoot.
		// Standing on the veldenia:tubawang tag sets the flag and parks the counter at 601, above
		// the 600 ceiling, so the countdown below skips it.
		if (world.getBlockState(BlockPos.containing(x, y - 1, z)).is(BlockTags.create(ResourceLocation.parse("veldenia:tubawang")))) {
			entity.getPersistentData().putDouble("四臂地王杀招", 1);
			entity.getPersistentData().putDouble("四臂地王杀招ke1", 601);
		} else {
			// Stepping off the block drops the parked 601 to 600, so the countdown below resumes
			// on this same call.
			if (entity.getPersistentData().getDouble("四臂地王杀招ke1") > 600) {
				entity.getPersistentData().putDouble("四臂地王杀招ke1", 600);
			}
		}
		// Worked trace: on the block the counter is 601 and nothing is subtracted. The first call
		// off the block gives 600 and then 599, and the 600th call off the block reaches 0 and
		// clears the flag. A counter that was never set starts at 0, goes to -1 and clears the
		// flag at once.
		if (entity.getPersistentData().getDouble("四臂地王杀招ke1") <= 600) {
			entity.getPersistentData().putDouble("四臂地王杀招ke1", (entity.getPersistentData().getDouble("四臂地王杀招ke1") - 1));
			if (entity.getPersistentData().getDouble("四臂地王杀招ke1") <= 0) {
				entity.getPersistentData().putDouble("四臂地王杀招", 0);
			}
		}
		// With the flag at 0 both stored stat values are zeroed; a flag that was never set also
		// reads as 0 and lands here.
		if (entity.getPersistentData().getDouble("四臂地王杀招") == 0) {
			entity.getPersistentData().putDouble("四臂地王攻击力", 0);
			entity.getPersistentData().putDouble("四臂地王生命值", 0);
		}
		// Both stat values are rewritten on every call while the flag is 1.
		if (entity.getPersistentData().getDouble("四臂地王杀招") == 1) {
			entity.getPersistentData().putDouble("四臂地王攻击力", 50000);
			entity.getPersistentData().putDouble("四臂地王生命值", 200000);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// jingli rises by 2.5 per call, so ten calls with the flag raised add 25;
				// markSyncDirty marks the change for syncing.
				_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli + 2.5);
				_vars.markSyncDirty();
			}
			// Each buff lasts 20 ticks and is added again on the next call, non-ambient and with
			// particles hidden by the two false arguments; effects are added only on the server
			// side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 20, 255, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 20, 6, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 20, 3, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20, 2, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.JUMP, 20, 2, false, false));
		}
		// Any chest item outside the veldenia:sibidiwang tag is overwritten with the 7
		// chestplate, and the old stack is not returned. On players, armor index 2 is the chest
		// slot.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("veldenia:sibidiwang")))) {
			{
				// Players get the new stack written straight into armor index 2, with setChanged
				// marking the inventory as changed; other living entities go through setItemSlot,
				// and any other entity is left alone.
				Entity _setstack = entity;
				if (_setstack instanceof Player _player) {
					_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.SI_BI_DI_WANG_7_CHESTPLATE.get()));
					_player.getInventory().setChanged();
				} else if (_setstack instanceof LivingEntity _entity)
					_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.SI_BI_DI_WANG_7_CHESTPLATE.get()));
			}
		}
		// A chest item that passed the tag check but is not the 7 chestplate, such as another
		// tagged piece, raises an idle counter. The counter is not reset while the 7 chestplate is
		// worn, so it accumulates across calls.
		if ((((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SI_BI_DI_WANG_7_CHESTPLATE.get()) == false) {
			entity.getPersistentData().putDouble("四臂地王idle", (entity.getPersistentData().getDouble("四臂地王idle") + 1));
			// On reaching 15 the chest slot is replaced with the 7 chestplate and the counter
			// returns to 0: counts 1 to 14 leave the item in place, and the fifteenth raise swaps
			// it.
			if (entity.getPersistentData().getDouble("四臂地王idle") >= 15) {
				{
					Entity _setstack = entity;
					if (_setstack instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.SI_BI_DI_WANG_7_CHESTPLATE.get()));
						_player.getInventory().setChanged();
					} else if (_setstack instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.SI_BI_DI_WANG_7_CHESTPLATE.get()));
				}
				entity.getPersistentData().putDouble("四臂地王idle", 0);
			}
		}
		// SET ignores the current target scale and yields 1.2, so height and width are pinned at
		// 1.2 on every call.
		ScaleTypes.HEIGHT.getScaleData(entity)
				.setTargetScale((float) ScaleOperations.SET.applyAsDouble(ScaleTypes.HEIGHT.getScaleData(entity).getTargetScale(), 1.2));
		ScaleTypes.WIDTH.getScaleData(entity)
				.setTargetScale((float) ScaleOperations.SET.applyAsDouble(ScaleTypes.WIDTH.getScaleData(entity).getTargetScale(), 1.2));
		// The same rule holds in each of the eight checks below: an effect is removed when its
		// amplifier is 35 or lower, so a level 36 effect survives. An absent effect reads as 0,
		// and removeEffect then runs with nothing to remove.
		if ((entity instanceof LivingEntity _entity && _entity.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) ? _entity.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier() : 0) <= 35) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
		}
		if ((entity instanceof LivingEntity _entity && _entity.hasEffect(VeldeniaModMobEffects.CHENMO_2) ? _entity.getEffect(VeldeniaModMobEffects.CHENMO_2).getAmplifier() : 0) <= 35) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.CHENMO_2);
		}
		if ((entity instanceof LivingEntity _entity && _entity.hasEffect(VeldeniaModMobEffects.CHENMO_0) ? _entity.getEffect(VeldeniaModMobEffects.CHENMO_0).getAmplifier() : 0) <= 35) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.CHENMO_0);
		}
		if ((entity instanceof LivingEntity _entity && _entity.hasEffect(VeldeniaModMobEffects.MABI) ? _entity.getEffect(VeldeniaModMobEffects.MABI).getAmplifier() : 0) <= 35) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.MABI);
		}
		if ((entity instanceof LivingEntity _entity && _entity.hasEffect(VeldeniaModMobEffects.LLIUXUE) ? _entity.getEffect(VeldeniaModMobEffects.LLIUXUE).getAmplifier() : 0) <= 35) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.LLIUXUE);
		}
		if ((entity instanceof LivingEntity _entity && _entity.hasEffect(VeldeniaModMobEffects.HHANLENG) ? _entity.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0) <= 35) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.HHANLENG);
		}
		if ((entity instanceof LivingEntity _entity && _entity.hasEffect(MobEffects.POISON) ? _entity.getEffect(MobEffects.POISON).getAmplifier() : 0) <= 35) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(MobEffects.POISON);
		}
		if ((entity instanceof LivingEntity _entity && _entity.hasEffect(VeldeniaModMobEffects.CHENZHONG) ? _entity.getEffect(VeldeniaModMobEffects.CHENZHONG).getAmplifier() : 0) <= 35) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.CHENZHONG);
		}
		(entity instanceof LivingEntity _livEnt90 ? _livEnt90.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).enchant(
				world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PROTECTION), 15);
		(entity instanceof LivingEntity _livEnt102 ? _livEnt102.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).enchant(
				world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.UNBREAKING), 30);
	}
}

/*
 * Sets a living entity up as a strong fighter. It gives two short server-side effects, writes a
 * run of values into the entity's PLAYER_VARIABLES attachment, rolls base max health, attack
 * damage and armor, fills health, and places one item in each of slots 0 to 5 of its item handler.
 * Every variable block fetches the attachment again, assigns one field and calls markSyncDirty.
 * The steps depend on order in two places: zhenyuan copies zuida_zhenyuan only after that value is
 * rolled, and health is filled only after the new max health is set.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Renwunpc15ShiTiChuShiShengChengShiProcedure {
	/**
	 * Returns at once on null; otherwise it mutates the entity directly and returns nothing.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The client-side check covers only these two effects: HEAL for 60 ticks at amplifier 200,
		// then CHENMO for 60 ticks at amplifier 1. The writes that follow run on either side.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 60, 200));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 60, 1));
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.zhuanshu = (double) 5;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.jieduan = (double) 4;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Mth.nextInt includes both bounds, so this gives a whole number from 800 to 999, for
			// example 905.
			_vars.zuida_zhenyuan = (double) (Mth.nextInt(RandomSource.create(), 800, 999));
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Copies the value rolled just above, so zhenyuan starts equal to its maximum, for
			// example 905 and 905; placed before the roll, it would copy the previous maximum.
			_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan);
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.niantou = 200.0;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.niantou_zhida = 100.0;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.niantou_rongliang = 1000.0;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// hunpo matches zuida_hunpo at 4000, just as jingli matches zuida_jingli at 100 below,
			// so both start full.
			_vars.hunpo = 4000.0;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.zuida_hunpo = 4000.0;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.hunpo_kangxing = 300000.0;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.jingli = 100.0;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.zuida_jingli = 100.0;
			_vars.markSyncDirty();
		}
		// The hasAttribute guards skip entities without the attribute. The rolls are inclusive:
		// max health 180000 to 220000, attack damage 3500 to 4500, and armor 80 to 100.
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 180000, 220000));
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 3500, 4500));
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Because the bounds are equal, the roll is always 3, so sanzhao2 is fixed at 3.0.
			_vars.sanzhao2 = (double) (Mth.nextInt(RandomSource.create(), 3, 3));
			_vars.markSyncDirty();
		}
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
			_livingEntity.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 80, 100));
		// setHealth clamps to the max health just set, so the entity ends at full health, for
		// example 200000 rather than 9999999.
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth((float) 9999999);
		// Entities without a modifiable item handler capability get no items; for the rest, each
		// block puts a single item into its slot and overwrites what was there.
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JINGYUEGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(0, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUEYINGGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(1, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUANG_JIN_YUE_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(2, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_YUE_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(3, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ROU_BAI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(4, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JINFENGSONGSHUANGGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(5, _setstack);
		}
	}
}

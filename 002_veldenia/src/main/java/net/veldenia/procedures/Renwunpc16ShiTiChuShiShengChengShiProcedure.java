/*
 * Sets up a freshly spawned entity as a fixed-tier fighter. It applies two short effects and
 * writes cultivation values into the entity's PLAYER_VARIABLES attachment. It then rolls random
 * max health, attack damage and armor, fills health to the new maximum, and puts one item into
 * each of the first six slots of its item handler. Everything runs top to bottom in one call, and
 * the only state involved is the entity itself. The one order the code relies on is that health is
 * set after max health.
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
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Renwunpc16ShiTiChuShiShengChengShiProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			// Effects are added only on the server. CHENMO lasts 60 ticks at amplifier 1, with
			// ambient and visible both false, so no particles show.
			if (_ent instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 60, 1, false, false));
		}
		{
			Entity _ent = entity;
			// HEAL is an instant effect, so it acts once, here at amplifier 200.
			if (_ent instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(MobEffects.HEAL, 60, 200, false, false));
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.zhuanshu = 4;
			_vars.jieduan = 4;
			// Mth.nextInt includes both ends, so the maximum is a whole number from 600 to 999.
			_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 600, 999);
			// This re-reads the attachment just written, so zhenyuan starts equal to the rolled
			// maximum, e.g. 742 and 742.
			_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
			_vars.niantou = 200;
			_vars.niantou_zhida = 100;
			_vars.niantou_rongliang = 1000;
			_vars.hunpo = 1000;
			_vars.zuida_hunpo = 1000;
			_vars.hunpo_kangxing = 10000;
			_vars.jingli = 100;
			_vars.zuida_jingli = 100;
			// markSyncDirty flags the values for syncing, and each block that edits _vars calls it
			// once after its writes.
			_vars.markSyncDirty();
		}
		if (entity instanceof LivingEntity _entity) {
			AttributeInstance _ad = _entity.getAttribute(Attributes.MAX_HEALTH);
			// Base max health becomes a whole number from 1500 to 3000. Entities without this
			// attribute are skipped by the null check.
			if (_ad != null)
				_ad.setBaseValue((double) Mth.nextInt(RandomSource.create(), 1500, 3000));
		}
		if (entity instanceof LivingEntity _entity) {
			AttributeInstance _ad = _entity.getAttribute(Attributes.ATTACK_DAMAGE);
			if (_ad != null)
				_ad.setBaseValue((double) Mth.nextInt(RandomSource.create(), 100, 200));
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// The range 5 to 5 holds a single value, so sanzhao1 is always 5.
			_vars.sanzhao1 = Mth.nextInt(RandomSource.create(), 5, 5);
			_vars.markSyncDirty();
		}
		if (entity instanceof LivingEntity _entity) {
			AttributeInstance _ad = _entity.getAttribute(Attributes.ARMOR);
			if (_ad != null)
				_ad.setBaseValue((double) Mth.nextInt(RandomSource.create(), 40, 60));
		}
		// setHealth clamps to the current max health, so 9999999 fills health to the value rolled
		// above, e.g. 2200. This must stay after the MAX_HEALTH step, or the clamp would use the
		// old maximum.
		if (entity instanceof LivingEntity _livingEntity3)
			_livingEntity3.setHealth((float) 9999999);
		// Each of the six blocks fetches the entity's item handler again and writes only if it is
		// modifiable. Slots 0 to 5 each receive a single item, replacing whatever was there.
		// Entities without such a handler keep their inventory unchanged.
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.ZHA_LEI_GU.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(0, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.LEIXIAOGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(1, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHUIPUGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(2, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.LUO_XUAN_SHUI_JIAN_GU.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(3, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.ROU_BAI_GU.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(4, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GONG_BEI_GU_3.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(5, _setstack);
		}
	}
}

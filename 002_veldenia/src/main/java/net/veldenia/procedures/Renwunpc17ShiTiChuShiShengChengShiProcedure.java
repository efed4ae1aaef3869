/*
 * Configures a freshly spawned entity as a higher-tier fighter. It applies a heal and CHENMO,
 * writes zhuanshu 5 and other cultivation values into its PLAYER_VARIABLES attachment, and rolls
 * max health, attack damage and armor. It then fills health to the new maximum and places six
 * items in item-handler slots 0 to 5. Compared with the zhuanshu 4 set-up, the rolls are far
 * larger (max health 180000 to 220000 against 1500 to 3000). Its effects use the three-argument
 * constructor, so they stay visible.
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

public class Renwunpc17ShiTiChuShiShengChengShiProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			// This runs on the server only. Unlike the hidden effects of the zhuanshu 4 set-up,
			// this effect is visible. HEAL is instant and acts once at amplifier 200.
			if (_ent instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(MobEffects.HEAL, 60, 200));
		}
		{
			Entity _ent = entity;
			// CHENMO is applied for 60 ticks at amplifier 1, after the heal in this set-up.
			if (_ent instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 60, 1));
		}
		{
			// zhuanshu gets its own write-and-sync block, and the next block writes the rest, so
			// markSyncDirty runs twice in a row.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.zhuanshu = 5;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.jieduan = 4;
			// The maximum is an inclusive roll of 800 to 999, and the next statement copies it so
			// zhenyuan starts full.
			_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 800, 999);
			_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
			_vars.niantou = 200;
			_vars.niantou_zhida = 100;
			_vars.niantou_rongliang = 1000;
			_vars.hunpo = 4000;
			_vars.zuida_hunpo = 4000;
			// Compared with the zhuanshu 4 set-up, hunpo and zuida_hunpo are four times larger
			// (4000 vs 1000) and hunpo_kangxing is thirty times larger (300000 vs 10000).
			_vars.hunpo_kangxing = 300000;
			_vars.jingli = 100;
			_vars.zuida_jingli = 100;
			_vars.markSyncDirty();
		}
		if (entity instanceof LivingEntity _entity) {
			AttributeInstance _ad = _entity.getAttribute(Attributes.MAX_HEALTH);
			if (_ad != null)
				_ad.setBaseValue((double) Mth.nextInt(RandomSource.create(), 180000, 220000));
		}
		if (entity instanceof LivingEntity _entity) {
			AttributeInstance _ad = _entity.getAttribute(Attributes.ATTACK_DAMAGE);
			if (_ad != null)
				_ad.setBaseValue((double) Mth.nextInt(RandomSource.create(), 3500, 4500));
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// sanzhao3 is 1, 2 or 3, unlike the fixed sanzhao1 of 5 in the zhuanshu 4 set-up.
			_vars.sanzhao3 = Mth.nextInt(RandomSource.create(), 1, 3);
			_vars.markSyncDirty();
		}
		if (entity instanceof LivingEntity _entity) {
			AttributeInstance _ad = _entity.getAttribute(Attributes.ARMOR);
			if (_ad != null)
				_ad.setBaseValue((double) Mth.nextInt(RandomSource.create(), 80, 100));
		}
		// setHealth clamps to max health, so this fills health to the roll above, e.g. 200000. It
		// depends on running after the MAX_HEALTH step.
		if (entity instanceof LivingEntity _livingEntity3)
			_livingEntity3.setHealth((float) 9999999);
		// Each block fetches the item handler again and, if it is modifiable, overwrites one slot
		// (0 to 5 in order) with a single item. An entity with no handler is left unchanged.
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.ZIYANCHAN.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(0, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.YANTONGGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(1, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.HUOLONGGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(2, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.YOULONGGU.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(3, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GONGBEIGUWUZHUAN.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(4, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.CHUN_GUANG_WU_XIAN_GU.get())).copy();
			_setstack.setCount(1);
			_modHandlerEntity.setStackInSlot(5, _setstack);
		}
	}
}

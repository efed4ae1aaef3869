/*
 * Sets up an entity's starting stats. On the server it applies an instant heal and the CHENMO
 * effect. It then writes fixed and randomly rolled values into the entity's PLAYER_VARIABLES
 * attachment, rerolls base max health, attack damage and armor, fills health to the new maximum,
 * and puts six fixed items into inventory slots 0 to 5. Only the two effects are limited to the
 * server; the variable, attribute and item writes run on whichever side calls this.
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

public class Renwunpc8ShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		// A null entity is ignored, so nothing below needs its own null check.
		if (entity == null)
			return;
		// HEAL is an instant effect, so the 60-tick duration matters less than amplifier 200,
		// which sets the size of the heal.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 60, 200));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 60, 1));
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu = 4.0;
		// Flags the attachment for syncing right after zhuanshu is set. The writes that follow
		// roll zuida_zhenyuan inclusively in 700..999 and copy it into zhenyuan, so zhenyuan
		// starts full (a roll of 850 gives 850/850). Those writes are flagged again once they
		// finish.
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan = 4.0;
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan = (Mth.nextInt(RandomSource.create(), 700, 999));
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan);
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou = 200.0;
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou_zhida = 100.0;
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou_rongliang = 1000.0;
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = 1000.0;
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo = 1000.0;
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo_kangxing = 30000.0;
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli = 100.0;
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_jingli = 100.0;
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
		// Mth.nextInt includes both bounds, so max health lands in 20000..52000. Each roll uses a
		// fresh unseeded RandomSource. The attribute check skips entities that lack MAX_HEALTH.
		if (entity instanceof LivingEntity _livingEntity21 && _livingEntity21.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livingEntity21.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 20000, 52000));
		if (entity instanceof LivingEntity _livingEntity22 && _livingEntity22.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livingEntity22.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 1000, 1500));
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 = (Mth.nextInt(RandomSource.create(), 4, 4));
		// sanzhao2 is rolled with min and max both 4, so it is always 4. This second flag covers
		// that write.
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
		if (entity instanceof LivingEntity _livingEntity33 && _livingEntity33.getAttributes().hasAttribute(Attributes.ARMOR))
			_livingEntity33.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 60, 80));
		// setHealth clamps to the current max health, so 9999999 fills health to the max rolled
		// above. This only works because max health is set first.
		if (entity instanceof LivingEntity _livEnt35)
			_livEnt35.setHealth((float) 9999999);
		// The item-handler capability is fetched again for each slot. If it is absent or not
		// modifiable, that slot is skipped. Otherwise the existing stack in slots 0 to 5 is
		// replaced outright.
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEntity40)
			_modHandEntity40.setStackInSlot(0, new ItemStack(VeldeniaModItems.JIANQIGU.get()).copy());
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEntity41)
			_modHandEntity41.setStackInSlot(1, new ItemStack(VeldeniaModItems.JIANQIGU.get()).copy());
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEntity42)
			_modHandEntity42.setStackInSlot(2, new ItemStack(VeldeniaModItems.JIAN_YING_GU.get()).copy());
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEntity43)
			_modHandEntity43.setStackInSlot(3, new ItemStack(VeldeniaModItems.DUOCHONGJIANYING.get()).copy());
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEntity44)
			_modHandEntity44.setStackInSlot(4, new ItemStack(VeldeniaModItems.ROU_BAI_GU.get()).copy());
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEntity45)
			_modHandEntity45.setStackInSlot(5, new ItemStack(VeldeniaModItems.JINFENGSONGSHUANGGU.get()).copy());
	}
}

/*
 * Sets up an entity's starting stats at a higher tier than the zhuanshu-4 setup. It applies an
 * instant heal and CHENMO on the server only, then writes fixed and rolled values into the
 * PLAYER_VARIABLES attachment. It raises base max health, attack damage and armor to random
 * values, tops health up to the new maximum, and overwrites inventory slots 0 to 5 with six fixed
 * items. Attachment writes are flagged for syncing in three batches.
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

public class Renwunpc9ShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		// Returns early on null so that the casts and capability lookups below always have an
		// entity.
		if (entity == null)
			return;
		// Amplifier 200 on the instant HEAL effect sets the size of the heal. Both effects are
		// skipped on the client.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 60, 200));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 60, 1));
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu = 5.0;
		// Flags the zhuanshu write. The writes that follow draw zuida_zhenyuan from 700..999
		// inclusive and copy it into zhenyuan so it starts full. hunpo and zuida_hunpo both become
		// 4000, which also starts hunpo full.
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan = 4.0;
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan = (Mth.nextInt(RandomSource.create(), 700, 999));
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan);
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou = 200.0;
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou_zhida = 100.0;
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou_rongliang = 1000.0;
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = 4000.0;
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo = 4000.0;
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo_kangxing = 300000.0;
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli = 100.0;
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_jingli = 100.0;
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
		// Both bounds are inclusive, giving max health in 180000..220000. A new unseeded
		// RandomSource is created for this roll.
		if (entity instanceof LivingEntity _livingEntity21 && _livingEntity21.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livingEntity21.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 180000, 220000));
		if (entity instanceof LivingEntity _livingEntity22 && _livingEntity22.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livingEntity22.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 3500, 4500));
		(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao3 = (Mth.nextInt(RandomSource.create(), 2, 2));
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
		// Armor base value is rolled in 80..100 inclusive, and only if the entity has the ARMOR
		// attribute.
		if (entity instanceof LivingEntity _livingEntity33 && _livingEntity33.getAttributes().hasAttribute(Attributes.ARMOR))
			_livingEntity33.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 80, 100));
		// setHealth clamps to max health, so this fills health to the max rolled earlier. Moving
		// it above the max-health write would cap it at the old maximum.
		if (entity instanceof LivingEntity _livEnt35)
			_livEnt35.setHealth((float) 9999999);
		// The capability is looked up once per slot. A missing or non-modifiable handler skips
		// that slot, and each slot that is written loses its previous stack.
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEntity40)
			_modHandEntity40.setStackInSlot(0, new ItemStack(VeldeniaModItems.JIAN_YING_GU.get()).copy());
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEntity41)
			_modHandEntity41.setStackInSlot(1, new ItemStack(VeldeniaModItems.DUO_ZHONG_JIAN_YING_GU.get()).copy());
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEntity42)
			_modHandEntity42.setStackInSlot(2, new ItemStack(VeldeniaModItems.DUOCHONGJIANYING.get()).copy());
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEntity43)
			_modHandEntity43.setStackInSlot(3, new ItemStack(VeldeniaModItems.JIANQIGU.get()).copy());
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEntity44)
			_modHandEntity44.setStackInSlot(4, new ItemStack(VeldeniaModItems.CHUN_GUANG_WU_XIAN_GU.get()).copy());
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEntity45)
			_modHandEntity45.setStackInSlot(5, new ItemStack(VeldeniaModItems.GONG_BEI_GU_3.get()).copy());
	}
}

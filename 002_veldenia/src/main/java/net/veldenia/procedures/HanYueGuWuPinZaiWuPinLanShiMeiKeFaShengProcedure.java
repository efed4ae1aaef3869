/*
 * Runs on each call for an item carrying the veldenia:qi_yong enchantment. It wears the item by 1
 * every 200 calls. While the entity's zhenyuan covers a cost scaled by jieduan and zhuanshu, it
 * applies the HAN_YUE effect for 20 ticks and deducts that cost; once zhenyuan falls short, the
 * enchantment is removed, which stops the drain. BenminggulidaoProcedure runs afterwards either
 * way.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;

public class HanYueGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
	if (entity == null)
		return;
	// The registry lookup throws if veldenia:qi_yong is not registered.
	if ((itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) == true) {
		// The counter lives in the entity's persistent data, not on the item, and it is reset to 0
		// even on the client, where hurtAndBreak is skipped.
		entity.getPersistentData().putDouble("\u64bc\u5cb3\u86cake", (entity.getPersistentData().getDouble("\u64bc\u5cb3\u86cake") + 1));
		if (entity.getPersistentData().getDouble("\u64bc\u5cb3\u86cake") >= 200) {
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(1, _level, null, _stkprov -> {});
			entity.getPersistentData().putDouble("\u64bc\u5cb3\u86cake", 0);
		}
		// The cost is 768000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96); for example,
		// jieduan 2 and zhuanshu 1 give 768000 / 2 = 384000. With zhuanshu 0 the divisor is 0, the
		// double quotient is infinite, the check fails and the enchantment is removed.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (768000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HAN_YUE, 20, 45, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (768000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
		} else {
			EnchantmentHelper.updateEnchantments(itemstack, mutable -> mutable.removeIf(enchantment -> (enchantment.is(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))))));
		}
	}
	BenminggulidaoProcedure.execute(world, entity, itemstack);
}
}

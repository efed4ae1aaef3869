/*
 * Handles one use of the item. With obsidian in the entity's offhand, it eats one obsidian to
 * repair 5 damage and stops. Otherwise, if zhenyuan covers a cost scaled by jieduan and zhuanshu,
 * it sets a cooldown, plays a sound, wears the item by 1, toggles the veldenia:qi_yong enchantment
 * and charges the cost. That enchantment is what HanYueGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure
 * checks before applying its ongoing effect and drain.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class HanYueGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
	if (entity == null)
		return;
	// Only the offhand is checked; an entity that is not living reads as an empty stack and skips
	// the repair.
	if (((entity instanceof LivingEntity _lvt ? _lvt.getOffhandItem() : ItemStack.EMPTY).getItem()) == (Blocks.OBSIDIAN.asItem())) {
		// Repairs 5 damage and uses up one obsidian from the offhand stack in place.
		itemstack.setDamageValue((itemstack.getDamageValue() - 5));
		(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				// On the server, a null player makes the sound reach every nearby player, the user
				// included; on the client it plays only locally.
				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
			}
		}
		return;
	}
	// A call that repairs returns above, so even the last obsidian only repairs. The formula is the
	// sustained drain scaled by 100, giving 76800000 at jieduan 1 and zhuanshu 1.
	if (((entity instanceof LivingEntity _lvt ? _lvt.getOffhandItem() : ItemStack.EMPTY).getItem()) == (Blocks.OBSIDIAN.asItem())
			|| !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (76800000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
		// Without enough zhenyuan the use ends here, with no cooldown, sound, wear or enchantment
		// change.
		return;
	}
	if (entity instanceof Player _player)
		_player.getCooldowns().addCooldown(itemstack.getItem(), (int) 1200.0);
	if (entity instanceof Player _player)
		_player.getCooldowns().addCooldown(itemstack.getItem(), (int) 20.0);
	if (world instanceof Level _level) {
		if (!_level.isClientSide()) {
			_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
		} else {
			_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
		}
	}
	// Each toggle, on or off, costs 1 durability, applied only on the server.
	if (world instanceof ServerLevel _level)
		itemstack.hurtAndBreak(1, _level, null, _stkprov -> {});
	// Flips qi_yong: a present enchantment is removed and an absent one is added at level 10; the
	// else-if condition is the exact negation of this one, so one branch always runs.
	if ((itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) == true) {
		EnchantmentHelper.updateEnchantments(itemstack, mutable -> mutable.removeIf(enchantment -> (enchantment.is(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))))));
	} else if ((itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) == false) {
		itemstack.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))), 10);
	}
	{
		VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
		// The same cost tested above is charged after the toggle; at jieduan 2 and zhuanshu 1 it
		// is 76800000 / 2 = 38400000, and markSyncDirty flags the change for syncing.
		_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (76800000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
		_vars.markSyncDirty();
	}
}
}

/*
 * Charges a zhenyuan cost that shrinks as jieduan and zhuanshu rise. If the holder's main-hand
 * item has one of two tags, it also plays a sound, starts the cuidongguchong2 animation on both
 * sides and, at zhuanshu 2, raises liupai_liandao. Player data is read through the
 * PLAYER_VARIABLES attachment each time it is needed, and markSyncDirty follows every write.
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
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Spends zhenyuan on every use that passes the check. Only when the main-hand item has the
 * veldenia:z1 or veldenia:z2 tag does it also enchant that item and wear down the used stack.
 */
public class HupeiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * itemstack is the stack being used, and it can differ from the main-hand item that gets the
	 * enchantment; x, y and z only place the sound.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 4200 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), computed in double.
		// With jieduan 1 and zhuanshu 1 the divisor is 32·3/96 = 1, so the cost is 4200; jieduan 2
		// gives 64·3/96 = 2, so 2100. With zhuanshu 0 the divisor is 0 and the cost is infinite,
		// so a finite zhenyuan never passes.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 4200 / (Math.pow(2,
				((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is worked out again here, and nothing since the check changes jieduan
				// or zhuanshu, so exactly the checked amount is taken.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 4200 / (Math.pow(2,
						((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// Gets 80 on every paid use, before the tag test and whatever its result.
			GuChongCDProcedure.execute(entity, itemstack, 80);
			// getOrThrow further down throws if veldenia:lian_gu_shi_bao_liu is not in the
			// enchantment registry.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z1")))
					|| (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:z2")))) {
				// The server plays the sound to nearby players (a null player leaves no one out),
				// and a client instance only plays it locally.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).enchant(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))), 1);
				// On the client the entity is cast to Player with no check, so callers on that
				// side must pass a player.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				// The server tells every player in the entity's dimension to start the animation,
				// but only when the entity is a player.
				if (!world.isClientSide() && entity instanceof Player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				// Takes 35 durability from the passed stack, on the server only, with no player
				// given and a break callback that does nothing.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(35, _level, null, _stk -> {
					});
				// Only zhuanshu exactly 2 earns 0.2 liupai_liandao per use.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}

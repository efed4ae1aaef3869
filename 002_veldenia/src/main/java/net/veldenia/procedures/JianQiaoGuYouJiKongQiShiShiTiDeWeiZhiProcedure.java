/*
 * Runs a costed action gated on two tests: the entity must not have the CHENMO effect, and its
 * zhenyuan must reach a cost derived from jieduan and zhuanshu. On success the stack takes 10
 * damage on the server, the item gets a 200-tick cooldown, a sound plays, and one tagged item is
 * handed over before the cost is deducted. The check and the deduction use the same expression,
 * and nothing in between changes jieduan or zhuanshu, so the amount deducted equals the amount
 * tested. Only when zhuanshu is exactly 5 does liupai_jiandao also rise by one.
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
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Spends zhenyuan to wear the held item and hand the player one random item from the
 * veldenia:jiandao tag.
 */
public class JianQiaoGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An entity that is not a LivingEntity passes the effect test. For example, jieduan 1 and
		// zhuanshu 5 give 2^21 = 2097152, times 5 times 3 over 96 = 327680, so the cost is 7.68E07
		// / 327680 = 234.375. With zhuanshu 0 the divisor is 0.0, so the cost is Infinity and no
		// finite zhenyuan passes.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 7.68E07 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(10, _level, null, _stkprov -> {
				});
			if (entity instanceof Player _player)
				_player.getCooldowns().addCooldown(itemstack.getItem(), 200);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (entity instanceof Player _player) {
				// An empty tag yields no element, and the fallback to air makes an empty stack. A
				// new RandomSource is created on every call.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:jiandao"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 7.68E07 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
					_vars.liupai_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao + 1;
					_vars.markSyncDirty();
				}
			}
		}
	}
}

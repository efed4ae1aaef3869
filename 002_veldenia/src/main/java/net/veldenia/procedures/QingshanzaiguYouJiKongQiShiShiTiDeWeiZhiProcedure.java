/*
 * Spends zhenyuan from the entity's PLAYER_VARIABLES data. Then, when the main-hand item carries
 * one of the tags veldenia:z1 to veldenia:z4, it plays a sound, enchants that main-hand item,
 * starts an animation, wears down the passed stack and may raise liupai_liandao. The check and the
 * deduction share one divisor built from jieduan and zhuanshu but use different numerators: 536000
 * for the check and 64200 for the charge. Each write goes through the PlayerVariables object and
 * is followed by markSyncDirty.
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

public class QingshanzaiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null entity ends the call before any getData lookup.
		if (entity == null)
			return;
		// essence cost shrinks as stage and rank rise
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (536000 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
				+ 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The divisor is 2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96, evaluated in
				// double. With jieduan 1 and zhuanshu 1 it is 32*1*3/96 = 1, so 64200 is taken. A
				// zhuanshu of 0 makes the divisor 0, which makes the threshold in the check above
				// positive infinity, so this branch is not entered.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- (64200 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
			// This runs whether or not the main-hand tag test below matches, so the zhenyuan
			// charge and this call with 80 happen even when nothing else does.
			GuChongCDProcedure.execute(entity, itemstack, 80);
			// Only the main hand is tested; a non-living entity yields ItemStack.EMPTY, which
			// fails every tag test.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("veldenia:z1")))) || ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
							.is(ItemTags.create(ResourceLocation.parse("veldenia:z2")))) || ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
									.is(ItemTags.create(ResourceLocation.parse("veldenia:z3")))) || ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
											.is(ItemTags.create(ResourceLocation.parse("veldenia:z4"))))) {
				if (world instanceof Level _level) {
					// On the server, playSound with a null player sends the sound to nearby
					// clients; on the client only a local copy is played.
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).enchant(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))),
						1);
				// The enchantment just above goes onto the main-hand stack, not the itemstack
				// argument. The client starts the cuidongguchong2 animation itself, while the
				// server below broadcasts it to every player in the entity's dimension.
				if (world.isClientSide()) {
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				}
				if (!world.isClientSide() && entity instanceof Player) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage(

									"cuidongguchong2", entity.getId(), false));
				}
				// The 25 damage lands on the itemstack argument and only on the server; the break
				// callback does nothing.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(25, _level, null, _stkprov -> {
					});
				// Only a zhuanshu of exactly 4 adds 0.8 to liupai_liandao.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 0.8;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}

/*
 * Handles one use of a held item, unless the user is a living entity with the CHENMO effect. With
 * a NILVHUA in the offhand, it eats one to repair the item by 8 damage. Otherwise it spends
 * zhenyuan from the synced player variables to launch a flat horizontal dash. The dash path passes
 * the item to GuChongCDProcedure with 300, plays an animation on both sides, wears the item by 8,
 * plays sound and particles, and at zhuanshu 4 raises liupai_zhoudao.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class GuanyinyueguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only a LivingEntity can carry CHENMO, so any other entity passes this gate; a living one
		// with the effect gets no action at all.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Non-living entities read ItemStack.EMPTY here, so they can never take the NILVHUA
			// branch.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.NILVHUA.get().asItem()) == true) {
				{
					// Lowering damage repairs the used item, for example damage 20 becomes 12; the
					// NILVHUA is then consumed by shrinking the offhand stack by one.
					final int _setval = (itemstack.getDamageValue() - 8);
					itemstack.setDamageValue(_setval);
				}
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				// The server plays the sound to nearby players with no one excluded, and the
				// client only plays it locally, so each side makes its own call.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This runs only when no NILVHUA was used above, so using up the last one does not also
			// dash. Cost is 322400 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96). For example,
			// jieduan 1 and zhuanshu 1 give 32*3/96 = 1, so the cost is 322400. With zhuanshu 0 the
			// divisor is 0, the cost is infinite and this check fails.
			else if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.NILVHUA.get().asItem()) == false && itemstack.getDamageValue() <= 100
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 322400 / (Math.pow(2,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
							/ 96)))) {
				{
					// The cost is recomputed from the same fields the check read, so exactly the
					// compared amount is taken; with jieduan 1 and zhuanshu 1, zhenyuan 400000
					// drops to 77600.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
							- 322400 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				GuChongCDProcedure.execute(entity, itemstack, 300);
				// The animation runs locally on the client, while the server sends the same
				// animation message to every player in the entity's dimension.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				if (!world.isClientSide() && entity instanceof Player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false), new CustomPacketPayload[0]);
				// The vertical term is y minus y, which is 0, so the dash is horizontal only,
				// scaled 50 times: a look vector of (0.6, 0.5, 0.8) gives a velocity of (30, 0,
				// 40).
				entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 50, entity.getLookAngle().y - entity.getLookAngle().y, entity.getLookAngle().z * 50));
				// Wear is added only on the server, 8 points per dash, with no entity passed and
				// an empty break callback; the branch already required damage of 100 or less.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(8, _level, null, onBroken -> {
					});
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// The server sends two particle bursts from the given position: 25 ZHUANLIZI_4
				// spread 0.5, 1, 0.5, then 10 SIZ spread 1 on each axis, both at speed 0.1.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				// A dash adds 0.8 to liupai_zhoudao only when zhuanshu is exactly 4.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 0.8;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}

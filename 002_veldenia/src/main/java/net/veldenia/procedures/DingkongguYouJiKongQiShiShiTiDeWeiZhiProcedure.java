/*
 * Handles one activation of the given item for an entity without the CHENMO effect, either
 * refilling it or firing it. With DINGKONGBAOZHU in the offhand, one is consumed to lower the
 * item's damage by 40. Otherwise, the item fires when its damage is at most 100 and the player
 * variable zhenyuan covers a cost derived from jieduan and zhuanshu. Firing calls
 * GuChongCDProcedure with 100, plays an animation, a sound and particles, and adds 3 damage. It
 * then takes the cost from zhenyuan and removes two effects.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class DingkongguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _entGetEffi ? _entGetEffi.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
			// Each DINGKONGBAOZHU consumed takes 40 off this stack's damage. shrink acts on the
			// offhand stack itself, so the held count drops by one.
			if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DINGKONGBAOZHU.get())) {
				(itemstack).setDamageValue((itemstack.getDamageValue() - 40));
				(entity instanceof LivingEntity _entSetItem ? _entSetItem.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				// On the server, playSound with a null player sends the sound to all nearby
				// players, while on the client it plays only locally.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// This block runs only when no DINGKONGBAOZHU was in the offhand at the start of
			// the call, so using up the last one does not also trigger it.
			else if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DINGKONGBAOZHU.get())
					&& (itemstack.getDamageValue() <= 100) && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (2323100 / (Math.pow(2, (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan)
							+ (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4))) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96)))) {
				GuChongCDProcedure.execute(entity, itemstack, 100);
				// The animation is set directly on the client and is sent to every player in the
				// dimension from the server, so both sides show it.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				if (!world.isClientSide() && entity instanceof Player) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				}
				// Only a server level applies the 3 points of damage.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(3, _level, null, _stkprov -> {
					});
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaifashedanfa")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaifashedanfa")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// The position gets 25 ZHUANLIZI_5 particles spread 0.5, 1, 0.5 and 10 WZ
				// particles spread 1 on each axis, all at speed 0.1.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The cost is 2323100 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), the
					// same expression the check used. With jieduan 1 and zhuanshu 1 it gives
					// 2323100 / (32·3/96) = 2323100, and with jieduan 2 it gives 1161550. Math.pow
					// makes the divisor a double, so zhuanshu 0 makes it 0.0 and the cost
					// Infinity, which no finite zhenyuan meets.
					_vars.zhenyuan = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) - (2323100
							/ (Math.pow(2, (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4))) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96));
					_vars.markSyncDirty();
				}
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU);
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU_2);
				// Each firing adds 1 to liupai_yudao, but only when zhuanshu is exactly 5.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yudao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao) + 1;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}

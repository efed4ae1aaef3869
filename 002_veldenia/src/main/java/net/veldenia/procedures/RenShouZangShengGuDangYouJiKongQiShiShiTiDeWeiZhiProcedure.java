/*
 * Spends an entity's stored zhenyuan to move it from zhuanshu 2 to zhuanshu 3, consuming one
 * matching item from a player's inventory. The entry test needs no CHENMO effect, zhuanshu exactly
 * 2, jieduan at least 4 and enough zhenyuan to cover a cost that falls as jieduan rises. On
 * success it promotes the entity, plays a sound and particles, deducts the cost, sets yali to
 * zero, lowers zuida_zhenyuan, starts an animation and adds to liupai_rendao. All of this state
 * lives in the entity's PLAYER_VARIABLES attachment and is synced through markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class RenShouZangShengGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)))
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan >= 4
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 3600
								/ (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
										* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
			// Example: zhuanshu 2 and jieduan 4 give 2^12 = 4096, times 2 times 3 = 24576, divided
			// by 96 = 256, so the cost is 3600 / 256 = 14.0625; jieduan 5 halves it to 7.03125.
			double _cost = 3600 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
					* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
			// The entry test fixed zhuanshu at 2, so this promotion to zhuanshu 3 and jieduan 1
			// runs on every success.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu < 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhuanshu = 3;
					_vars.jieduan = 1;
					_vars.markSyncDirty();
				}
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			{
				Entity _ent = entity;
				// The particle command runs only on the server, from the entity's position, with
				// permission level 4.
				if (!_ent.level().isClientSide() && _ent.getServer() != null)
					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
							_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"particle minecraft:dust 0 0 0 1 ~ ~1 ~ 0.2 1 0.2 1 100");
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.REN_SHOU_ZANG_SHENG_GU.get());
				// This takes one item of this kind from wherever it sits, not from a particular
				// stack.
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is the one worked out from the values read before the promotion block,
				// matching the check.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - _cost;
				_vars.yali = 0;
				// Mth.nextInt includes both ends, so the maximum drops by anywhere from 50 to 100.
				_vars.zuida_zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan - Mth.nextInt(RandomSource.create(), 50, 100);
				_vars.markSyncDirty();
			}
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			// The server sends the animation to every player in the entity's dimension, while the
			// client branch above starts it locally.
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			// This reads the promoted value, so the +2 applies whenever the promotion block above
			// ran.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_rendao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_rendao + 2;
					_vars.markSyncDirty();
				}
			}
		}
	}
}

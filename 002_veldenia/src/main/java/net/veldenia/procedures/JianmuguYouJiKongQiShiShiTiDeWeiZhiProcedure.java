/*
 * Handles use of the given stack. An iron sword in the offhand is spent to repair it; otherwise,
 * with an empty chest slot and enough zhenyuan, it grants JIANMUBUFF, plays an animation and
 * sound, damages the stack, equips a Jianmu chestplate, deducts zhenyuan and starts a cooldown
 * through GuChongCDProcedure. Every read and write goes through the entity's PLAYER_VARIABLES
 * attachment, each write followed by markSyncDirty. The chestplate and buff given here are what
 * the JIANMUBUFF procedure checks and removes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.network.PacketDistributor;

public class JianmuguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Feeding an iron sword from the offhand repairs the item
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)).getItem() == Items.IRON_SWORD) == true) {
			// Each call consumes one sword and lowers damage by 8, with no zhenyuan or cooldown
			// involved.
			itemstack.setDamageValue(itemstack.getDamageValue() - 8);
			(entity instanceof LivingEntity _entity ? _entity.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// The server plays the sound for nearby players; the client branch plays it
					// only locally.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// Zhenyuan cost scales down with jieduan and zhuanshu
		else if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)).getItem() == Items.IRON_SWORD) == false && (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (60000d / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			// Duration in ticks is 2100 × zhoudao_shijian_baifenbi × (ZHOUDAOSHIJIANBAIFENBIBUFF
			// amplifier + 1) + zhoudao_shijian + 10 × ZHOUDAOSHIJIANBUFF amplifier, truncated;
			// e.g. baifenbi 1.0, no buffs and zhoudao_shijian 0 give 2100 ticks.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.JIANMUBUFF, (int) (2100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livingEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + ((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livingEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10)), 0, false, false));
			// The client starts its own animation, while the server broadcasts the same animation
			// to every player in the dimension.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, ("cuidongguchong2"), false);
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Durability loss of 8 per cast is applied only on the server.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
				});
			{
				Entity _entity = entity;
				if (_entity instanceof Player _player) {
					// Index 2 of the player's armor list is the chest slot, which the branch
					// condition requires to be empty.
					_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.JIANMU_CHESTPLATE.get()));
					_player.getInventory().setChanged();
				} else if (_entity instanceof LivingEntity _living) {
					_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.JIANMU_CHESTPLATE.get()));
				}
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Recomputes the checked cost 60000 / (2^(jieduan + 4 × zhuanshu) × zhuanshu × 3 /
				// 96); e.g. jieduan 1, zhuanshu 1 gives 2^5 × 3 / 96 = 1, costing 60000, while
				// zhuanshu 0 makes the divisor 0 and the cost infinite, so the branch never runs
				// for finite zhenyuan.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (60000d / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
			// Only zhuanshu exactly 3 gains liupai_jiandao, 0.3 per cast.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao + 0.3;
					_vars.markSyncDirty();
				}
			}
			// A score of 6 or more on this objective shortens the cooldown from 1000 to 700.
			if (getEntityScore("剑脉", entity) >= 6) {
				GuChongCDProcedure.execute(entity, itemstack, 700);
			} else {
				GuChongCDProcedure.execute(entity, itemstack, 1000);
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist; otherwise reads the entity's score, creating a
	 * zero entry if it has none.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		}
		return 0;
	}
}

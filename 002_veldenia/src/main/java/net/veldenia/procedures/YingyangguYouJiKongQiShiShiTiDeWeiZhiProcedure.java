/*
 * Handles one use of a stack for an entity at x, y, z in one of two ways. With an egg in the off
 * hand, the egg is used up to lower the stack's damage by 8. Otherwise, with an empty chest slot
 * and enough zhenyuan, it does several things. It grants YINGYI, plays an animation and a sound,
 * and starts a cooldown through GuChongCDProcedure. It also costs the stack 8 durability and the
 * entity zhenyuan, and puts YINGYANG_CHESTPLATE in the chest slot. When neither case holds,
 * nothing happens.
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
import net.neoforged.neoforge.network.PacketDistributor;

public class YingyangguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Non-living entities are treated as having an empty off hand here, so they can only reach
		// the second branch.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.EGG) == true) {
			// One egg repairs 8 points whatever the stack's current damage, and the egg is used up
			// even if the stack had no damage.
			itemstack.setDamageValue((itemstack.getDamageValue() - 8));
			(entity instanceof LivingEntity _living ? _living.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			// The server plays the sound with a null source player, so nearby players including
			// the user hear it. On the client the sound is played only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		else if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.EGG) == false)
				&& ((((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) == true)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (24000d * 64) / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3d / 96d)))) {
			// Reaching this branch needs an empty chest slot and zhenyuan of at least 1536000 /
			// (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 1 and zhuanshu 1 that
			// is 1536000, and zhuanshu 0 makes the cost infinite so the branch is never taken.
			if (entity instanceof LivingEntity _entity) {
				// Duration in ticks is 2000 * zhoudao_shijian_baifenbi *
				// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
				// ZHOUDAOSHIJIANBUFF amplifier * 10, cut to an int. For example, baifenbi 1.5 with
				// the first buff at amplifier 1 gives 6000, and zhoudao_shijian 100 makes it 6100.
				// The second buff at amplifier 0 adds nothing.
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YINGYI, (int) (2000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
							? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
							: 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
									? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
									: 0) * 10),
							0, false, false));
			}
			// The client plays the animation itself, while the server sends it to every player in
			// the entity's dimension.
			if (world.isClientSide() == true)
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if ((!world.isClientSide()) && entity instanceof Player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			// 20 * 80 is 1600 ticks, which is 80 seconds at the normal 20 ticks per second.
			GuChongCDProcedure.execute(entity, itemstack, 20 * 80);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Eight durability is taken per activation, applied only on a server level.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
				});
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Subtracts the same cost that the branch condition required.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (24000d * 64) / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4d))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3d / 96d);
				_vars.markSyncDirty();
			}
			{
				final Entity _ent = entity;
				// For players the chestplate goes straight into armor index 2, the chest entry of
				// the player's armor list, and setChanged marks the inventory as modified. Other
				// living entities use setItemSlot, and non-living entities get no chestplate.
				if (_ent instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.YINGYANG_CHESTPLATE.get()).copy();
					_setstack.setCount(1);
					_player.getInventory().armor.set(2, _setstack);
					((Player) _ent).getInventory().setChanged();
				} else if (_ent instanceof LivingEntity _entity) {
					_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.YINGYANG_CHESTPLATE.get()));
				}
			}
			// Only when zhuanshu is exactly 4 does each activation add 0.4 to liupai_bianhuadao
			// and 0.8 to liupai_feixingdao.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao + 0.4;
					_vars.liupai_feixingdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_feixingdao + 0.8;
					_vars.markSyncDirty();
				}
			}
		}
	}
}

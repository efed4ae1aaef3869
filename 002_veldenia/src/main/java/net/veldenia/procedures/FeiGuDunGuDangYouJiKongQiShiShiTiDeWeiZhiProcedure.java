/*
 * Handles one use of the given item stack in two exclusive ways. With a bone block in the offhand,
 * it repairs 8 points of damage on the stack, consumes one bone block and plays a strider eating
 * sound. Otherwise, if the chest slot is empty and the zhenyuan pool covers a cost derived from
 * jieduan and zhuanshu, it applies a particle-free FEIGUDUNYAOSHUI effect, plays an animation and
 * sound, spends 8 durability, puts the FEIGUDUN chestplate in the chest slot and deducts the cost.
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.PacketDistributor;

public class FeiGuDunGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Bone-block case; a non-living entity counts as holding an empty stack, so it always
		// takes the other branch.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.BONE_BLOCK.asItem() ? 1 : 0) == 1) {
			// Repairs by lowering the damage value by 8, the same amount the equip branch spends
			// through hurtAndBreak.
			itemstack.setDamageValue(itemstack.getDamageValue() - 8);
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			// On the server the sound goes to nearby players with no one excluded; on the client
			// it is only played locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when no bone block was eaten above, so eating the last one does not also
		// run the equip branch.
		else if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.BONE_BLOCK.asItem() ? 1 : 0) == 0))

		{
			// Cost example: jieduan 1 and zhuanshu 1 give 2^5 * 1 * 3 / 96 = 1, so the cost is
			// 60000; jieduan 2 halves it to 30000. With zhuanshu 0 the divisor is 0.0, the cost
			// becomes Infinity and the check fails for any finite zhenyuan. The chest slot must be
			// empty, so equipping never replaces worn armour.
			if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= 1 * 60000 / (Math.pow(2,
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
							* 3 / 96))) {
				GuChongCDProcedure.execute(entity, itemstack, 10000);
				// Duration in ticks is 2000 * zhoudao_shijian_baifenbi *
				// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
				// ZHOUDAOSHIJIANBUFF amplifier * 10, with absent effects counted as amplifier 0;
				// for example 1.0, no buffs and 0 give 2000. Ambient and visible set to false hide
				// its particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.FEIGUDUNYAOSHUI,
							(int) (2000 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
									? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
									: 0) + 1) + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
									+ (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10),
							0, false, false));
				if (world.isClientSide()) {
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				}
				if (!world.isClientSide() && entity instanceof Player) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Durability is spent only on a server level; the empty callback means nothing
				// extra runs if the stack breaks.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
					});
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						// Index 2 of the armour list is the chest slot, matching the
						// EquipmentSlot.CHEST check above; setChanged marks the inventory as
						// modified.
						_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.FEIGUDUN_CHESTPLATE.get()));
						_player.getInventory().setChanged();
					} else if (_ent instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.FEIGUDUN_CHESTPLATE.get()));
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Subtracts the same cost formula that the check used, and markSyncDirty
					// follows each write to the player variables.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - 1 * 60000 / (Math.pow(2,
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
							* 3 / 96);
					_vars.markSyncDirty();
				}
				// Only when zhuanshu is exactly 3 does a use also add 0.3 to Liupai_gudao.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).Liupai_gudao) + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}

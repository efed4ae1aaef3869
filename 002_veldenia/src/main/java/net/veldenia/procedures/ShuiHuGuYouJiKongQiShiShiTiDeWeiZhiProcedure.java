/*
 * Runs one use of the stack with two modes picked by sneaking. Sneaking with DUANLANGHUA in the
 * offhand feeds it: one offhand item is consumed and the stack's damage value drops by 2.
 * Otherwise, when the offhand holds no DUANLANGHUA, the entity lacks CHENMO and the damage value
 * is at most 100, it spends zhenyuan, starts a 1200 cooldown, costs 2 durability, plays the
 * animation and sound, grants SHUI_HU and puts SHUIJIAHANFU_CHESTPLATE in the chest slot. The
 * effect and the chestplate are what the per-tick procedure checks.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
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
import net.neoforged.neoforge.network.PacketDistributor;

public class ShuiHuGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity.isShiftKeyDown()) {
			if ((((entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem())
					? 1
					: 0) == 1) {
				// Lowering the damage value restores durability, so each consumed DUANLANGHUA is
				// worth 2 points.
				itemstack.setDamageValue((itemstack.getDamageValue() - 2));
				(entity instanceof LivingEntity _ent ? _ent.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		} else if ((((entity instanceof LivingEntity _ent
				? _ent.getOffhandItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem())
						? 1
						: 0) == 0
						&& ((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)) ? 1 : 0) == 0
								&& itemstack.getDamageValue() <= 100) {
			// Cost = 1536000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), all in double.
			// jieduan 1, zhuanshu 1: 2^5·3/96 = 1, so 1536000. jieduan 2, zhuanshu 2: 2^10·6/96 =
			// 64, so 24000. With zhuanshu 0 the divisor is 0 and the cost is positive infinity, so
			// no finite zhenyuan passes.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (1536000 / (Math
					.pow(2,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Subtracts the same expression as the check above, so both must change
					// together or the player could go negative or be overcharged.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (1536000 / (Math
							.pow(2,
									(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
					// markSyncDirty flags the changed player variables for syncing.
					_vars.markSyncDirty();
				}
				// 1200 is the cooldown value passed to GuChongCDProcedure for this stack.
				GuChongCDProcedure.execute(entity, itemstack, 1200);
				// Durability loss runs only on the server, where hurtAndBreak also breaks the
				// stack if it runs out.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(2, _level, null, _stkprov -> {
					});
				// Client side plays the animation locally; the server branch below sends it to
				// every player in the dimension.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				if (!world.isClientSide() && entity instanceof Player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				// Duration = (int)(13400 · zhoudao_shijian_baifenbi · (ZHOUDAOSHIJIANBAIFENBIBUFF
				// amplifier + 1) + zhoudao_shijian + ZHOUDAOSHIJIANBUFF amplifier · 10), at
				// amplifier 10. With factor 1.0, no buffs and zhoudao_shijian 0: 13400 ticks.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHUI_HU,
							(int) (13400 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
									* (((entity instanceof LivingEntity _livEnt8 && _livEnt8.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
											? _livEnt8.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
											: 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
									+ ((entity instanceof LivingEntity _livEnt12 && _livEnt12.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
											? _livEnt12.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
											: 0) * 10),
							10, false, false));
				{
					Entity _entity = entity;
					if (_entity instanceof Player _player) {
						// Armor index 2 is the chest slot. Whatever was worn there goes back to the
						// inventory (or drops) first, unless it is this chestplate already.
						if (!_player.level().isClientSide() && !_player.getInventory().armor.get(2).is(VeldeniaModItems.SHUIJIAHANFU_CHESTPLATE.get()))
							_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(2));
						// Unlike the return-to-inventory step, this replacement runs on both
						// sides.
						_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.SHUIJIAHANFU_CHESTPLATE.get()));
						_player.getInventory().setChanged();
					} else if (_entity instanceof LivingEntity _living) {
						// Non-player living entities just get the chestplate set; whatever they
						// wore there is replaced with no return.
						_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.SHUIJIAHANFU_CHESTPLATE.get()));
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")),
								SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Two particle bursts are sent from the server: 25 ZHUANLIZI_4 and 10 SIZ around
				// the position.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				// Only at zhuanshu exactly 4 does each activation add 0.8 to liupai_shuidao.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.8;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}

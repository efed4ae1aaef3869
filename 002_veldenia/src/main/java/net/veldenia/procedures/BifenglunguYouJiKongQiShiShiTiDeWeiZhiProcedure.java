/*
 * Lets a living entity use a held item in one of two ways, as long as it does not carry the CHENMO
 * effect. Sneaking with a QING_FENG_LUN_GU in the offhand spends one of them to lower the item's
 * damage by 5. Otherwise, if the item is not too worn and zhenyuan covers a cost derived from
 * jieduan and zhuanshu, the cost is paid and two timed effects are granted. A BIFENGLUNKUIJIA
 * chestplate is then put in the chest slot, followed by a cooldown, an animation, wear, a sound
 * and particles. Every change to PLAYER_VARIABLES is marked for sync.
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class BifenglunguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		{
			boolean _value = false;
			if (entity instanceof LivingEntity _livingEntity)
				_value = _livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO);
			if (_value == false) {
				// Sneaking selects the repair path. A sneaking entity without the offhand item
				// does nothing at all, because the use branch sits in the else.
				if (entity.isShiftKeyDown()) {
					if ((entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()) {
						// Feeding a Qing Feng Lun Gu from the offhand repairs the item
						itemstack.setDamageValue(itemstack.getDamageValue() - 5);
						(entity instanceof LivingEntity _livingEntity1 ? _livingEntity1.getOffhandItem() : ItemStack.EMPTY).shrink(1);
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
					}
				} else if ((entity instanceof LivingEntity _livingEntity ? _livingEntity.getOffhandItem() : ItemStack.EMPTY).getItem() != VeldeniaModItems.QING_FENG_LUN_GU.get()
						&& itemstack.getDamageValue() <= 100
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (10800 / (Math.pow(2,
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3
								/ 96))) {
					{
						// The cost formula is recomputed here rather than stored, so both copies
						// must be changed together to keep the check and the deduction in step.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
								- (10800 / (Math.pow(2,
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = _setval;
						_vars.markSyncDirty();
					}
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
						// Grants Haste for 1000 ticks with amplifier (int)(10 · (1 +
						// daohen_fengdao · 0.001) · (WEI_LI_FAN_BEI level + 1) · (FENGLIGUBUFF
						// level + 1)), where a missing effect counts as level 0. For example,
						// daohen_fengdao 500 with no buffs gives 15, and WEI_LI_FAN_BEI at
						// amplifier 1 doubles that to 30.
						_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 1000, (int) (10 * (1
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_fengdao) * 0.001)
								* ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
										? _livEnt1.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
										: 0) + 1)
								* ((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.FENGLIGUBUFF)
										? _livEnt2.getEffect(VeldeniaModMobEffects.FENGLIGUBUFF).getAmplifier()
										: 0) + 1)),
								(true), (true)));
					}
					if (entity instanceof LivingEntity _entity1 && !_entity1.level().isClientSide()) {
						// The duration in ticks is (int)(1000 · zhoudao_shijian_baifenbi ·
						// (ZHOUDAOSHIJIANBAIFENBIBUFF level + 1) + zhoudao_shijian +
						// ZHOUDAOSHIJIANBUFF level · 10). For example, 1.2 with no percentage
						// buff, zhoudao_shijian 100 and a ZHOUDAOSHIJIANBUFF level of 2 give 1200
						// + 100 + 20 = 1320.
						_entity1.addEffect(new MobEffectInstance(VeldeniaModMobEffects.BIFENGLUNGUYAOSHUI, (int) (1000
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi)
								* ((entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
										? _livEnt3.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
										: 0) + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian)
								+ (entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
										? _livEnt4.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0) * 10),
								0, (false), (false)));
					}
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player) {
							// Index 2 of the player's armor list is the chest slot; the worn piece
							// goes back to the inventory (or drops) first, unless it is this one.
							if (!_player.level().isClientSide() && !_player.getInventory().armor.get(2).is(VeldeniaModItems.BIFENGLUNKUIJIA_CHESTPLATE.get()))
								_player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(2));
							// The slot is overwritten on both sides with a fresh chestplate, even
							// when the same chestplate was already worn. Returning the old piece
							// to the inventory happens only on the server.
							_player.getInventory().armor.set(2, new ItemStack(VeldeniaModItems.BIFENGLUNKUIJIA_CHESTPLATE.get()));
							_player.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _living)
							_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.BIFENGLUNKUIJIA_CHESTPLATE.get()));
					}
					// Passes a cooldown of 15 · 20 = 300 ticks, together with the item, to
					// GuChongCDProcedure.
					GuChongCDProcedure.execute(entity, itemstack, 15 * 20);
					if (world.isClientSide()) {
						// Because of this cast, a client-side call requires the entity to be a
						// Player; the server path below checks for a Player instead.
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					}
					if ((!world.isClientSide()) && (entity instanceof Player)) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					}
					{
						// Wear of 5 is applied only on the server, with no owning entity and an
						// empty break callback.
						if (world instanceof ServerLevel _level)
							itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
							});
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
									SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1,
									false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					// Only at zhuanshu exactly 3 does each use add 0.3 to liupai_fengdao.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao) + 0.3;
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_fengdao = _setval;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}

/*
 * Handles a use of an item held by an entity, in one of two ways. If the entity's offhand holds a
 * porkchop, the item is repaired and the porkchop is consumed. Otherwise the entity must have
 * enough zhenyuan to pay a cost derived from jieduan and zhuanshu. If it does, it is healed, an
 * animation and a sound play, a cooldown is applied and the item loses durability. The cost is
 * then deducted and, at zhuanshu 2, liupai_lidao grows. All of these values are read from and
 * written to the entity's PLAYER_VARIABLES attachment.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class ZiLiGengShengGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null entity returns before any getData or inventory access.
		if (entity == null)
			return;
		// Eating a porkchop from the offhand restores 8 durability and uses up one porkchop. The
		// branch below is its else, so one call either repairs or activates, even when the last
		// porkchop is eaten.
		if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)).getItem() == Items.PORKCHOP == true) {
			// Lowering the damage value is what repairs the item: for example, damage 20 becomes
			// 12.
			itemstack.setDamageValue((itemstack.getDamageValue() - 8));
			(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server a null player sends the sound to every nearby client, the user
					// included. On the client it only plays locally, so either side produces the
					// sound once.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// zhenyuan cost depends on jieduan and zhuanshu
		else if (((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)).getItem() == Items.PORKCHOP) ? 1 : 0) == 0 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (2000d / (Math
				.pow(2d, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4d)
				* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3d / 96d))) {
			// Heal = (base attack damage + 1 + daohen_lidao*0.001) * (WEI_LI_FAN_BEI amplifier +
			// 1). With base 2, daohen_lidao 1000 and amplifier 1, that is (2+1+1)*2 = 8 health
			// added. setHealth keeps the result within the entity's maximum.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) ((entity instanceof LivingEntity ? ((LivingEntity) entity).getHealth() : -1) + ((entity instanceof LivingEntity
						? ((LivingEntity) entity).getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? ((LivingEntity) entity).getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0
						: 0) * 1 + 1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_lidao * 0.001)
						* (((entity instanceof LivingEntity _entity1 && _entity1.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)) ? _entity1.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0)
						+ 1)));
			// On the client the animation starts locally right away.
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", (false));
			}
			// On the server every player in the same dimension is sent the message, so other
			// clients also show the animation.
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), (false)));
			}
			// Passes the item and 100 to the cooldown procedure, which decides what the value
			// means.
			GuChongCDProcedure.execute(entity, itemstack, 100d);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			{
				// Durability loss is applied on the server only, 8 points per activation, with no
				// player passed.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
					});
			}
			{
				// Recomputes the same cost expression and subtracts it. Since the branch required
				// zhenyuan >= cost, the result stays at or above zero, as long as nothing in
				// between changed these variables.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 2000d / (Math.pow(2d,
						((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4d)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3d / 96d);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only an exact zhuanshu of 2 gains liupai_lidao, 0.2 per activation, so five uses add
			// 1.0.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2d) {
				{
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + 0.2;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}
}

/*
 * Handles use of the item by an entity that lacks the CHENMO effect. Sneaking with the same item
 * in the main hand opens ZhiLuGuGuiMenu for a server player. Otherwise any open menu is closed,
 * and the off-hand decides what happens. A GU_ZHU_GU there is eaten to take 4 off the stack's
 * damage. Without one, the item activates if its damage is 100 or less and the player's zhenyuan
 * covers a cost derived from jieduan and zhuanshu. Activation spends that zhenyuan, moves the
 * counts banked on the stack into the player's niantou, and applies cooldown, damage, sound and
 * particles.
 */
package net.veldenia.procedures;

import io.netty.buffer.Unpooled;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.veldenia.world.inventory.ZhiLuGuGuiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ZhiLuGu4YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The ternary yields 0 when the entity is not living or lacks CHENMO; only in that case
		// does anything happen.
		if (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) ? 1 : 0) == 0) {
			if (entity.isShiftKeyDown()) {
				// Compares item types, not stack identity, so any stack of the same item in the
				// main hand qualifies.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1) {
					if (entity instanceof ServerPlayer _ent) {
						// The menu receives the block one above the given point, written into the
						// extra-data buffer passed to ZhiLuGuGuiMenu.
						BlockPos _bpos = BlockPos.containing(x, y + 1, z);
						_ent.openMenu(new MenuProvider() {
							@Override
							public Component getDisplayName() {
								return Component.literal("ZhiLuGuGui");
							}

							@Override
							public boolean shouldTriggerClientSideContainerClosingOnOpen() {
								return false;
							}

							@Override
							public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
								return new ZhiLuGuGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
							}
						}, _bpos);
					}
				}
			} else {
				if (entity instanceof Player _player)
					_player.closeContainer();
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_ZHU_GU.get() ? 1 : 0) == 1) {
					itemstack.setDamageValue((itemstack.getDamageValue() - 4));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// On the server the sound goes to nearby players with no one excluded;
							// on the client it plays locally only.
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				} else if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_ZHU_GU.get()) ? 1 : 0) == 0 && itemstack.getDamageValue() <= 100
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 1.536E06 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
					{
						// Cost is 1.536E06 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96),
						// computed the same way in the check above. Example: zhuanshu 3 and
						// jieduan 1 give 8192*3*3/96 = 768, so the cost is 2000. With zhuanshu 0
						// the divisor is 0, the cost becomes positive infinity, and the branch is
						// skipped for any finite zhenyuan.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 1.536E06 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					// True for an absent key, which transfers 0. The stored count is zeroed right
					// after it is added, so the same counts cannot be transferred twice.
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊念头数量") >= 0)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou + itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊念头数量");
							_vars.markSyncDirty();
						}
						{
							String _tagName = "智颅蛊念头数量";
							double _tagValue = 0;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
						}
					}
					GuChongCDProcedure.execute(entity, itemstack, 30);
					// Each activation costs 4 durability on the server, the same amount that
					// eating a GU_ZHU_GU takes back off.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(4, _level, null, _stkprov -> {
						});
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					// Only at zhuanshu exactly 3 does activation raise liupai_zhidao, by 0.3 each
					// time.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_zhidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhidao + 0.3;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}

/*
 * Handles use of an item by an entity and does nothing while the entity has the CHENMO effect.
 * Sneaking with the same item in the main hand opens the ZhiLuGuGui menu on the server. Otherwise
 * any open container is closed and the item is either fed from the offhand, which repairs it, or
 * activated. Activation spends zhenyuan, moves a stored count from the item's custom data into
 * niantou, damages the item and plays sound and particles, with each write to the PLAYER_VARIABLES
 * attachment followed by markSyncDirty.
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

public class ZhiLuGu5YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
			if (entity.isShiftKeyDown()) {
				// Only the item type is compared, so any stack of the same item in the main hand
				// qualifies, not just this exact stack.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
					if (entity instanceof ServerPlayer _ent) {
						// The menu is anchored one block above the given position; that position
						// is written into the buffer the menu is built from and is also passed to
						// openMenu.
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
				{
					// Closing first dismisses a menu left open by an earlier sneak use before the
					// item is fed or activated.
					if (entity instanceof Player _player)
						_player.closeContainer();
				}
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_ZHU_GU.get()) {
					// Feeding from the offhand repairs the item
					(itemstack).setDamageValue(((itemstack).getDamageValue() - 2));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
					// The server plays the sound to nearby players, while the client plays it only
					// locally.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				} else if (!((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_ZHU_GU.get())) {
					// Activation is allowed only while damage is at most 100; above that, feeding
					// must bring the damage down first.
					if (itemstack.getDamageValue() <= 100) {
						// Activation cost scales down with stage and rank
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 76800000 / (Math
								.pow(2,
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
							{
								// The amount subtracted is the same cost as checked above:
								// 76800000 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96). For
								// jieduan 1 and zhuanshu 1: 2^5 = 32, 32*1*3/96 = 1, cost
								// 76800000. For jieduan 1 and zhuanshu 3: 2^13 = 8192, 8192*3*3/96
								// = 768, cost 100000. With zhuanshu 0 the divisor is 0 and the
								// cost is infinite, so the check fails for any finite zhenyuan.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
										- 76800000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
												* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
								_vars.markSyncDirty();
							}
							// A missing key reads as 0, which still passes and adds nothing. For a
							// stored 5, niantou grows by 5 and the key is reset to 0, so the same
							// amount is not added twice.
							if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
									.getDouble("\u667a\u9885\u86ca\u5ff5\u5934\u6570\u91cf") >= 0) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou
											+ itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u667a\u9885\u86ca\u5ff5\u5934\u6570\u91cf");
									_vars.markSyncDirty();
								}
								{
									final String _tagName = "\u667a\u9885\u86ca\u5ff5\u5934\u6570\u91cf";
									final double _tagValue = 0;
									CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
								}
							}
							GuChongCDProcedure.execute(entity, itemstack, 10);
							// Each activation adds 2 damage on the server, matching the 2 removed
							// by one feed.
							if (world instanceof ServerLevel _level) {
								itemstack.hurtAndBreak(2, _level, null, _stkprov -> {
								});
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
							// Only at zhuanshu exactly 3 does activation also add 0.3 to
							// liupai_zhidao.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 0.3;
									_vars.markSyncDirty();
								}
							}
						}
					}
				}
			}
		}
	}
}

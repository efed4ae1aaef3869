/*
 * Advances a refining process stored in the entity's player variables and settles its outcome.
 * While LianGu is set, each call renews a short effect and adds one to lg_ke. When GuFang is 18,
 * every 20 counted calls add one to LianGuJinDu. At 100 the process resets and a random roll
 * decides the outcome. Success places a JING_LI_GU and clears menu slots 10 to 17; failure hands
 * those slots back, clears them, deals damage and lowers hunpo, with getAmountInGUISlot supplying
 * the counts for the refund.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class JinLiGuWanChengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			{
				Entity _ent = entity;
				// The effect lasts 10 ticks at amplifier 0, with no ambient flag and no particles,
				// and is applied only on the server. Because each call renews it, it runs out
				// about 10 ticks after LianGu is cleared or the calls stop.
				if (_ent instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, (false), (false)));
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts up on every call while LianGu is set, even when GuFang is not 18,
				// so it may already be past 20 when GuFang becomes 18. The first check then gives
				// a single step of progress and resets it to 0.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 18) {
				// This is true once lg_ke reaches 20 under integer or floating division: 19 / 20
				// is below 1, while 20 / 20 is 1.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress rises by one per step, so it meets 100 exactly. The reset below clears
				// progress, GuFang and LianGu before the roll, so the process ends on either
				// outcome.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The chance is 0.9, plus 0.005 per liupai_liandao, plus 0.01 per
					// LianGuChengGongLv. For example, 4 and 2 give 0.94. liupai_liandao 20 alone
					// gives 1.0, which Math.random, always below 1, cannot fail. liupai_liandao is
					// raised only after a success, so it affects later attempts, not this one.
					if (Math.random() < 0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.JING_LI_GU.get()).copy();
							_setstack.setCount(1);
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (_menu.getSlots().get(9).getItem().isEmpty())
								_menu.getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
							_vars.markSyncDirty();
						}
						// On success the ingredients in slots 10 to 17 are cleared without being
						// returned.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(10).set(ItemStack.EMPTY);
							_menu.getSlots().get(11).set(ItemStack.EMPTY);
							_menu.getSlots().get(12).set(ItemStack.EMPTY);
							_menu.getSlots().get(13).set(ItemStack.EMPTY);
							_menu.getSlots().get(14).set(ItemStack.EMPTY);
							_menu.getSlots().get(15).set(ItemStack.EMPTY);
							_menu.getSlots().get(16).set(ItemStack.EMPTY);
							_menu.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					} else {
						{
							// Each slot is copied, and its count is set from getAmountInGUISlot
							// reading the same slot, so the copy matches the slot. The copies must
							// be made before slots 10 to 17 are cleared below, or the player would
							// receive empty stacks.
							ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(10).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(JinLiGuWanChengProcedure.getAmountInGUISlot(entity, 10));
							if (entity instanceof Player _player) {
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						}
						{
							ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(11).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(JinLiGuWanChengProcedure.getAmountInGUISlot(entity, 11));
							if (entity instanceof Player _player) {
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						}
						{
							ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(12).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(JinLiGuWanChengProcedure.getAmountInGUISlot(entity, 12));
							if (entity instanceof Player _player) {
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						}
						{
							ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(13).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(JinLiGuWanChengProcedure.getAmountInGUISlot(entity, 13));
							if (entity instanceof Player _player) {
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						}
						{
							ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(14).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(JinLiGuWanChengProcedure.getAmountInGUISlot(entity, 14));
							if (entity instanceof Player _player) {
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						}
						{
							ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(15).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(JinLiGuWanChengProcedure.getAmountInGUISlot(entity, 15));
							if (entity instanceof Player _player) {
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						}
						{
							ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(16).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(JinLiGuWanChengProcedure.getAmountInGUISlot(entity, 16));
							if (entity instanceof Player _player) {
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						}
						{
							ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(17).getItem()
									: ItemStack.EMPTY)
									.copy();
							_setstack.setCount(JinLiGuWanChengProcedure.getAmountInGUISlot(entity, 17));
							if (entity instanceof Player _player) {
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(10).set(ItemStack.EMPTY);
							_menu.getSlots().get(11).set(ItemStack.EMPTY);
							_menu.getSlots().get(12).set(ItemStack.EMPTY);
							_menu.getSlots().get(13).set(ItemStack.EMPTY);
							_menu.getSlots().get(14).set(ItemStack.EMPTY);
							_menu.getSlots().get(15).set(ItemStack.EMPTY);
							_menu.getSlots().get(16).set(ItemStack.EMPTY);
							_menu.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						// Damage and soul loss scale with zhuanshu. At zhuanshu 2 the entity takes
						// 10 generic damage, and hunpo is set to zuida_hunpo minus 20, replacing
						// its value rather than subtracting from it.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
				}
			}
		}
	}

	/**
	 * Returns the stack size in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 for a non-player, another menu type or a null stack.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			return stack != null ? stack.getCount() : 0;
		}
		return 0;
	}
}

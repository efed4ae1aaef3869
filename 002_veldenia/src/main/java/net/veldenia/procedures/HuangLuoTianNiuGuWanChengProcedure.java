/*
 * Advances a refining process kept in the entity's player variables and, when it completes, rolls
 * for success against the open menu's slots. Each call while LianGu is set refreshes a short
 * hidden effect and counts up lg_ke; with GuFang at 17, every 20 counts add one to LianGuJinDu. At
 * 100 the variables are reset first. A random roll then either places one HUANG_LUO_TIAN_NIU_GU
 * item and clears slots 10 to 17, or returns those slots' contents, damages the entity and lowers
 * hunpo. Slot work only happens when the entity is a Player whose open container is a
 * MenuAccessor.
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

public class HuangLuoTianNiuGuWanChengProcedure {
	/**
	 * Meant to be called repeatedly, and every counter advances by one per call, so refining goes
	 * only as fast as the calls come.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu gates everything; it is cleared at completion, so later calls do nothing until it
		// is set again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect lasts 10 with ambient and visibility both false and is applied only on
			// the server; each call reapplies it, so it stays only while calls keep coming.
			if (entity instanceof LivingEntity _livingEntity0 && !_livingEntity0.level().isClientSide())
				_livingEntity0.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts up on every active call whatever GuFang holds; only the GuFang 17
				// branch below resets it.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// GuFang selects the recipe, and this procedure only handles the value 17.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 17) {
				// every 20 ticks the refining progress advances by one
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The division reaches 1 once lg_ke reaches 20. Resetting at 20
						// means 100 progress steps take 2000 calls.
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This check runs in the same call as the increment, so completion fires on the
				// call where LianGuJinDu becomes exactly 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The reset comes before the roll, so both outcomes leave the process idle
						// and the same progress cannot complete twice.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Success chance starts at 0.9 and rises 0.005 per liupai_liandao and 0.01 per
					// LianGuChengGongLv. For example, 4 and 2 give 0.9 + 0.02 + 0.02 = 0.94, and
					// once the bonus reaches 0.1 (such as liupai_liandao 20 alone) the roll always
					// passes.
					if (Math.random() < (0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()).copy();
							// A single unit is produced per completion.
							_setstack.setCount(1);
							if (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).getItem().isEmpty())
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).set(_setstack);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// Pushes the slot change out so the client's view of the menu matches.
							_player.containerMenu.broadcastChanges();
						}
						// The message is sent only on the server, so a client-side call shows
						// nothing.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success adds 0.005 to every later success chance through the
							// formula above.
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 1;
							_vars.markSyncDirty();
						}
						// Slots 10 to 17 are emptied without handing their contents back, so on
						// success the ingredients are consumed.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					} else {
						// on failure the ingredients are handed back to the player
						if (entity instanceof Player _player) {
							// The stack is copied before the slots are cleared further down; if
							// the clearing ran first, every copy would be empty and the
							// ingredients lost. Without a matching menu, this yields an empty copy
							// with count 0.
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
							// getAmountInGUISlot reads the same slot again, so the count set here
							// equals the copied stack's own count.
							_setstack.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// Clearing only after every return keeps the items from being both handed
						// back and left in the menu.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						// Damage scales with zhuanshu: for example, zhuanshu 3 deals 15 as generic
						// damage.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
								(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 5));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is set relative to zuida_hunpo rather than reduced from its
							// current value: zuida_hunpo 100 and zhuanshu 3 give 70, whatever
							// hunpo was before.
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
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
	 * Returns the item count in the given menu slot, or 0 when the entity is not a Player or its
	 * open container is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack itemstack = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid).getItem();
			if (itemstack != null)
				return itemstack.getCount();
		}
		return 0;
	}
}

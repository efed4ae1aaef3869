/*
 * Validates a ten-slot arrangement in the player's MenuAccessor menu, one nested condition per
 * slot from 0 to 9. A complete match then gates on niantou above 80. On success it removes 80
 * niantou, sets sanzhao3 to 33 and reports one literal message. On failure it reports another
 * literal message. A partial match produces no output at all, and no item in the slots is
 * consumed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class FenShouJiXiuJue3Procedure {
	public static void execute(Entity entity) {
		// Without an entity there is no player or menu to inspect, so the method stops here.
		if (entity == null)
			return;
		// The ternary substitutes ItemStack.EMPTY when the menu cast fails; its item is air, so
		// this check needs a real MenuAccessor menu to pass.
		if ((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu30
				? _menu30.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.ERGENGGU.get()) {
			if ((entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31
					? _menu31.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.ERGENGGU.get()) {
				// Air comparison here and at slots 5, 7 and 9 requires those slots to be empty,
				// because an empty stack reports the air item.
				if ((entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu32
						? _menu32.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
					if ((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33
							? _menu33.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.NINGSHIGU.get()) {
						// Slots 4 and 8 want CUN_GUANG_YIN_2, slots 3 and 6 NINGSHIGU, and slots 0
						// and 1 ERGENGGU; any other content ends the chain.
						if ((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu34
								? _menu34.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get()) {
							if ((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu35
									? _menu35.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
								if ((entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu36
										? _menu36.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.NINGSHIGU.get()) {
									if ((entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu37
											? _menu37.getSlots().get(7).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
										if ((entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38
												? _menu38.getSlots().get(8).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get()) {
											if ((entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu39
													? _menu39.getSlots().get(9).getItem()
													: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
												// The comparison is strict. For example, niantou 150
												// drops to 70, while 80 or less takes the else
												// branch with no change.
												if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 80) {
													{
														// The new value equals the old value minus 80, which
														// stays positive given the guard.
														double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80;
														entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = _setval;
														entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
													}
													{
														double _setval = 33;
														// sanzhao3 is set to 33 regardless of its previous
														// value, and markSyncDirty is called after each
														// write.
														entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 = _setval;
														entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
													}
													// The player check plus the isClientSide test limit
													// the chat message to the server; the data change
													// happens on either side.
													if (entity instanceof Player _player && !_player.level().isClientSide())
														_player.displayClientMessage(Component.literal("\u7ED1\u5B9A\u5B8C\u6BD5 \u6740\u62DB\u69FD\u4F4D3:\u711A\u5BFF\u75BE\u4FEE\u51B3"), false);
												} else {
													if (entity instanceof Player _player && !_player.level().isClientSide())
														_player.displayClientMessage(Component.literal("\u5FF5\u5934\u4E0D\u8DB3"), false);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}

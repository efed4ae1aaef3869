/*
 * Turns a filled crafting grid in the player's open mod menu into a result: when the player's
 * LianGu flag is off, slot 8 holds a SIZHUANSHEXINGGUGUFANG item, slots 0 to 2 each hold exactly
 * one SANZHUANSHEXINGGU and slots 3 to 7 are empty, the ingredients are consumed. Before consuming
 * them, each of slots 0 to 7 whose stack carries the ben_ming_gu or lian_gu_shi_bao_liu
 * enchantment is copied into the matching output slot 10 to 17. The procedure then resets two
 * scoreboard objectives and three per-player variables and applies the LGKE effect. The
 * getAmountInGUISlot helper supplies the stack counts that the grid checks depend on.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder for the procedure; all state it reads or writes lives in the player's open
 * container menu, the PLAYER_VARIABLES attachment and the level scoreboard.
 */
public class SizhuanshexinzhizuoProcedure {
	/**
	 * Runs the whole check-then-consume sequence in one call; world is used only to reach the
	 * enchantment registry, and every slot access goes through the entity's current containerMenu,
	 * so nothing happens unless that menu implements MenuAccessor.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no data attachment or menu to inspect, so the procedure ends before
		// any lookup.
		if (entity == null)
			return;
		// Proceeds only when LianGu is false; once it is true the whole procedure does nothing,
		// whatever the grid holds.
		if (!(((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == true)) {
			// Each condition reads the stack through a pattern-matching ternary that falls back to
			// ItemStack.EMPTY, so a non-player entity or a foreign menu type simply fails the item
			// comparison instead of throwing.
			if ((((entity instanceof Player _plrCldCheck31 && _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck31
					? _menuCldCheck31.getSlots().get(8).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SIZHUANSHEXINGGUGUFANG.get())) {
				// Slots 0, 1 and 2 must each hold a SANZHUANSHEXINGGU with a count of exactly one;
				// for example a stack of two in slot 0 fails here, and so does an empty slot,
				// because getAmountInGUISlot returns 0 for it.
				if ((((entity instanceof Player _plrCldCheck33 && _plrCldCheck33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck33
						? _menuCldCheck33.getSlots().get(0).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SANZHUANSHEXINGGU.get()) && (getAmountInGUISlot(entity, 0) == 1)) {
					// Same rule as slot 0, applied to slot 1.
					if ((((entity instanceof Player _plrCldCheck35 && _plrCldCheck35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck35
							? _menuCldCheck35.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SANZHUANSHEXINGGU.get()) && (getAmountInGUISlot(entity, 1) == 1)) {
						// Same rule as slot 0, applied to slot 2; after this the three required
						// ingredients are confirmed.
						if ((((entity instanceof Player _plrCldCheck37 && _plrCldCheck37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck37
								? _menuCldCheck37.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SANZHUANSHEXINGGU.get()) && (getAmountInGUISlot(entity, 2) == 1)) {
							// An empty ItemStack reports the air item, so comparing with
							// Blocks.AIR.asItem() together with a count of 0 requires slot 3 to be
							// empty.
							if ((((entity instanceof Player _plrCldCheck39 && _plrCldCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck39
									? _menuCldCheck39.getSlots().get(3).getItem()
									: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0)) {
								// Slot 4 must likewise be empty.
								if ((((entity instanceof Player _plrCldCheck41 && _plrCldCheck41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck41
										? _menuCldCheck41.getSlots().get(4).getItem()
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0)) {
									// Slot 5 must likewise be empty.
									if ((((entity instanceof Player _plrCldCheck43 && _plrCldCheck43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck43
											? _menuCldCheck43.getSlots().get(5).getItem()
											: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0)) {
										// Slot 6 must likewise be empty.
										if ((((entity instanceof Player _plrCldCheck45 && _plrCldCheck45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck45
												? _menuCldCheck45.getSlots().get(6).getItem()
												: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0)) {
											// Slot 7 must be empty; this is the last gate, and
											// everything below runs only when all nine slot
											// conditions and the LianGu check passed.
											if ((((entity instanceof Player _plrCldCheck47 && _plrCldCheck47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck47
													? _menuCldCheck47.getSlots().get(7).getItem()
													: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0)) {
												// Tests whether the slot 0 stack has a non-zero
												// level of either enchantment; the level is turned
												// into 1 or 0 and compared with 1, so either
												// enchantment alone is enough. lookupOrThrow and
												// getOrThrow throw if the enchantment registry or
												// either key is absent, and they are looked up again
												// on every test.
												if ((((entity instanceof Player _plrCldCheck49 && _plrCldCheck49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck49
														? _menuCldCheck49.getSlots().get(0).getItem()
														: ItemStack.EMPTY))
														.getEnchantmentLevel(
																((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow((ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck51 && _plrCldCheck51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck51
																? _menuCldCheck51.getSlots().get(0).getItem()
																: ItemStack.EMPTY))
																.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
																		(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
																		? 1
																		: 0) == 1) {
													// Moves the kept slot 0 ingredient into output slot
													// 10; this must happen before slots 0 to 7 are
													// cleared further down, or the enchanted item would
													// already be gone.
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														// The anonymous helper re-reads slot 0 (or EMPTY),
														// and copy() gives slot 10 its own ItemStack
														// instance instead of sharing the object that slot 0
														// still holds.
														ItemStack _setstack = (new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
																	return _menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(0)).copy();
														// The count is taken from slot 0 itself, which the
														// earlier check fixed at 1, so the output always
														// carries a single item here.
														_setstack.setCount(getAmountInGUISlot(entity, 0));
														// Whatever already occupied slot 10 is copied into
														// the player's inventory before being overwritten;
														// for example three dirt in slot 10 go back to the
														// inventory (vanilla drops what does not fit), then
														// the enchanted ingredient replaces them.
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
														// Overwrites output slot 10 with the prepared copy.
														_menu.getSlots().get(10).set(_setstack);
														// Pushes the changed slots to the client so the open
														// screen shows the move.
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same enchantment test and transfer for slot 1,
												// writing into output slot 11.
												if ((((entity instanceof Player _plrCldCheck56 && _plrCldCheck56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck56
														? _menuCldCheck56.getSlots().get(1).getItem()
														: ItemStack.EMPTY))
														.getEnchantmentLevel(
																((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow((ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck58 && _plrCldCheck58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck58
																? _menuCldCheck58.getSlots().get(1).getItem()
																: ItemStack.EMPTY))
																.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
																		(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
																		? 1
																		: 0) == 1) {
													// Mirrors the slot 0 transfer: copy slot 1 with its
													// count, return slot 11's old contents to the
													// inventory, then place the copy.
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
																	return _menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(1)).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 1));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
														_menu.getSlots().get(11).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same enchantment test and transfer for slot 2,
												// writing into output slot 12.
												if ((((entity instanceof Player _plrCldCheck63 && _plrCldCheck63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck63
														? _menuCldCheck63.getSlots().get(2).getItem()
														: ItemStack.EMPTY))
														.getEnchantmentLevel(
																((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow((ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck65 && _plrCldCheck65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck65
																? _menuCldCheck65.getSlots().get(2).getItem()
																: ItemStack.EMPTY))
																.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
																		(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
																		? 1
																		: 0) == 1) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
																	return _menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(2)).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 2));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
														_menu.getSlots().get(12).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same pattern for slot 3 into output slot 13, again
												// keyed on either enchantment.
												if ((((entity instanceof Player _plrCldCheck70 && _plrCldCheck70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck70
														? _menuCldCheck70.getSlots().get(3).getItem()
														: ItemStack.EMPTY))
														.getEnchantmentLevel(
																((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow((ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck72 && _plrCldCheck72.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck72
																? _menuCldCheck72.getSlots().get(3).getItem()
																: ItemStack.EMPTY))
																.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
																		(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
																		? 1
																		: 0) == 1) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
																	return _menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(3)).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 3));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
														_menu.getSlots().get(13).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same pattern for slot 4 into output slot 14.
												if ((((entity instanceof Player _plrCldCheck77 && _plrCldCheck77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck77
														? _menuCldCheck77.getSlots().get(4).getItem()
														: ItemStack.EMPTY))
														.getEnchantmentLevel(
																((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow((ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck79 && _plrCldCheck79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck79
																? _menuCldCheck79.getSlots().get(4).getItem()
																: ItemStack.EMPTY))
																.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
																		(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
																		? 1
																		: 0) == 1) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
																	return _menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(4)).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 4));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
														_menu.getSlots().get(14).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same pattern for slot 5 into output slot 15.
												if ((((entity instanceof Player _plrCldCheck84 && _plrCldCheck84.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck84
														? _menuCldCheck84.getSlots().get(5).getItem()
														: ItemStack.EMPTY))
														.getEnchantmentLevel(
																((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow((ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck86 && _plrCldCheck86.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck86
																? _menuCldCheck86.getSlots().get(5).getItem()
																: ItemStack.EMPTY))
																.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
																		(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
																		? 1
																		: 0) == 1) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
																	return _menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(5)).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 5));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
														_menu.getSlots().get(15).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same pattern for slot 6 into output slot 16.
												if ((((entity instanceof Player _plrCldCheck91 && _plrCldCheck91.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck91
														? _menuCldCheck91.getSlots().get(6).getItem()
														: ItemStack.EMPTY))
														.getEnchantmentLevel(
																((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow((ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck93 && _plrCldCheck93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck93
																? _menuCldCheck93.getSlots().get(6).getItem()
																: ItemStack.EMPTY))
																.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
																		(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
																		? 1
																		: 0) == 1) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
																	return _menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(6)).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 6));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
														_menu.getSlots().get(16).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same pattern for slot 7 into output slot 17; the
												// offset between input slot and output slot is
												// always 10.
												if ((((entity instanceof Player _plrCldCheck98 && _plrCldCheck98.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck98
														? _menuCldCheck98.getSlots().get(7).getItem()
														: ItemStack.EMPTY))
														.getEnchantmentLevel(
																((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow((ResourceKey.create(Registries.ENCHANTMENT,
																		ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
														|| (((entity instanceof Player _plrCldCheck100 && _plrCldCheck100.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck100
																? _menuCldCheck100.getSlots().get(7).getItem()
																: ItemStack.EMPTY))
																.getEnchantmentLevel(((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(
																		(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
																		? 1
																		: 0) == 1) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
														ItemStack _setstack = (new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
																	return _menuAccessor.getSlots().get(sltid).getItem();
																}
																return ItemStack.EMPTY;
															}
														}.getItemStack(7)).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 7));
														_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
														_menu.getSlots().get(17).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Consumes the grid by emptying slots 0 to 7 one at
												// a time, each followed by a broadcast; slot 8 is
												// not cleared by this procedure, and the output
												// slots 10 to 17 keep what was just placed.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(0).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(1).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(2).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(3).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(4).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(5).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(6).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													_menu.getSlots().get(7).set(ItemStack.EMPTY);
													_player.containerMenu.broadcastChanges();
												}
												{
													// Resets the player's score in the first named
													// objective to 0, creating the objective first if
													// the scoreboard lacks it.
													Entity _ent = entity;
													Scoreboard _sbSc = _ent.level().getScoreboard();
													Objective _sbObjScore = _sbSc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
													// A missing objective is created as a DUMMY
													// criterion with the same text as its display name,
													// INTEGER rendering, display auto-update on and no
													// number format.
													if (_sbObjScore == null)
														_sbObjScore = _sbSc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
																ObjectiveCriteria.RenderType.INTEGER, true, null);
													// The score holder is built from the scoreboard name
													// alone, so the reset applies to the entry under
													// that name rather than to a live entity reference.
													_sbSc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sbObjScore).set(0);
												}
												{
													// Same reset for the second named objective, with
													// the same create-if-missing step.
													Entity _ent = entity;
													Scoreboard _sbSc = _ent.level().getScoreboard();
													Objective _sbObjScore = _sbSc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
													if (_sbObjScore == null)
														_sbObjScore = _sbSc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
																ObjectiveCriteria.RenderType.INTEGER, true, null);
													_sbSc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sbObjScore).set(0);
												}
												{
													// Progress values kept on the player are reset after
													// the craft; LianGuJinDu and lg_ke go back to 0.
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.LianGuJinDu = 0;
													_vars.lg_ke = 0;
													// GuFang is set to the fixed value 187 on every
													// successful craft.
													_vars.GuFang = 187;
													// Flags the attachment so the changed values are
													// synced; without it the client copy would keep the
													// old numbers.
													_vars.markSyncDirty();
												}
												// The effect is added only on the server side and
												// only to living entities; it lasts 2 ticks at
												// amplifier 1, with the ambient and visible flags
												// both false.
												if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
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

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu, or
	 * 0 when the entity is not a player or the menu is of another type; an empty slot also yields
	 * 0, which is what the emptiness checks rely on.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Starts as null so that the cases where no menu slot is read can be told apart from a
		// stack that was read.
		ItemStack _stk = null;
		// The slot is read only when both pattern matches succeed; no range check is done on sltid
		// here.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcAcc) {
			_stk = _mcAcc.getSlots().get(sltid).getItem();
		}
		// A stack was read, so its count is returned; for the required ingredients this must be
		// exactly 1.
		if (_stk != null)
			return _stk.getCount();
		// No player or no matching menu, so the count is reported as zero.
		return 0;
	}
}

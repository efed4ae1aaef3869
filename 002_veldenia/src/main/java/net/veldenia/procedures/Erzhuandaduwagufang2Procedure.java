/*
 * Runs one fixed refining recipe in an open mod menu. When the player's LianGu flag is off, slot 8
 * must hold DAGUWAGUFANG and slots 0 to 7 must hold exactly one DADUWA, one YUAN_LAO_GU_1, fifty
 * GUCAIYUANSHI and nothing else; only then are the inputs consumed. Before the inputs are cleared,
 * any input carrying the ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied into the output
 * slot ten positions higher. The code then zeroes the player's score on a dummy objective, resets
 * LianGuJinDu and lg_ke, sets GuFang to 461 and applies a two-tick LGKE effect on the server.
 * Every slot read goes through the player's containerMenu cast to VeldeniaModMenus.MenuAccessor,
 * and getAmountInGUISlot supplies the counts.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder whose static execute method is the entry point; no data is kept between calls.
 */
public class Erzhuandaduwagufang2Procedure {
	/**
	 * The world is used only for registry access to look up the two enchantments. All other state
	 * is read from and written to the entity, its open menu, its scoreboard and its
	 * PLAYER_VARIABLES attachment. For any entity that is not a Player with a MenuAccessor menu
	 * open, slot reads give ItemStack.EMPTY and counts give 0, so the slot-2 test for 50 cannot
	 * match and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the getData call below, which needs a real entity.
		if (entity == null)
			return;
		// The whole recipe is skipped while LianGu is set in the player's attachment; this method
		// only reads the flag and never changes it.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Counts are matched exactly, not as minimums: 51 GUCAIYUANSHI in slot 2, or 2 DADUWA
			// in slot 0, fails the test and nothing is consumed. Slots 3 to 7 must be empty, which
			// an empty stack satisfies because its item is air and its count is 0. Slot 8 is
			// checked only for its item, with no count condition, and is never cleared. The &&
			// chain stops at the first failing test.
			if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DAGUWAGUFANG.get())
					&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DADUWA.get()
							&& (getAmountInGUISlot(entity, 0)) == 1
							&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YUAN_LAO_GU_1.get()
									&& (getAmountInGUISlot(entity, 1)) == 1
									&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY))
											.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
											&& (getAmountInGUISlot(entity, 2)) == 50
											&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR
													.asItem()
													&& (getAmountInGUISlot(entity, 3)) == 0
													&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
															.getItem() == Blocks.AIR.asItem()
															&& (getAmountInGUISlot(entity, 4)) == 0
															&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
																	.getItem() == Blocks.AIR.asItem()
																	&& (getAmountInGUISlot(entity, 5)) == 0
																	&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
																			.getItem() == Blocks.AIR.asItem()
																			&& (getAmountInGUISlot(entity, 6)) == 0
																			&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
																					.getItem() == Blocks.AIR.asItem()
																					&& (getAmountInGUISlot(entity, 7)) == 0))))))))) {
				// Ingredients marked as ben ming gu or kept on refining failure are copied to the matching output slot
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d ? 1 : 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d ? 1 : 0) == 1) {
					// Each enchantment is tested for a nonzero level, so any level qualifies.
					// getOrThrow throws if either key is absent from the enchantment registry.
					if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The copy is taken from the live input stack before slot 0 is cleared
						// further down, so the output gets its own stack with the same
						// enchantments and data.
						ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.copy();
						// Sets the copy's count to slot 0's current count, which the outer check
						// fixed at 1, so one item lands in the output.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sat in output slot 10 is returned to the player's
						// inventory first; set would otherwise overwrite that stack and lose it.
						_plr2.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						_menu.getSlots().get(10).set(_setstack);
						// Pushes the changed slots to the client so the menu shows the new output
						// at once.
						_plr2.containerMenu.broadcastChanges();
					}
				}
				// Slot 1 follows the same steps with output slot 11, and its count is 1 by the
				// outer check.
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d ? 1 : 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d ? 1 : 0) == 1) {
					if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// The old content of slot 11 goes back to the inventory before set
						// replaces it, as for slot 10.
						_plr2.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
						_plr2.containerMenu.broadcastChanges();
					}
				}
				// For slot 2 the count copied is the full 50 that the outer check required, so an
				// enchanted GUCAIYUANSHI stack reappears whole in slot 12.
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d ? 1 : 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d ? 1 : 0) == 1) {
					if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						// Any stack in slot 12 is returned to the inventory before the 50-item
						// copy replaces it.
						_plr2.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
						_plr2.containerMenu.broadcastChanges();
					}
				}
				// Slots 3 to 7 repeat the pattern with outputs 13 to 17, each taking the source
				// slot's own count.
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d ? 1 : 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d ? 1 : 0) == 1) {
					if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_plr2.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
						_plr2.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d ? 1 : 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d ? 1 : 0) == 1) {
					if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_plr2.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
						_plr2.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d ? 1 : 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d ? 1 : 0) == 1) {
					if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_plr2.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
						_plr2.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d ? 1 : 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d ? 1 : 0) == 1) {
					if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_plr2.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
						_plr2.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0d ? 1 : 0) == 1
						|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0d ? 1 : 0) == 1) {
					if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_plr2.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
						_plr2.containerMenu.broadcastChanges();
					}
				}
				// Only slots 0 to 7 are emptied. The recipe in slot 8 keeps its
				// contents, and the output slots 10 to 17 are not touched.
				if (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Each slot is given a new empty stack rather than shrunk, so the inputs are
					// removed whatever their count. This runs after all eight copy checks, which
					// is why those copies read the original inputs.
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast sends all eight cleared slots to the client.
					_plr3.containerMenu.broadcastChanges();
				}
				{
					Entity _ent = entity;
					// The scoreboard comes from the entity's own level.
					Scoreboard _sc = _ent.level().getScoreboard();
					// getObjective returns null when no objective has this name, so the first
					// successful run creates it with DUMMY criteria, which the game never updates
					// on its own, shown as an integer.
					Objective _so = _sc.getObjective("中途加材料");
					if (_so == null)
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The entry is keyed by the entity's scoreboard name, created if absent and
					// reset to 0 on every successful refine.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Each variable is changed through its own getData call and then marked dirty,
					// so the new value is queued for syncing to the client.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu is reset to 0.0 whatever it held before.
					_vars.LianGuJinDu = 0.0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is likewise reset to 0.0.
					_vars.lg_ke = 0.0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is overwritten with the fixed value 461.0, whatever it held before.
					_vars.GuFang = 461.0;
					_vars.markSyncDirty();
				}
				// The effect is added only on the server side. It lasts 2 ticks at amplifier 1,
				// with both the ambient flag and the visibility flag false.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a Player or the open menu is another type, and an empty
	 * stack also reads as 0. sltid must be a valid index into the slot list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// A null stack is treated like an empty slot and falls through to the 0 result.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

/*
 * Checks a player's open mod menu for a fixed set of inputs and, if they match, consumes them and
 * resets the player's progress values. `execute` runs only while the player's `LianGu` flag is
 * false and the menu holds `SIZHUANQYUQUANGUGUFNAG` in slot 8, exactly one `YU_QUAN_GU_3` in each
 * of slots 0 and 1, exactly 64 `GUCAIYUANSHI` in slot 2, and nothing in slots 3–7. Before slots
 * 0–7 are cleared, each of those inputs that carries a nonzero level of the `veldenia:ben_ming_gu`
 * or `veldenia:lian_gu_shi_bao_liu` enchantment is copied into slot n+10, and whatever was there
 * goes back to the player's inventory. It then zeroes two scoreboard objectives and the
 * `LianGuJinDu` and `lg_ke` values, sets `GuFang` to 320 and applies the `LGKE` effect.
 * `getAmountInGUISlot` supplies every slot count, and the code relies on the menu exposing slots 0
 * through 17.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state; every call works only on the entity passed in and its currently open container
 * menu.
 */
public class Sizhuanyuquangu1Procedure {
	/**
	 * Reads and rewrites the caller's menu slots and player data in one pass, so the menu must be
	 * a `MenuAccessor` whose slot list reaches index 17 for the transfer branches to work.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no data or menu to inspect, so the call does nothing.
		if (entity == null)
			return;
		// Each slot read falls back to `ItemStack.EMPTY` when the entity is not a player or the
		// open menu is not a `MenuAccessor`. An empty stack reports the air item, which can never
		// equal the slot 8 item, so the whole gate fails in that case. For slots 3–7,
		// `Blocks.AIR.asItem()` is the item an empty stack reports, and the extra count check of 0
		// pins them as truly empty. Counts are exact: 63 or 65 `GUCAIYUANSHI` in slot 2 fail the
		// gate just as 2 `YU_QUAN_GU_3` in slot 0 do. The count in slot 8 is never checked, and
		// slot 8 is never cleared below.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& (((entity instanceof Player _plrCldCheck3
						&& _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck3.containerMenu)
								.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SIZHUANQYUQUANGUGUFNAG.get()
						&& (((entity instanceof Player _plrCldCheck6
								&& _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck6.containerMenu)
										.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_QUAN_GU_3
												.get()
								&& getAmountInGUISlot(entity, 0) == 1)
						&& (((entity instanceof Player _plrCldCheck9
								&& _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck9.containerMenu)
										.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_QUAN_GU_3
												.get()
								&& getAmountInGUISlot(entity, 1) == 1)
						&& (((entity instanceof Player _plrCldCheck12
								&& _plrCldCheck12.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck12.containerMenu)
										.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
												.get()
								&& getAmountInGUISlot(entity, 2) == 64)
						&& (((entity instanceof Player _plrCldCheck15
								&& _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck15.containerMenu)
										.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0)
						&& (((entity instanceof Player _plrCldCheck18
								&& _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck18.containerMenu)
										.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0)
						&& (((entity instanceof Player _plrCldCheck21
								&& _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck21.containerMenu)
										.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0)
						&& (((entity instanceof Player _plrCldCheck24
								&& _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck24.containerMenu)
										.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0)
						&& (((entity instanceof Player _plrCldCheck27
								&& _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor) ? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck27.containerMenu)
										.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0))) {
			// Mapping `level != 0` to 1 and then comparing with 1 means any nonzero level of
			// either enchantment passes, e.g. level 3 gives 1 and so counts. `lookupOrThrow` and
			// `getOrThrow` throw if the enchantment registry or either key is absent, and this
			// happens whenever the gate above passes.
			if ((((entity instanceof Player _plrCldCheck31
					&& _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck31.containerMenu).getSlots().get(0).getItem()
							: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
													: 0)
					== 1
					|| (((entity instanceof Player _plrCldCheck62
							&& _plrCldCheck62.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck62.containerMenu).getSlots()
											.get(0).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
															? 1
															: 0)
							== 1) {
				// Repeats the player and menu test because the pattern variables `_player` and
				// `_menu` are needed for the writes, and the enchantment test above may have run
				// on an `EMPTY` fallback.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// A copy is taken so slot 10 does not share the same stack object as slot 0,
					// which is emptied further down.
					ItemStack _copyitem = (((entity instanceof Player _plrCldCheck92
							&& _plrCldCheck92.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck92.containerMenu).getSlots().get(0).getItem()
									: ItemStack.EMPTY)).copy();
					// The count is re-read from the slot rather than carried from the gate; for
					// slot 0 the gate already forced it to 1, so the copy holds one item.
					_copyitem.setCount(getAmountInGUISlot(entity, 0));
					// The previous content of slot 10 is returned to the player's inventory before
					// being overwritten, so an item already sitting there is not silently deleted.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					_menu.getSlots().get(10).set(_copyitem);
					// Pushes the changed slot contents out so the other side of the menu sees the
					// transfer at once.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for slot 1, whose marked input is moved to slot 11.
			if ((((entity instanceof Player _plrCldCheck110
					&& _plrCldCheck110.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck110.containerMenu).getSlots().get(1).getItem()
							: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
													: 0)
					== 1
					|| (((entity instanceof Player _plrCldCheck141
							&& _plrCldCheck141.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck141.containerMenu).getSlots()
											.get(1).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
															? 1
															: 0)
							== 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _copyitem = (((entity instanceof Player _plrCldCheck173
							&& _plrCldCheck173.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck173.containerMenu).getSlots().get(1).getItem()
									: ItemStack.EMPTY)).copy();
					// As with slot 0, the gate fixed slot 1 at exactly one item, so this copy also
					// has count 1.
					_copyitem.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_copyitem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for slot 2, whose marked input is moved to slot 12.
			if ((((entity instanceof Player _plrCldCheck191
					&& _plrCldCheck191.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck191.containerMenu).getSlots().get(2).getItem()
							: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
													: 0)
					== 1
					|| (((entity instanceof Player _plrCldCheck222
							&& _plrCldCheck222.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck222.containerMenu).getSlots()
											.get(2).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
															? 1
															: 0)
							== 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _copyitem = (((entity instanceof Player _plrCldCheck254
							&& _plrCldCheck254.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck254.containerMenu).getSlots().get(2).getItem()
									: ItemStack.EMPTY)).copy();
					// Slot 2 was required to hold 64, so a marked stack is carried over as a full
					// stack of 64 rather than a single item.
					_copyitem.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_copyitem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for slot 3 feeding slot 13; the gate required slot 3 to be empty.
			if ((((entity instanceof Player _plrCldCheck272
					&& _plrCldCheck272.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck272.containerMenu).getSlots().get(3).getItem()
							: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
													: 0)
					== 1
					|| (((entity instanceof Player _plrCldCheck303
							&& _plrCldCheck303.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck303.containerMenu).getSlots()
											.get(3).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
															? 1
															: 0)
							== 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _copyitem = (((entity instanceof Player _plrCldCheck335
							&& _plrCldCheck335.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck335.containerMenu).getSlots().get(3).getItem()
									: ItemStack.EMPTY)).copy();
					// The count comes from `getAmountInGUISlot`, which returns 0 for an empty
					// slot.
					_copyitem.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_copyitem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for slot 4 feeding slot 14; the gate required slot 4 to be empty.
			if ((((entity instanceof Player _plrCldCheck353
					&& _plrCldCheck353.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck353.containerMenu).getSlots().get(4).getItem()
							: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
													: 0)
					== 1
					|| (((entity instanceof Player _plrCldCheck384
							&& _plrCldCheck384.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck384.containerMenu).getSlots()
											.get(4).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
															? 1
															: 0)
							== 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _copyitem = (((entity instanceof Player _plrCldCheck416
							&& _plrCldCheck416.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck416.containerMenu).getSlots().get(4).getItem()
									: ItemStack.EMPTY)).copy();
					_copyitem.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_copyitem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for slot 5 feeding slot 15; the gate required slot 5 to be empty.
			if ((((entity instanceof Player _plrCldCheck434
					&& _plrCldCheck434.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck434.containerMenu).getSlots().get(5).getItem()
							: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
													: 0)
					== 1
					|| (((entity instanceof Player _plrCldCheck465
							&& _plrCldCheck465.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck465.containerMenu).getSlots()
											.get(5).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
															? 1
															: 0)
							== 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _copyitem = (((entity instanceof Player _plrCldCheck497
							&& _plrCldCheck497.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck497.containerMenu).getSlots().get(5).getItem()
									: ItemStack.EMPTY)).copy();
					_copyitem.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_copyitem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for slot 6 feeding slot 16; the gate required slot 6 to be empty.
			if ((((entity instanceof Player _plrCldCheck515
					&& _plrCldCheck515.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck515.containerMenu).getSlots().get(6).getItem()
							: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
													: 0)
					== 1
					|| (((entity instanceof Player _plrCldCheck546
							&& _plrCldCheck546.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck546.containerMenu).getSlots()
											.get(6).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
															? 1
															: 0)
							== 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _copyitem = (((entity instanceof Player _plrCldCheck578
							&& _plrCldCheck578.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck578.containerMenu).getSlots().get(6).getItem()
									: ItemStack.EMPTY)).copy();
					_copyitem.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_copyitem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for slot 7 feeding slot 17; the gate required slot 7 to be empty.
			if ((((entity instanceof Player _plrCldCheck596
					&& _plrCldCheck596.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck596.containerMenu).getSlots().get(7).getItem()
							: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
													: 0)
					== 1
					|| (((entity instanceof Player _plrCldCheck627
							&& _plrCldCheck627.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck627.containerMenu).getSlots()
											.get(7).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
															? 1
															: 0)
							== 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _copyitem = (((entity instanceof Player _plrCldCheck659
							&& _plrCldCheck659.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck659.containerMenu).getSlots().get(7).getItem()
									: ItemStack.EMPTY)).copy();
					_copyitem.setCount(getAmountInGUISlot(entity, 7));
					// The target is always the source index plus 10, e.g. slot 7 goes to slot 17,
					// so menus with fewer than 18 slots would fail at this lookup.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_copyitem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clearing has to come after all eight transfer blocks, since each block copies from
			// its source slot, and emptying first would copy nothing. Slot 8 is left untouched
			// here.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Copies `entity` into a local so the scoreboard block can use `_ent` for the
				// score holder.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Objectives are looked up by their exact name string and created on first use, so
				// the first successful run also registers the objective on the level's scoreboard.
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name rather than the entity
				// object, so the reset affects whatever score is stored under that name.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Second objective, looked up, created if missing and reset to 0 in the same way
				// as the first.
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				double _setval = 0;
				// Each player-data write re-fetches the attachment and then marks it dirty.
				// Without `markSyncDirty` the new value would stay where it was set and not be
				// synced.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 0;
				// `lg_ke` is reset to 0 alongside the progress value above.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 320;
				// Unlike the other two fields, `GuFang` is set to a fixed 320 rather than cleared.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// The effect is added only on the logical server. It uses a duration of 2 ticks and
			// amplifier 1, is not ambient, and shows no particles.
			if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
				_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in slot `sltid` of the player's open `MenuAccessor` menu, or 0 when
	 * the entity is not a player or the menu is another type. With that fallback, a non-player
	 * satisfies the `== 0` checks but fails the `== 1` and `== 64` checks.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plrCldCheck797 && _plrCldCheck797.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack _itemstack = ((VeldeniaModMenus.MenuAccessor) _plrCldCheck797.containerMenu).getSlots().get(sltid).getItem();
			// An empty slot yields an empty stack whose count is 0, so both empty and missing
			// stacks report 0.
			if (_itemstack != null)
				return _itemstack.getCount();
		}
		// Reached for non-players, other menu types or a null stack; an index outside the slot
		// list throws before reaching this line.
		return 0;
	}
}

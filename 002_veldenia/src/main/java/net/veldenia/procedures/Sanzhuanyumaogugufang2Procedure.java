/*
 * Consumes a fixed layout of items in a mod container menu and resets the player's related state.
 * execute first requires that the player's LianGu flag is off, that menu slot 8 holds the
 * SANZHUANYUMAOGUGUFANG item, that slots 0 and 1 each hold exactly one ERZHUANYUMAOGU and slot 2
 * exactly one YIZHUANYUMAOGU, and that slots 3 to 7 are empty. When all of that holds, each input
 * slot whose stack carries either of two named enchantments is copied into the output slot ten
 * places higher, and then slots 0 to 7 are cleared. Finally one scoreboard score and three player
 * variables are reset, and a short effect is applied. getAmountInGUISlot supplies every stack
 * count that the checks and copies use.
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
 * Has only static members, so callers run execute directly and no instance is ever created.
 */
public class Sanzhuanyumaogugufang2Procedure {
	/**
	 * world is used only for its registry access when looking up the two enchantments. Every slot
	 * and variable change goes through entity and the menu it has open. Nothing changes unless the
	 * whole guard below passes, so a partial or wrong layout leaves the menu, scores and variables
	 * exactly as they were.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns before any getData or menu access, either of which would throw on a null entity.
		if (entity == null)
			return;
		// Each slot read falls back to ItemStack.EMPTY when entity is not a Player or its open
		// menu is not a MenuAccessor. Such a caller therefore fails the slot 8 item test, and
		// nothing happens. The tests for slots 3 to 7 need both the air item and a count of 0.
		// Counts come from getAmountInGUISlot as int and are widened to double before being
		// compared with 1, so a stack of 2 ERZHUANYUMAOGU in slot 0 fails the guard even though
		// the item matches.
		if ((!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && (((entity instanceof Player _plrCldCheck27 && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor
				? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck27.containerMenu).getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYUMAOGUGUFANG.get())

				&& (((entity instanceof Player _plrCldCheck28 && _plrCldCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck28.containerMenu).getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANYUMAOGU.get()) && getAmountInGUISlot(entity, 0) == (double) 1)

				&& (((entity instanceof Player _plrCldCheck30 && _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck30.containerMenu).getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANYUMAOGU.get()) && getAmountInGUISlot(entity, 1) == (double) 1)

				&& (((entity instanceof Player _plrCldCheck32 && _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck32.containerMenu).getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANYUMAOGU.get()) && getAmountInGUISlot(entity, 2) == (double) 1)

				&& (((entity instanceof Player _plrCldCheck34 && _plrCldCheck34.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck34.containerMenu).getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 3) == 0)

				&& (((entity instanceof Player _plrCldCheck36 && _plrCldCheck36.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck36.containerMenu).getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0)

				&& (((entity instanceof Player _plrCldCheck38 && _plrCldCheck38.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck38.containerMenu).getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0)

				&& (((entity instanceof Player _plrCldCheck40 && _plrCldCheck40.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck40.containerMenu).getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0)

				&& (((entity instanceof Player _plrCldCheck42 && _plrCldCheck42.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck42.containerMenu).getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0))) {
			// Each of the eight blocks from here handles one input slot i, from 0 to 7, and pairs
			// it with output slot i + 10. The test passes when the stack has a nonzero level of
			// veldenia:ben_ming_gu or of veldenia:lian_gu_shi_bao_liu. The ternary maps the level
			// to 1 or 0, and that result is compared with 1. lookupOrThrow and getOrThrow throw if
			// the enchantment registry or either key is absent, so both enchantments must be
			// registered for this procedure to finish.
			if ((((entity instanceof Player _plrCldCheck44 && _plrCldCheck44.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck44.containerMenu).getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck45 && _plrCldCheck45.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck45.containerMenu).getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
									: 0) == 1) {
				// Checks the player and menu again so that the pattern-bound _player and _menu are
				// in scope for the transfer.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Places a copy rather than the same stack object, so slot 0 and slot 10 never
					// share one ItemStack instance while both are filled.
					var _copy = (entity instanceof Player _plrCldCheck46 && _plrCldCheck46.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck46.containerMenu).getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// Sets the copy's count from the slot's current count, which the guard fixed
					// at 1 for slot 0. For example, one enchanted ERZHUANYUMAOGU in slot 0 becomes
					// a one-item stack in slot 10.
					_copy.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 goes back to the player's inventory first,
					// because the set on the next line replaces it and would otherwise discard it.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					_menu.getSlots().get(10).set(_copy);
					// Sends the changed slots to the client viewing the menu. Each block
					// broadcasts after its own transfer, before the next slot is handled.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same transfer for slot 1 into slot 11. By the guard, slot 1 holds exactly one
			// ERZHUANYUMAOGU.
			if ((((entity instanceof Player _plrCldCheck47 && _plrCldCheck47.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck47.containerMenu).getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck48 && _plrCldCheck48.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck48.containerMenu).getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					var _copy = (entity instanceof Player _plrCldCheck49 && _plrCldCheck49.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck49.containerMenu).getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					_copy.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_copy);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2, which by the guard holds exactly one YIZHUANYUMAOGU, is copied into slot 12
			// when enchanted.
			if ((((entity instanceof Player _plrCldCheck50 && _plrCldCheck50.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck50.containerMenu).getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck51 && _plrCldCheck51.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck51.containerMenu).getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					var _copy = (entity instanceof Player _plrCldCheck52 && _plrCldCheck52.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck52.containerMenu).getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					_copy.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_copy);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 maps to output slot 13 by the same offset of ten.
			if ((((entity instanceof Player _plrCldCheck53 && _plrCldCheck53.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck53.containerMenu).getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck54 && _plrCldCheck54.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck54.containerMenu).getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					var _copy = (entity instanceof Player _plrCldCheck55 && _plrCldCheck55.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck55.containerMenu).getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					// The count is read again through getAmountInGUISlot, as in every block,
					// rather than taken from the copied stack.
					_copy.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_copy);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to output slot 14.
			if ((((entity instanceof Player _plrCldCheck56 && _plrCldCheck56.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck56.containerMenu).getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck57 && _plrCldCheck57.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck57.containerMenu).getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					var _copy = (entity instanceof Player _plrCldCheck58 && _plrCldCheck58.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck58.containerMenu).getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_copy.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_copy);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to output slot 15.
			if ((((entity instanceof Player _plrCldCheck59 && _plrCldCheck59.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck59.containerMenu).getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck60 && _plrCldCheck60.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck60.containerMenu).getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					var _copy = (entity instanceof Player _plrCldCheck61 && _plrCldCheck61.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck61.containerMenu).getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_copy.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_copy);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to output slot 16.
			if ((((entity instanceof Player _plrCldCheck62 && _plrCldCheck62.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck62.containerMenu).getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck63 && _plrCldCheck63.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck63.containerMenu).getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					var _copy = (entity instanceof Player _plrCldCheck64 && _plrCldCheck64.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck64.containerMenu).getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_copy.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_copy);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 is the last input handled and maps to output slot 17. Slots 8 and 9 are never
			// read for a transfer.
			if ((((entity instanceof Player _plrCldCheck65 && _plrCldCheck65.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck65.containerMenu).getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck66 && _plrCldCheck66.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck66.containerMenu).getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
									: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					var _copy = (entity instanceof Player _plrCldCheck67 && _plrCldCheck67.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrCldCheck67.containerMenu).getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_copy.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_copy);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clearing must come after all eight transfers, because each transfer reads its own
			// input slot. Done earlier, every copy would be taken from an empty stack. Only slots
			// 0 to 7 are emptied, so slot 8 and the outputs in slots 10 to 17 stay as they are.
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
				// The score is keyed by the entity's scoreboard name, so this block does not
				// depend on the entity being a Player.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null when no objective with this name exists yet.
				Objective _so = _sc.getObjective("中途加材料");
				// On the first run this creates the objective as a dummy integer objective, with
				// the same literal as its display name. Later runs reuse it.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// getOrCreatePlayerScore adds the entry if it is missing, so the holder ends at 0
				// whether or not it had a score before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each of the three variable writes fetches the attachment afresh, changes one
				// field and calls markSyncDirty so that PlayerVariables flags the change for
				// syncing. The blocks differ only in the field and the value written.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is zeroed alongside LianGuJinDu above.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang receives the fixed value 475, unlike the two fields above, which are set
				// to 0.
				_vars.GuFang = 475;
				_vars.markSyncDirty();
			}
			// The effect is added only where isClientSide is false, which is the logical server.
			// It lasts 2 ticks at amplifier 1, which is level 2, and both ambient and visible are
			// false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in the given menu slot. It returns 0 when the entity is not a
	 * Player, when its open menu is not a MenuAccessor, or when the slot's stack is null.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stk = _menu.getSlots().get(sltid).getItem();
			// An empty slot holds ItemStack.EMPTY, whose count is 0, so the empty-slot checks in
			// execute see 0 here.
			if (stk != null)
				return stk.getCount();
		}
		// Non-player entities and other menu types also end up here, which is why every count test
		// in execute fails for them.
		return 0;
	}
}

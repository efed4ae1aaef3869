/*
 * Runs one crafting step of a custom container menu. When the player's LianGu flag is false and
 * the input slots match a fixed layout, it copies certain inputs to output slots, empties the
 * inputs and resets the player's progress state. The guard reads slots 8 and 0–7 through the
 * MenuAccessor interface. Each input slot 0–7 whose stack carries either of two named enchantments
 * is then copied into its paired slot 10–17. After that, slots 0–7 are cleared, a scoreboard score
 * and several player-variable fields are reset, and a short effect is applied.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state of its own. Everything it changes lives on the entity (its player-variables
 * attachment and its open menu) or on the level's scoreboard.
 */
public class ErzhuansuiyiguzhizuoProcedure {
	/**
	 * Expects the player whose menu is open; world supplies the registry access used to resolve
	 * the enchantments. A non-player entity gets ItemStack.EMPTY for every slot read, and that
	 * stack's item is air. So the slot 8 test fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before getData is called on it.
		if (entity == null)
			return;
		// The recipe guard short-circuits left to right. LianGu must be false, slot 8 must hold
		// ERZHUANSUIYIGUGUFANG (its count is not checked), slots 0 and 1 must each hold exactly
		// one SUIYIGU, slot 2 exactly one book, and slots 3–7 must be empty. Emptiness is tested
		// two ways: item equal to air and count 0. For example, two SUIYIGU stacked in slot 0 give
		// a count of 2, and the whole step is skipped.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false
				&& (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModItems.ERZHUANSUIYIGUGUFANG.get())
						.getItem()
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModItems.SUIYIGU.get()).getItem()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModItems.SUIYIGU.get()).getItem()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == new ItemStack(Items.BOOK).getItem()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR.asItem()).getItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR.asItem()).getItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR.asItem()).getItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR.asItem()).getItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
						? _mi.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR.asItem()).getItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Slot 0's stack is kept if it has a nonzero level of either veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu. Each enchantment is resolved by key from the world's
			// registry. getOrThrow throws if the key is not registered, which stops the step here
			// before any slot is changed.
			if ((((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
					|| (((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
				// Binds the player and menu again for the write. If no MenuAccessor menu is open
				// at this point, the transfer is skipped silently.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// The copy keeps the output stack independent of the source stack in slot 0,
					// which is emptied further down.
					ItemStack _setstack = (entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The count is read from slot 0 again. By the guard it is 1, so the output
					// holds a single item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 already held goes back to the player's inventory first,
					// because the set below overwrites it. Without this, an earlier output left in
					// slot 10 would be lost.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// Slot 10 is the output paired with input 0. Every input i in the blocks below
					// maps to slot 10 + i the same way.
					_menu.getSlots().get(10).set(_setstack);
					// Pushes the changed slots out from the server-side menu so the client view
					// matches.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep test for slot 1, with slot 11 as its output. The two enchantment lookups
			// run again on each test, so a missing key fails at the first test that reaches them.
			if ((((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
					|| (((entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
				// Same hand-back-then-overwrite order as for slot 10: slot 11's old contents go to
				// the inventory before the copy of input 1 replaces them.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for slot 2, whose stack by the guard is the book. The book moves to slot
			// 12 only if the book itself carries one of the two enchantments; otherwise it is
			// simply cleared below.
			if ((((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
					|| (((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
				// Same transfer for input 2 into slot 12, with its count read again from slot 2.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 3 into slot 13. Slots 4 to 7 follow below with outputs 14 to
			// 17.
			if ((((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
					|| (((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 to slot 14, tested the same way.
			if ((((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
					|| (((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 to slot 15, tested the same way.
			if ((((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
					|| (((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 to slot 16, tested the same way.
			if ((((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
					|| (((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 to slot 17, the last of the eight transfers.
			if ((((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
					? _mi.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
					|| (((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clearing comes only after all eight transfers, because each transfer reads its input
			// slot; clearing first would make every copy empty. Slot 8 is not among the cleared
			// slots, so it keeps its stack, and output slots 10–17 are left as set above.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			{
				// The objective name is used both as the lookup key and as the display name. This
				// block, together with the variable writes after it, puts the player's progress
				// state back to its start. markSyncDirty then flags the attachment as changed so
				// the new values are synced.
				final String _objName = "中途加材料";
				Entity _ent0 = entity;
				Scoreboard _sc0 = _ent0.level().getScoreboard();
				// getObjective returns null when no objective with this name exists yet. In that
				// case one is created: a dummy criterion rendered as an integer, with auto-update
				// on and no number format.
				Objective _so0 = _sc0.getObjective(_objName);
				if (_so0 == null)
					_so0 = _sc0.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name and set to 0 whether or not
				// it existed before.
				_sc0.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent0.getScoreboardName()), _so0).set(0);
			}
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0.0;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0.0;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 269.0;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
			// The effect is added only on the server side and only to a living entity. It lasts 2
			// ticks at amplifier 1, with both the ambient and visible flags off.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(
						new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the open MenuAccessor menu. An empty
	 * slot yields count 0, which is how the guard tests slots 3–7. An index past the end of the
	 * menu's slot list throws from get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		ItemStack stack;
		// The stack is fetched and tested in the same condition, so the count is read only when
		// the player has a MenuAccessor menu open.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
				&& (stack = menuAccessor.getSlots().get(sltid).getItem()) != null)
			return stack.getCount();
		// Returned for non-players, for players with another kind of menu open, and for a null
		// stack.
		return 0;
	}
}

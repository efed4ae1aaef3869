/*
 * When the player's open menu holds a set recipe, moves selected ingredients to output slots and
 * resets per-player progress. Its slots must match exactly: a specific item in slot 8, exactly one
 * each of three listed items in slots 0 to 2, and nothing in slots 3 to 7. If so, execute moves
 * any ingredient carrying either of two mod enchantments into slot 10 plus its index, clears slots
 * 0 to 7, and zeroes a scoreboard score. It then rewrites three player variables and, on the
 * server, applies a short effect. getAmountInGUISlot supplies the stack counts that both the
 * recipe check and the moves rely on.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class HunfeiguzhizuiProcedure {
	/**
	 * Every slot read goes through player.containerMenu, so the caller must run this while the
	 * menu is still open. A non-player entity, or a player whose open menu is not a MenuAccessor,
	 * reads every slot as empty. Slot 8 must hold a specific item, so that case fails the check
	 * below.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps getData from being called on a null entity.
		if (entity == null)
			return;
		// Every clause must hold together: the LianGu flag is off, slot 8 holds the recipe item,
		// and slots 0 to 2 each hold exactly one of the listed items. Slots 3 to 7 must be empty,
		// and an empty stack reports the air item with count 0, so it passes those tests. For
		// example, two feathers in slot 2 fail on the count of 1, even though the item matches.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HUNFEIGUGUFANG.get()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XIAO_HUN_GU.get()
				&& getAmountInGUISlot(entity, 0) == 1
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == Items.GHAST_TEAR
				&& getAmountInGUISlot(entity, 1) == 1
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == Items.FEATHER
				&& getAmountInGUISlot(entity, 2) == 1
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 3) == 0
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 4) == 0
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 5) == 0
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 6) == 0
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 7) == 0) {
			// Slot 0 is moved only if its stack carries either enchantment at a non-zero level. A
			// non-player short-circuits to false before any slot is read. getOrThrow throws when
			// an enchantment key is absent from the registry, so both keys must be registered for
			// this test to run.
			if ((entity instanceof Player _playerHasItem ? new Object() {
				public ItemStack getItemStack(int sltid) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						return _menu.getSlots().get(sltid).getItem();
					// The helper returns EMPTY rather than null for a non-MenuAccessor menu, so
					// the getEnchantmentLevel call chained after it always has a stack to read.
					return ItemStack.EMPTY;
				}
			}.getItemStack(0).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 : false)
					|| (entity instanceof Player _playerHasItem ? new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(0).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 : false)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// The copy gives the output slot a stack object of its own, separate from the
					// one in slot 0 that is cleared further down.
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
							? _menuSlot.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The count is taken from the slot's live count; after the recipe check this
					// is 1 for slots 0 to 2.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever the output slot already held is copied back into the player's
					// inventory first, so overwriting the slot does not destroy those items.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// Source slot i lands in output slot 10 + i: slot 0 goes to 10 here, and the
					// blocks below map 1 to 11 and so on up to 7 to 17.
					_menu.getSlots().get(10).set(_setstack);
					// broadcastChanges pushes the changed slots to the client after each move.
					_player.containerMenu.broadcastChanges();
				}
			}
			// This is the same move-if-enchanted step for slot 1 into slot 11; slot 2 follows into
			// slot 12.
			if ((entity instanceof Player _playerHasItem ? new Object() {
				public ItemStack getItemStack(int sltid) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						return _menu.getSlots().get(sltid).getItem();
					return ItemStack.EMPTY;
				}
			}.getItemStack(1).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 : false)
					|| (entity instanceof Player _playerHasItem ? new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(1).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 : false)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
							? _menuSlot.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((entity instanceof Player _playerHasItem ? new Object() {
				public ItemStack getItemStack(int sltid) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						return _menu.getSlots().get(sltid).getItem();
					return ItemStack.EMPTY;
				}
			}.getItemStack(2).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 : false)
					|| (entity instanceof Player _playerHasItem ? new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(2).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 : false)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
							? _menuSlot.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 repeat the same pattern, each checked for the same two enchantments and
			// moved into slots 13 to 17.
			if ((entity instanceof Player _playerHasItem ? new Object() {
				public ItemStack getItemStack(int sltid) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						return _menu.getSlots().get(sltid).getItem();
					return ItemStack.EMPTY;
				}
			}.getItemStack(3).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 : false)
					|| (entity instanceof Player _playerHasItem ? new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(3).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 : false)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
							? _menuSlot.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((entity instanceof Player _playerHasItem ? new Object() {
				public ItemStack getItemStack(int sltid) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						return _menu.getSlots().get(sltid).getItem();
					return ItemStack.EMPTY;
				}
			}.getItemStack(4).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 : false)
					|| (entity instanceof Player _playerHasItem ? new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(4).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 : false)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
							? _menuSlot.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((entity instanceof Player _playerHasItem ? new Object() {
				public ItemStack getItemStack(int sltid) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						return _menu.getSlots().get(sltid).getItem();
					return ItemStack.EMPTY;
				}
			}.getItemStack(5).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 : false)
					|| (entity instanceof Player _playerHasItem ? new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(5).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 : false)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
							? _menuSlot.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((entity instanceof Player _playerHasItem ? new Object() {
				public ItemStack getItemStack(int sltid) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						return _menu.getSlots().get(sltid).getItem();
					return ItemStack.EMPTY;
				}
			}.getItemStack(6).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 : false)
					|| (entity instanceof Player _playerHasItem ? new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(6).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 : false)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
							? _menuSlot.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((entity instanceof Player _playerHasItem ? new Object() {
				public ItemStack getItemStack(int sltid) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						return _menu.getSlots().get(sltid).getItem();
					return ItemStack.EMPTY;
				}
			}.getItemStack(7).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 : false)
					|| (entity instanceof Player _playerHasItem ? new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(7).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 : false)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot
							? _menuSlot.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clearing must come after every move above, because the moves read slots 0 to 7;
			// clearing first would copy empty stacks into the outputs. Slot 8 is left as it is.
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
				// The score is keyed by the entity's scoreboard name through
				// ScoreHolder.forNameOnly, so it follows that name.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料");
				// On first use the objective is created as a dummy integer objective, so the score
				// lookup below always gets a non-null objective.
				if (_so == null) {
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
				// The score becomes 0 whether or not the player had one before.
				_sa.set(0);
			}
			{
				// One PlayerVariables instance is read and written, and markSyncDirty is called
				// after the writes so the new values reach the client.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// LianGuJinDu and lg_ke go back to 0 and GuFang receives the fixed value 154;
				// LianGu itself is not changed here.
				_vars.GuFang = 154;
				_vars.markSyncDirty();
			}
			// The effect lasts 2 ticks at amplifier 1, with the ambient and visible flags both
			// false. It is added only on the logical server, which skips the client-side call.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor, or 0 for a
	 * non-player or any other menu type. For example, one ghast tear gives 1 and an empty slot
	 * gives 0, which is the value the recipe check compares against.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

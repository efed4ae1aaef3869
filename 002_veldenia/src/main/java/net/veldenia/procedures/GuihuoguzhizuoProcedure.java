/*
 * Checks a player's open mod menu for one exact layout of items and, when it matches, consumes the
 * inputs and resets the player's progress values. A match needs the player variable LianGu to be
 * false, a GUIHUOGUGUFANG in slot 8, one XIAO_HUN_GU in each of slots 0 and 1, one FANRENHUNPO in
 * slot 2, and slots 3 to 7 empty. Before slots 0 to 7 are emptied, any input carrying the
 * ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied into the slot ten places higher. After
 * that, the player's score in a dummy objective is set to 0, three player variables are
 * overwritten and the LGKE effect is applied briefly. Every slot read and write goes through the
 * player's open container menu, so nothing happens unless that menu implements
 * VeldeniaModMenus.MenuAccessor.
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and keeps no state of its own. All state it reads or changes lives in
 * the menu slots, the level scoreboard and the player's attached variables.
 */
public class GuihuoguzhizuoProcedure {
	/**
	 * The world is used only to reach its registry access for the enchantment lookups. The entity
	 * supplies the menu, scoreboard name, data attachment and effect target. A null entity returns
	 * at once, before any read.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The whole recipe is skipped while LianGu is true. Nothing in this method writes LianGu,
		// so here it only acts as a gate.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false)) {
			// Each condition reads its slot again through the player and menu pattern check. When
			// the entity is not a player, or its menu is not a MenuAccessor, the read falls back
			// to ItemStack.EMPTY, so the slot-8 test fails and the guard is false. Both item type
			// and count are checked. For example, a stack of two XIAO_HUN_GU in slot 0 fails the
			// count test. Slots 3 to 7 must be air with a count of 0.
			if (((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot ? _mteSlot.getSlots().get(8).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.GUIHUOGUGUFANG.get())
					&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
							? _mteSlot.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.XIAO_HUN_GU.get())
					&& (getAmountInGUISlot(entity, 0) == 1)
					&& ((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
							? _mteSlot.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.XIAO_HUN_GU.get())
					&& (getAmountInGUISlot(entity, 1) == 1)
					&& ((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
							? _mteSlot.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.FANRENHUNPO.get())
					&& (getAmountInGUISlot(entity, 2) == 1)
					&& ((entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
							? _mteSlot.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 3) == 0)
					&& ((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
							? _mteSlot.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 4) == 0)
					&& ((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
							? _mteSlot.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 5) == 0)
					&& ((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
							? _mteSlot.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 6) == 0)
					&& ((entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
							? _mteSlot.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 7) == 0)) {
				// Preservation rule for slot 0: if its item has either enchantment at any nonzero
				// level, it is kept by copying it into slot 10 before the clearing below. Each
				// enchantment is looked up by key in the world's registry, and lookupOrThrow and
				// getOrThrow throw if the registry or key is missing.
				if (((((entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
						? _mteSlot.getSlots().get(0).getItem()
						: ItemStack.EMPTY)
				.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 == true)
						|| ((((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
								? _mteSlot.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 == true)) {
					// The player and menu check is repeated because the pattern variables bound in
					// the condition above are out of scope here.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The copy keeps the item's enchantments. Slot 0 is emptied later, so
						// without this copy the enchanted item would be lost.
						ItemStack _setstack = (entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
								? _mteSlot.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
								.copy();
						// Sets the copy's count to the slot's current count, which the guard fixed
						// at exactly 1 for slot 0.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in slot 10 goes back to the player's inventory
						// before being overwritten. For example, four items in slot 10 move to the
						// inventory, and slot 10 then holds the single enchanted item.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						_menu.getSlots().get(10).set(_setstack);
						// Sends the changed output slot to the client straight away, before the
						// next slot is handled.
						_player.containerMenu.broadcastChanges();
					}
				}
				// The same rule for slot 1, which writes to slot 11. Input slot i always maps to
				// output slot i + 10.
				if (((((entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
						? _mteSlot.getSlots().get(1).getItem()
						: ItemStack.EMPTY)
				.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 == true)
						|| ((((entity instanceof Player _plr42 && _plr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
								? _mteSlot.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 == true)) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
								? _mteSlot.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.copy();
						// The count comes from getAmountInGUISlot for slot 1, which the guard
						// fixed at 1.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Slot 11's previous content is returned to the inventory first, just as
						// slot 10's is above.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// The same rule for slot 2, which holds the FANRENHUNPO, writing to slot 12.
				if (((((entity instanceof Player _plr49 && _plr49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
						? _mteSlot.getSlots().get(2).getItem()
						: ItemStack.EMPTY)
				.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 == true)
						|| ((((entity instanceof Player _plr51 && _plr51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
								? _mteSlot.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 == true)) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr56 && _plr56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
								? _mteSlot.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						// Slot 12's previous content goes to the inventory before the copy
						// replaces it.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// The same rule for slot 3, writing to slot 13. The guard requires slot 3 to be
				// empty, so the item read here is the one the guard saw.
				if (((((entity instanceof Player _plr58 && _plr58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
						? _mteSlot.getSlots().get(3).getItem()
						: ItemStack.EMPTY)
				.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 == true)
						|| ((((entity instanceof Player _plr60 && _plr60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
								? _mteSlot.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 == true)) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr65 && _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
								? _mteSlot.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.copy();
						// The count is taken from slot 3 through the same helper used by the
						// guard.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// The same rule for slot 4, writing to slot 14.
				if (((((entity instanceof Player _plr67 && _plr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
						? _mteSlot.getSlots().get(4).getItem()
						: ItemStack.EMPTY)
				.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 == true)
						|| ((((entity instanceof Player _plr69 && _plr69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
								? _mteSlot.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 == true)) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr74 && _plr74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
								? _mteSlot.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						// Slot 14's previous content is returned to the inventory before the
						// overwrite.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// The same rule for slot 5, writing to slot 15.
				if (((((entity instanceof Player _plr76 && _plr76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
						? _mteSlot.getSlots().get(5).getItem()
						: ItemStack.EMPTY)
				.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 == true)
						|| ((((entity instanceof Player _plr78 && _plr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
								? _mteSlot.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 == true)) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr83 && _plr83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
								? _mteSlot.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						// Slot 15's previous content is returned to the inventory before the
						// overwrite.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// The same rule for slot 6, writing to slot 16.
				if (((((entity instanceof Player _plr85 && _plr85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
						? _mteSlot.getSlots().get(6).getItem()
						: ItemStack.EMPTY)
				.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 == true)
						|| ((((entity instanceof Player _plr87 && _plr87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
								? _mteSlot.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 == true)) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr92 && _plr92.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
								? _mteSlot.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						// Slot 16's previous content is returned to the inventory before the
						// overwrite.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// The same rule for slot 7, the last input slot, writing to slot 17.
				if (((((entity instanceof Player _plr94 && _plr94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
						? _mteSlot.getSlots().get(7).getItem()
						: ItemStack.EMPTY)
				.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 == true)
						|| ((((entity instanceof Player _plr96 && _plr96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
								? _mteSlot.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 == true)) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr101 && _plr101.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot
								? _mteSlot.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						// Slot 17's previous content is returned to the inventory before the
						// overwrite.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This must run after the eight preservation blocks above, because they read slots
				// 0 to 7 and would find nothing once these slots are emptied. Only slots 0 to 7
				// are cleared; the slot-8 item stays in the menu.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mteSlot) {
					// Writing ItemStack.EMPTY consumes the inputs, including enchanted items whose
					// copies were placed in slots 10 to 17 above.
					_mteSlot.getSlots().get(0).set(ItemStack.EMPTY);
					_mteSlot.getSlots().get(1).set(ItemStack.EMPTY);
					_mteSlot.getSlots().get(2).set(ItemStack.EMPTY);
					_mteSlot.getSlots().get(3).set(ItemStack.EMPTY);
					_mteSlot.getSlots().get(4).set(ItemStack.EMPTY);
					_mteSlot.getSlots().get(5).set(ItemStack.EMPTY);
					_mteSlot.getSlots().get(6).set(ItemStack.EMPTY);
					_mteSlot.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast after all eight writes sends the cleared slots to the client.
					_player.containerMenu.broadcastChanges();
				}
				{
					// Uses the scoreboard of the entity's level. The objective is fetched by name
					// and created on first use, so the score write below always has an objective
					// to target.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料");
					if (_so == null) {
						// Creates a dummy objective, whose score changes only by direct writes
						// like the one below. It has the same string as its display name, integer
						// rendering, auto-update on and no number format.
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// The score is keyed by the entity's scoreboard name, not the entity object,
					// and is created if it is absent. Setting it to 0 resets it whatever value it
					// held before.
					ScoreAccess _scDwScore = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					_scDwScore.set(0);
				}
				{
					// Resets the progress values on the player's attached data: LianGuJinDu and
					// lg_ke become 0, and GuFang becomes the fixed value 151.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0.0;
					_vars.lg_ke = 0.0;
					_vars.GuFang = 151.0;
					// markSyncDirty is called once, after all three fields are written.
					_vars.markSyncDirty();
				}
				// The effect is added only when the level is not client side. It lasts 2 ticks at
				// amplifier 1 (level II), with ambient and visible both false, so no particles are
				// shown.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player or the menu is not a MenuAccessor. An empty slot
	 * also gives 0, which is how the guard checks that slots 3 to 7 are empty. sltid must be a
	 * valid index into getSlots, or get throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player
				&& ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtea) {
			ItemStack stack = _mtea.getSlots().get(sltid).getItem();
			// A present but empty stack still reaches getCount and reports 0.
			if (stack != null) {
				int size = stack.getCount();
				return size;
			}
		}
		// The fallback when the entity is not a player, the menu is not a MenuAccessor, or the
		// stack is null.
		return 0;
	}
}

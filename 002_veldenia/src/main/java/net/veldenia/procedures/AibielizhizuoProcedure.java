/*
 * Checks a player's open mod menu for one exact set of ingredients and, when it matches and the
 * player's LianGu flag is off, uses up the ingredient slots and resets the player's progress
 * state. execute reads slots 0 to 8 through the menu's MenuAccessor and gets stack sizes from
 * getAmountInGUISlot. It acts only when the whole guard holds. On a match it copies any ingredient
 * carrying either of two mod enchantments into output slots 10 to 17, empties slots 0 to 7, zeroes
 * a scoreboard score and two player variables, sets GuFang to 221 and applies a short LGKE effect
 * on the server. Slot 8 is read but never written, so the item there stays.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static methods and keeps no state between calls.
 */
public class AibielizhizuoProcedure {
	/**
	 * world is used only for registry access when looking up enchantments. Anything can match only
	 * if entity is a Player whose open container menu implements MenuAccessor. Otherwise every
	 * slot read falls back to ItemStack.EMPTY, slot 0 can never be XINZANG, and the guard fails.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning early keeps the getData call in the guard from running on a null entity.
		if (entity == null)
			return;
		// Every part of this guard must hold. LianGu must be false and slot 8 must hold
		// AIBIELIGUFANG, with its count not checked. Slot 0 must hold exactly one XINZANG, slot 1
		// exactly one spider eye and slot 2 exactly one XIE_DU_TANG block item. Slots 3 to 7 must
		// be empty, tested both as the air item and as count 0. For example, two spider eyes in
		// slot 1 give a count of 2, the guard fails and nothing is consumed.
		if ((!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& (((entity instanceof Player _playerHasItem
						&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
								? _mi.getSlots().get(8).getItem()
								: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.AIBIELIGUFANG.get()
						&& (((entity instanceof Player _playerHasItem
								&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
										? _mi.getSlots().get(0).getItem()
										: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.XINZANG.get()
								&& (getAmountInGUISlot(entity, 0) == 1)))))
				&& ((((entity instanceof Player _playerHasItem
						&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
								? _mi.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
						.getItem() == Items.SPIDER_EYE
						&& (getAmountInGUISlot(entity, 1) == 1))))
				&& ((((entity instanceof Player _playerHasItem
						&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
								? _mi.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
						.getItem() == VeldeniaModBlocks.XIE_DU_TANG.get().asItem()
						&& (getAmountInGUISlot(entity, 2) == 1))))
				&& ((((entity instanceof Player _playerHasItem
						&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
								? _mi.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 3) == 0))))
				&& ((((entity instanceof Player _playerHasItem
						&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
								? _mi.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 4) == 0))))
				&& ((((entity instanceof Player _playerHasItem
						&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
								? _mi.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 5) == 0))))
				&& ((((entity instanceof Player _playerHasItem
						&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
								? _mi.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 6) == 0))))
				&& ((((entity instanceof Player _playerHasItem
						&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
								? _mi.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 7) == 0)))))) {
			// Items enchanted with ben_ming_gu or lian_gu_shi_bao_liu are copied to the matching output slot (10-17)
			if ((((((entity instanceof Player _playerHasItem
					&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _playerHasItem
							&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(0).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1))
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
					ItemStack _setstack;
					// copy() makes the output stack separate from the stack in slot 0. Emptying
					// slot 0 further down therefore does not affect what lands in slot 10.
					_setstack = (entity instanceof Player _playerHasItem
							&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2
									? _mi2.getSlots().get(0).getItem()
									: ItemStack.EMPTY).copy();
					// The count is taken from the live slot. The guard requires exactly one
					// XINZANG in slot 0, so the stack placed in slot 10 has a count of 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever was already in slot 10 is handed back to the player's inventory
					// before set replaces it. Without this step, a stack left in the output slot
					// would be overwritten and lost.
					_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(10).getItem().copy());
					// set replaces the slot's stack outright rather than merging with it. That is
					// why the old contents are returned first.
					_mi.getSlots().get(10).set(_setstack);
					// broadcastChanges sends the changed slot to the client, so the screen shows
					// the new output.
					_player.containerMenu.broadcastChanges();
				}
			// Either enchantment at any level above 0 qualifies, and both are checked on the same
			// slot. getOrThrow throws if an enchantment id is not present in the world's registry,
			// so both ids must be registered for this test to run at all.
			if ((((((entity instanceof Player _playerHasItem
					&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _playerHasItem
							&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(1).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1))
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
					// As with slot 0, the copy is taken before slots 0 to 7 are cleared, so it
					// keeps slot 1's item and components.
					ItemStack _setstack;
					_setstack = (entity instanceof Player _playerHasItem
							&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2
									? _mi2.getSlots().get(1).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Output slot 11 is emptied into the player's inventory first, as for slot 10.
					_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(11).getItem().copy());
					_mi.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			// Input slot i always pairs with output slot i + 10. Here slot 2 feeds slot 12.
			if ((((((entity instanceof Player _playerHasItem
					&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _playerHasItem
							&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(2).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1))
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
					ItemStack _setstack;
					// A fresh copy again keeps the output stack separate from slot 2, which is
					// cleared afterwards.
					_setstack = (entity instanceof Player _playerHasItem
							&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2
									? _mi2.getSlots().get(2).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(12).getItem().copy());
					_mi.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			// Slot 3 pairs with output slot 13 under the same enchantment rule.
			if ((((((entity instanceof Player _playerHasItem
					&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _playerHasItem
							&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(3).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1))
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
					ItemStack _setstack;
					_setstack = (entity instanceof Player _playerHasItem
							&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2
									? _mi2.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(13).getItem().copy());
					_mi.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			// Slot 4 pairs with output slot 14 under the same enchantment rule.
			if ((((((entity instanceof Player _playerHasItem
					&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _playerHasItem
							&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(4).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1))
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
					ItemStack _setstack;
					_setstack = (entity instanceof Player _playerHasItem
							&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2
									? _mi2.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(14).getItem().copy());
					_mi.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			// Slot 5 pairs with output slot 15 under the same enchantment rule.
			if ((((((entity instanceof Player _playerHasItem
					&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _playerHasItem
							&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(5).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1))
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
					ItemStack _setstack;
					_setstack = (entity instanceof Player _playerHasItem
							&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2
									? _mi2.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(15).getItem().copy());
					_mi.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			// Slot 6 pairs with output slot 16 under the same enchantment rule.
			if ((((((entity instanceof Player _playerHasItem
					&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _playerHasItem
							&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(6).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1))
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
					ItemStack _setstack;
					_setstack = (entity instanceof Player _playerHasItem
							&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2
									? _mi2.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(16).getItem().copy());
					_mi.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			// Slot 7 pairs with output slot 17, the last output slot handled here.
			if ((((((entity instanceof Player _playerHasItem
					&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
							? _mi.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _playerHasItem
							&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(7).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1))
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
					ItemStack _setstack;
					_setstack = (entity instanceof Player _playerHasItem
							&& _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2
									? _mi2.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// Any previous contents of slot 17 go back to the player's inventory before
					// the slot is overwritten.
					_player.getInventory().placeItemBackInInventory(_mi.getSlots().get(17).getItem().copy());
					_mi.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			// This clearing must run after the copies into slots 10 to 17, since those copies read
			// slots 0 to 7. Clearing first would leave nothing to carry over. Only slots 0 to 7
			// are emptied here; slot 8 keeps its contents.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
				{
					// Setting ItemStack.EMPTY discards the stack in the slot. Any copy already
					// made for an output slot is unaffected.
					_mi.getSlots().get(0).set(ItemStack.EMPTY);
					_mi.getSlots().get(1).set(ItemStack.EMPTY);
					_mi.getSlots().get(2).set(ItemStack.EMPTY);
					_mi.getSlots().get(3).set(ItemStack.EMPTY);
					_mi.getSlots().get(4).set(ItemStack.EMPTY);
					_mi.getSlots().get(5).set(ItemStack.EMPTY);
					_mi.getSlots().get(6).set(ItemStack.EMPTY);
					_mi.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast after all eight clears sends them to the client together.
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				Entity _ent = entity;
				// The scoreboard comes from the entity's own level, so the reset applies on
				// whichever side this runs.
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by its exact name. When it is missing, the next line
				// creates it once and later calls reuse it.
				Objective _so = _sc.getObjective("中途加材料");
				// A newly created objective is a dummy objective, so only commands or code change
				// it. It displays as an integer, uses the same string as its display name and
				// takes no number format.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name through a name-only holder.
				// It is created if absent and set to 0 either way.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// getData returns the player's attachment object, and its fields are changed in
				// place. markSyncDirty then flags the attachment so the change is synced to the
				// client.
				VeldeniaModVariables.PlayerVariables _vars = entity
						.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu is reset to 0 on every successful match.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				// Each block fetches the same attachment again. Grouping all three writes under
				// one fetch would give the same result.
				VeldeniaModVariables.PlayerVariables _vars = entity
						.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0 alongside LianGuJinDu.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity
						.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is overwritten with the fixed value 221, whatever it held before.
				_vars.GuFang = 221;
				// Without this call the new GuFang value would stay on the server until some other
				// change triggers a sync.
				_vars.markSyncDirty();
			}
			// The effect is added only on the server. The MobEffectInstance lasts 2 ticks at
			// amplifier 1, is not ambient and is not visible, so it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the size of the stack in menu slot sltid. It returns 0 when the entity is not a
	 * Player or the open menu lacks MenuAccessor. An empty slot also yields 0, which is what the
	 * guard relies on for slots 3 to 7. An sltid beyond the menu's slot list throws from List.get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack itemstack = menuAccessor.getSlots().get(sltid).getItem();
			// A null stack skips the count and falls through to 0, like a missing menu.
			if (itemstack != null) {
				return itemstack.getCount();
			}
		}
		// Callers cannot tell "no menu" from "empty slot", because both return 0.
		return 0;
	}
}

/*
 * Runs one crafting step in an open MenuAccessor menu. It proceeds only when LianGu is false, slot
 * 8 holds the HU_GU_3_GU_FANG item, slots 0-2 hold exactly one HU_GU_2, one HU_GU_2 and one HU_GU,
 * and slots 3-7 are empty. Any input slot 0-7 whose stack carries the ben_ming_gu or
 * lian_gu_shi_bao_liu enchantment is first copied into the slot ten places higher, and then slots
 * 0-7 are cleared. Finally a scoreboard score is zeroed, the player variables are reset with
 * GuFang set to 560, and a brief LGKE effect is applied on the server.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus.MenuAccessor;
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
 * Stateless holder: all state lives in the player's open menu, the player's attached variables and
 * the level scoreboard.
 */
public class HuGu3GuFang2Procedure {
	/**
	 * Each slot read re-fetches the player's containerMenu and falls back to ItemStack.EMPTY, so a
	 * non-player, or a player whose menu is not a MenuAccessor, reads slot 8 as air and fails the
	 * recipe test. No recipe item that is not air can match, so nothing happens.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail on the getData call in the condition below, so it returns
		// first.
		if (entity == null)
			return;
		// Recipe in slot 8, ingredients in slots 0-2, slots 3-7 empty
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& ((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
						? _ma.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU_3_GU_FANG.get()
				&& (((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
						? _ma.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU_2.get()
						&& (getAmountInGUISlot(entity, 0)) == 1)
				&& (((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
						? _ma.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU_2.get()
						&& (getAmountInGUISlot(entity, 1)) == 1)
				&& (((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
						? _ma.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU.get()
						&& (getAmountInGUISlot(entity, 2)) == 1)
				&& (((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
						? _ma.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
						&& (getAmountInGUISlot(entity, 3)) == 0)
				&& (((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
						? _ma.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
						&& (getAmountInGUISlot(entity, 4)) == 0)
				&& (((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
						? _ma.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
						&& (getAmountInGUISlot(entity, 5)) == 0)
				&& (((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
						? _ma.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
						&& (getAmountInGUISlot(entity, 6)) == 0)
				&& (((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
						? _ma.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
						&& (getAmountInGUISlot(entity, 7)) == 0)) {
			// Items carrying a preserving enchantment are moved to the matching slot 10-17 instead of being consumed
			if (((((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
					? _ma.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
									Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0)) == 1
					|| ((((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
							? _ma.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0)) == 1) {
				// The copy into slot 10 happens before slots 0-7 are cleared further down.
				// Reversed, the source slot would already be empty and nothing would be preserved.
				if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _ma) {
					// A copy is taken so that the stack placed in slot 10 is independent of the
					// one that is about to be removed from slot 0.
					ItemStack _setstack = ((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma_get
							? _ma_get.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The count is read again from the live slot. The gate required exactly 1 for
					// slots 0-2, so here the preserved stack has count 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 is handed back to the player's inventory
					// before it is overwritten, so an earlier preserved item is not destroyed.
					// When slot 10 is empty, this passes an empty copy.
					_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(10).getItem().copy());
					// Slot 10 pairs with input slot 0; in general, input slot n maps to slot n +
					// 10.
					_ma.getSlots().get(10).set(_setstack);
					// Pushes the slot changes to the client so the visible menu matches the server
					// state.
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same preservation test runs for slot 1. An enchantment level of 1, 3 or any
			// other nonzero value maps to 1 and qualifies, while level 0 maps to 0. getOrThrow
			// throws if either enchantment key is not present in the registry.
			if (((((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
					? _ma.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
									Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0)) == 1
					|| ((((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
							? _ma.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0)) == 1) {
				// Slot 1's enchanted stack goes to slot 11, and the previous content of slot 11 is
				// returned to the inventory first.
				if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _ma) {
					ItemStack _setstack = ((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma_get
							? _ma_get.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(11).getItem().copy());
					_ma.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same check runs for slot 2, the HU_GU input, which pairs with slot 12.
			if (((((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
					? _ma.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
									Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0)) == 1
					|| ((((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
							? _ma.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0)) == 1) {
				// The order matches slot 0: copy the input, return the old slot 12 item,
				// overwrite, then broadcast.
				if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _ma) {
					ItemStack _setstack = ((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma_get
							? _ma_get.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(12).getItem().copy());
					_ma.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same check is repeated for slot 3, which pairs with slot 13.
			if (((((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
					? _ma.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
									Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0)) == 1
					|| ((((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
							? _ma.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0)) == 1) {
				// For slot 3 the copied count comes from getAmountInGUISlot, exactly as for the
				// filled inputs.
				if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _ma) {
					ItemStack _setstack = ((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma_get
							? _ma_get.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(13).getItem().copy());
					_ma.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same check is repeated for slot 4, which pairs with slot 14.
			if (((((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
					? _ma.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
									Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0)) == 1
					|| ((((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
							? _ma.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0)) == 1) {
				// The old slot 14 content goes back to the inventory before the copy replaces it.
				if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _ma) {
					ItemStack _setstack = ((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma_get
							? _ma_get.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(14).getItem().copy());
					_ma.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same check is repeated for slot 5, which pairs with slot 15.
			if (((((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
					? _ma.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
									Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0)) == 1
					|| ((((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
							? _ma.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0)) == 1) {
				// The transfer pattern is unchanged: copy, set the count, return the old item,
				// set, broadcast.
				if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _ma) {
					ItemStack _setstack = ((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma_get
							? _ma_get.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(15).getItem().copy());
					_ma.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same check is repeated for slot 6, which pairs with slot 16.
			if (((((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
					? _ma.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
									Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0)) == 1
					|| ((((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
							? _ma.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0)) == 1) {
				// Slot 16 receives the copy of slot 6.
				if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _ma) {
					ItemStack _setstack = ((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma_get
							? _ma_get.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(16).getItem().copy());
					_ma.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The last preservation check covers slot 7, which pairs with slot 17; slots 10-17
			// therefore mirror inputs 0-7 one to one.
			if (((((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
					? _ma.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
									Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0)) == 1
					|| ((((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma
							? _ma.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0)) == 1) {
				// Slot 17 receives the copy of slot 7 after its old content is returned.
				if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _ma) {
					ItemStack _setstack = ((entity instanceof Player _plrCldGet ? _plrCldGet.containerMenu : null) instanceof MenuAccessor _ma_get
							? _ma_get.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(17).getItem().copy());
					_ma.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Consumes the inputs by clearing slots 0-7. Slot 8 is not touched, so the
			// HU_GU_3_GU_FANG item stays and can satisfy the gate again on a later call.
			if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _ma) {
				// The slots are replaced with ItemStack.EMPTY rather than having their counts
				// shrunk. Any count would be dropped here, although the gate guarantees exactly 1
				// in slots 0-2.
				_ma.getSlots().get(0).set(ItemStack.EMPTY);
				_ma.getSlots().get(1).set(ItemStack.EMPTY);
				_ma.getSlots().get(2).set(ItemStack.EMPTY);
				_ma.getSlots().get(3).set(ItemStack.EMPTY);
				_ma.getSlots().get(4).set(ItemStack.EMPTY);
				_ma.getSlots().get(5).set(ItemStack.EMPTY);
				_ma.getSlots().get(6).set(ItemStack.EMPTY);
				_ma.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight clears sends the emptied slots to the client
				// together.
				_player.containerMenu.broadcastChanges();
			}
			// Uses the entity's scoreboard name as a name-only score holder, so this works for any
			// entity kind, even though only players can reach this point.
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			// The objective is looked up by its literal name and created on first use, so the
			// first run in a world does not fail on a missing objective.
			Objective _so = _sc.getObjective("中途加材料");
			// When created, the objective uses the dummy criterion, so only commands or code
			// change it. It has integer rendering, auto-updating display enabled, and no number
			// format.
			if (_so == null)
				_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
						ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The player's score on that objective is forced to 0 whether or not a score existed
			// before.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			{
				// Fetches the player's attached variables once so that all three writes and the
				// dirty mark act on the same object.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Both progress values are reset to 0.0 once the ingredients are consumed.
				_vars.LianGuJinDu = 0.0;
				_vars.lg_ke = 0.0;
				// GuFang is set to the fixed value 560.0 for this recipe.
				_vars.GuFang = 560.0;
				// Marks the variables as changed after the writes. A write made after this call
				// would not be covered by it.
				_vars.markSyncDirty();
			}
			// The effect is applied on the server side only. MobEffectInstance(effect, 2, 1,
			// false, false) lasts 2 ticks at amplifier 1, meaning level 2, and is neither ambient
			// nor visible as particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
		}
	}

	/**
	 * Returns the stack count in the given menu slot of the player's open menu, or 0 for a
	 * non-player or a non-MenuAccessor menu. An empty slot also yields 0, which is how the gate
	 * checks that slots 3-7 are empty.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor _ma) {
			// An index outside the menu's slot list throws from get, so callers must pass only
			// slots that the menu defines, here 0-7.
			ItemStack stack = _ma.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// This fallback is reached only when the entity is not a player with a MenuAccessor menu,
		// or when the slot's stack is null.
		return 0;
	}
}

/*
 * Runs one fixed recipe against the player's open mod menu. The menu is read through its
 * MenuAccessor slot list, and getAmountInGUISlot supplies the exact stack counts used in the
 * match. Slot 8 holds the recipe item and is only read. Input slots 0 to 7 pair with slots 10 to
 * 17, so input slot n maps to slot n + 10. After a match, the steps run in a fixed order:
 * protected ingredients are moved out, the inputs are emptied, then a scoreboard score, three
 * player-variable fields and a brief effect are applied.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Crafting step for one recipe: it checks the ingredient slots of the player's open menu, keeps
 * enchanted ingredients in output slots, clears slots 0 to 7 and resets the player's refining
 * state.
 */
public class JianYingGuZhiZuoProcedure {
	/**
	 * Does nothing unless every part of the recipe test passes; there is no partial crafting and
	 * no message on a miss. The open menu must expose at least 18 slots, because indexes up to 17
	 * are read and written. If the entity is not a player, or its menu is not a MenuAccessor,
	 * every slot read returns ItemStack.EMPTY. The LianGu flag must be false on entry, and this
	 * method never changes it.
	 */
	@SuppressWarnings("null")
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before any player-variable lookup could dereference it.
		if (entity == null)
			return;
		// The match needs the recipe item in slot 8, exactly one diamond sword in slot 0, and
		// exactly one of each named ingredient in slots 1 and 2. Slots 3 to 7 must be air with a
		// count of 0. Because && short-circuits, a false LianGu test skips every slot read. For
		// example, two swords in slot 0 make getAmountInGUISlot(entity, 0) return 2, and the whole
		// recipe is rejected.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false
				&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
						? _ma.getSlots().get(8).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIAN_YING_GU_GU_FANG.get()
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
								? _ma.getSlots().get(0).getItem()
								: ItemStack.EMPTY)).getItem() == Items.DIAMOND_SWORD && getAmountInGUISlot(entity, 0) == 1)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
								? _ma.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YOU_YING_SUI_XING_GU.get()
								&& getAmountInGUISlot(entity, 1) == 1)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
								? _ma.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIN_ZHEN_GU.get()
								&& getAmountInGUISlot(entity, 2) == 1)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
								? _ma.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
								? _ma.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
								? _ma.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
								? _ma.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
								? _ma.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
			// Enchanted ingredients are copied into the matching output slots (10-17) so they are kept
			if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma
					.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
							? _ma.getSlots().get(0).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1) {
				// Both enchantment lookups above resolve registry keys with lookupOrThrow and
				// getOrThrow, so an unregistered enchantment id throws instead of reading as level
				// 0. Either enchantment at any nonzero level is enough to keep the stack.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
					{
						// The input is copied before it is placed anywhere. Slot 0 is emptied
						// further down, so the copy is what survives in slot 10.
						ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
								? _ma.getSlots().get(0).getItem()
								: ItemStack.EMPTY)).copy();
						// The count is re-read from the slot rather than assumed; after the recipe
						// test it is 1 here.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sat in slot 10 is handed to the player's inventory
						// before it is overwritten. If set ran first, that stack would be lost.
						_player.getInventory().placeItemBackInInventory(_mp.getSlots().get(10).getItem().copy());
						// Slot 10 now holds the enchanted sword copy, and any earlier occupant of
						// slot 10 has gone to the inventory.
						_mp.getSlots().get(10).set(_setstack);
					}
					// Pushes the swapped slot and inventory contents to the client right after
					// each move.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same keep-rule for slot 1: a stack carrying either enchantment is moved to slot 11.
			if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
					? _ma.getSlots().get(1).getItem()
					: ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
							? _ma.getSlots().get(1).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1) {
				// The guard is repeated here because each block binds its own pattern variables.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
					{
						ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
								? _ma.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).copy();
						// The copy carries the live count of slot 1, which the recipe test fixed
						// at 1.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Any prior occupant of slot 11 is returned to the inventory before the
						// slot is replaced.
						_player.getInventory().placeItemBackInInventory(_mp.getSlots().get(11).getItem().copy());
						_mp.getSlots().get(11).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 follows the same rule, with slot 12 as its target (2 + 10).
			if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
					? _ma.getSlots().get(2).getItem()
					: ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
							? _ma.getSlots().get(2).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
					{
						ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
								? _ma.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						// Slot 12's old contents leave before the copy of slot 2 takes its place.
						_player.getInventory().placeItemBackInInventory(_mp.getSlots().get(12).getItem().copy());
						_mp.getSlots().get(12).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 is checked the same way, with slot 13 as its target.
			if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
					? _ma.getSlots().get(3).getItem()
					: ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
							? _ma.getSlots().get(3).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
					{
						ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
								? _ma.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).copy();
						// Takes the live count of slot 3; the recipe test required that slot to
						// hold 0.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_mp.getSlots().get(13).getItem().copy());
						_mp.getSlots().get(13).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to slot 14 under the same two-enchantment test.
			if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
					? _ma.getSlots().get(4).getItem()
					: ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
							? _ma.getSlots().get(4).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
					{
						ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
								? _ma.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_mp.getSlots().get(14).getItem().copy());
						_mp.getSlots().get(14).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to slot 15 under the same test.
			if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
					? _ma.getSlots().get(5).getItem()
					: ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
							? _ma.getSlots().get(5).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
					{
						ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
								? _ma.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_mp.getSlots().get(15).getItem().copy());
						_mp.getSlots().get(15).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to slot 16 under the same test.
			if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
					? _ma.getSlots().get(6).getItem()
					: ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
							? _ma.getSlots().get(6).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
					{
						ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
								? _ma.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_mp.getSlots().get(16).getItem().copy());
						_mp.getSlots().get(16).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 maps to slot 17, the highest index this method touches.
			if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
					? _ma.getSlots().get(7).getItem()
					: ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
							? _ma.getSlots().get(7).getItem()
							: ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
					{
						ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
								? _ma.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_mp.getSlots().get(17).getItem().copy());
						// Once this block finishes, every protected ingredient already has a copy
						// outside slots 0 to 7, so the clearing below cannot destroy it.
						_mp.getSlots().get(17).set(_setstack);
					}
					_player.containerMenu.broadcastChanges();
				}
			}
			// Consume the ingredients in slots 0-7
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
				{
					// ItemStack.EMPTY is the shared empty constant, so slots 0 and 1 can take it
					// from one variable. Slot 8, holding the recipe item, and slots 10 to 17 are
					// left as they are.
					ItemStack _setstack = ItemStack.EMPTY;
					_mp.getSlots().get(0).set(_setstack);
					_mp.getSlots().get(1).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_mp.getSlots().get(2).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_mp.getSlots().get(3).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_mp.getSlots().get(4).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_mp.getSlots().get(5).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_mp.getSlots().get(6).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_mp.getSlots().get(7).set(_setstack);
				}
				// A single broadcast sends all eight cleared slots to the client.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The score is keyed by the player's scoreboard name, and the objective comes from
				// the level's scoreboard.
				Entity _ent = entity;
				Scoreboard scoreboard = _ent.level().getScoreboard();
				// The objective is looked up by its literal name each time and is not cached.
				Objective _obj = scoreboard.getObjective("中途加材料");
				// The objective is created on first use as a dummy objective with integer display.
				// This keeps _obj non-null for the score write below.
				if (_obj == null) {
					_obj = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY,
							Component.literal("中途加材料"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// Sets the player's score under that objective to 0, creating the score entry if
				// it is missing.
				scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
			}
			{
				// Zeroes LianGuJinDu on the player's attached data object.
				final double _setval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
			}
			{
				// Zeroes lg_ke in the same data object.
				final double _setval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
			}
			{
				// GuFang is set to 91 here; the meaning of that value is not stated in this
				// method.
				final double _setval = 91;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
				// markSyncDirty is called once, after all three field writes, so it is reached
				// only when every new value is already in place.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, which
			// is level 2, and it is neither ambient nor visible.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. An empty
	 * slot reports 0, because ItemStack.getCount returns 0 for an empty stack. The recipe test
	 * depends on this when it requires air with count 0 in slots 3 to 7. A non-player entity, or
	 * any other menu type, also yields 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
			// Slot ids are used as indexes into the slot list without a range check, so callers
			// must pass an index the menu actually has.
			ItemStack stack = _ma.getSlots().get(sltid).getItem();
			// The null test means a slot holding null counts as 0 rather than throwing.
			if (stack != null)
				return stack.getCount();
		}
		// Any mismatch falls through to 0. In the recipe test this reads as an empty slot, so
		// slots 0 to 2 fail their count of 1.
		return 0;
	}
}

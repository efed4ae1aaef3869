/*
 * Runs a crafting step on an open mod menu when the player's LianGu flag is false and the menu
 * holds a fixed set of ingredients. Slot 8 must hold TENGYUNGUGUFANG, slots 0 to 2 must hold exact
 * items and counts, and slots 3 to 7 must be empty. On a match, each slot i from 0 to 7 whose
 * stack carries one of two named enchantments is copied into slot i + 10. Whatever sat in that
 * target slot goes to the player's inventory first. Slots 0 to 7 are then cleared, two scoreboard
 * scores and three player variables are reset, and a short LGKE effect is applied on the server.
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
 * Stateless holder of static methods. All state it reads or writes lives in the player's open
 * menu, the player data attachment, the level scoreboard and the entity's effects, so nothing
 * carries over between calls.
 */
public class TengyunguzhizuoProcedure {
	/**
	 * Does nothing for a null entity, for a non-player or when the open menu is not a
	 * VeldeniaModMenus.MenuAccessor. In those cases every slot read falls back to ItemStack.EMPTY
	 * and the exact-item checks fail.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Needed before entity.getData in the gate below, which would throw a NullPointerException
		// on a null reference.
		if (entity == null)
			return;
		// Recipe gate, joined with short-circuit && so later slots are not read once one test
		// fails. Slot 8 needs TENGYUNGUGUFANG at any count and is never consumed. Slots 0 and 1
		// need exactly one BAI_YUN_GU and one YIN_YUN_GU, and slot 2 needs exactly 64
		// GUCAIYUANSHI, so 63 fails and nothing changes. An empty slot's ItemStack.EMPTY reports
		// the air item and a count of 0, so both halves of the slot 3 to 7 tests hold for it. The
		// menu must expose at least 18 slots, or List.get throws.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
				? (menu.getSlots().get(8)).getItem()
				: ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.TENGYUNGUGUFANG.get()
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(0)).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.BAI_YUN_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(1)).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.YIN_YUN_GU.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(2)).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 2) == 64)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(3)).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(4)).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(5)).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(6)).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(7)).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0))) {
			// A stack is kept when either veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is
			// on it at any nonzero level. lookupOrThrow and getOrThrow throw if the enchantment
			// registry or either key is missing, so both enchantments must be registered for this
			// path to run at all. The ternary-to-1 comparison is just the boolean.
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(0)).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(0)).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				// Output mapping is fixed: input slot i goes to slot i + 10, so slot 0 goes to
				// slot 10.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurrentMenu) {
					{
						// Works on a copy, so slot 10 gets its own stack object rather than the
						// instance still held in slot 0, which is cleared further down.
						final ItemStack _setstack = (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(0)).getItem() : ItemStack.EMPTY)).copy());
						// The count comes from the same slot, so the copy matches the source. Slot
						// 0 passed the gate with a count of 1, so the preserved stack here holds
						// 1.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Moves the old contents of the target slot back to the player's inventory
						// before overwriting them. For example, if slot 10 held 5 items, those 5
						// return to the inventory and slot 10 then holds the single enchanted
						// BAI_YUN_GU.
						_player.getInventory().placeItemBackInInventory((_plrCurrentMenu.getSlots().get(10)).getItem().copy());
						(_plrCurrentMenu.getSlots().get(10)).set(_setstack);
						// Pushes the changed slot contents to the client after each write.
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same keep rule for slot 1, whose single YIN_YUN_GU goes to slot 11.
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(1)).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(1)).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				// Target is slot 11. Its previous contents are returned to the inventory as for
				// slot 10.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurrentMenu) {
					{
						final ItemStack _setstack = (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(1)).getItem() : ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_player.getInventory().placeItemBackInInventory((_plrCurrentMenu.getSlots().get(11)).getItem().copy());
						(_plrCurrentMenu.getSlots().get(11)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same keep rule for slot 2. Its count was required to be 64, so a kept stack moves
			// all 64 into slot 12.
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(2)).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(2)).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurrentMenu) {
					{
						// The copy plus setCount carry the full stack size from slot 2 into slot
						// 12.
						final ItemStack _setstack = (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(2)).getItem() : ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory((_plrCurrentMenu.getSlots().get(12)).getItem().copy());
						(_plrCurrentMenu.getSlots().get(12)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slots 3 to 7 repeat the same pattern in order, into slots 13 to 17.
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(3)).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(3)).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				// Target is slot 13, with the old contents returned to the inventory first.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurrentMenu) {
					{
						final ItemStack _setstack = (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(3)).getItem() : ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory((_plrCurrentMenu.getSlots().get(13)).getItem().copy());
						(_plrCurrentMenu.getSlots().get(13)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(4)).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(4)).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				// Slot 4 maps to slot 14.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurrentMenu) {
					{
						final ItemStack _setstack = (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(4)).getItem() : ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory((_plrCurrentMenu.getSlots().get(14)).getItem().copy());
						(_plrCurrentMenu.getSlots().get(14)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(5)).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(5)).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				// Slot 5 maps to slot 15.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurrentMenu) {
					{
						final ItemStack _setstack = (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(5)).getItem() : ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory((_plrCurrentMenu.getSlots().get(15)).getItem().copy());
						(_plrCurrentMenu.getSlots().get(15)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(6)).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(6)).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				// Slot 6 maps to slot 16.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurrentMenu) {
					{
						final ItemStack _setstack = (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(6)).getItem() : ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory((_plrCurrentMenu.getSlots().get(16)).getItem().copy());
						(_plrCurrentMenu.getSlots().get(16)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(7)).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					? 1
					: 0) == 1
					|| ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(7)).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1) {
				// Slot 7 maps to slot 17, the highest index this method touches.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurrentMenu) {
					{
						final ItemStack _setstack = (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(7)).getItem() : ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory((_plrCurrentMenu.getSlots().get(17)).getItem().copy());
						(_plrCurrentMenu.getSlots().get(17)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			{
				// Clearing runs only after all eight copies. In the reverse order, every copy
				// would read an empty stack and nothing would be kept. Unenchanted ingredients are
				// simply consumed here. Slot 8 is left in place.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurrentMenu) {
					(_plrCurrentMenu.getSlots().get(0)).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// Consumes slot 1.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurrentMenu) {
					(_plrCurrentMenu.getSlots().get(1)).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// Consumes slot 2, including all 64 items when they were not kept.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurrentMenu) {
					(_plrCurrentMenu.getSlots().get(2)).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// Slots 3 to 7 are set to empty as well, even though the gate already required
				// them to be empty.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurrentMenu) {
					(_plrCurrentMenu.getSlots().get(3)).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurrentMenu) {
					(_plrCurrentMenu.getSlots().get(4)).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurrentMenu) {
					(_plrCurrentMenu.getSlots().get(5)).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurrentMenu) {
					(_plrCurrentMenu.getSlots().get(6)).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCurrentMenu) {
					(_plrCurrentMenu.getSlots().get(7)).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// Resets two per-entity scoreboard counters to 0, creating each objective the
				// first time it is needed.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null when no objective of that name exists yet, which the
				// next step handles.
				Objective _so = _sc.getObjective("中途加材料1");
				// Created as a dummy integer objective, so its score changes only through commands
				// or code such as this.
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, (Component.literal("中途加材料1")), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name through
				// ScoreHolder.forNameOnly and is set to 0 whether or not it existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Second counter, handled exactly like the first.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				// Same create-on-first-use step for the second objective.
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, (Component.literal("中途加材料2")), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Resets progress fields in the player's attached data after a successful craft.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// Stores the fixed value 209 in GuFang.
				_vars.GuFang = 209;
				// Called once after all three writes, so one mark covers the combined change.
				_vars.markSyncDirty();
			}
			// Applied only on the logical server, so a client-side call applies no effect. The
			// effect lasts 2 ticks at amplifier 1 (level II), with ambient and particles both
			// false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
		}
	}

	/**
	 * Count of the stack in slot sltid of the player's open mod menu. Returns 0 when the entity is
	 * not a player or the open menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
			// Throws IndexOutOfBoundsException if sltid is outside the menu's slot list.
			ItemStack stack = (accessor.getSlots().get(sltid)).getItem();
			// An empty slot yields ItemStack.EMPTY, whose count is 0, so the gate's "== 0" tests
			// for slots 3 to 7 match empty slots.
			if (stack != null)
				return stack.getCount();
		}
		// With this fallback, the gate's count tests for slots 0 to 2 (1, 1 and 64) fail, so
		// nothing is crafted outside the expected menu.
		return 0;
	}
}

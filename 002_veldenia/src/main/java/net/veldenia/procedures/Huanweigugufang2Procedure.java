/*
 * Runs one step of a slot-based recipe in an open mod menu. It acts only when the player flag
 * LianGu is false and menu slots 0 to 8 hold exactly the required layout. When it fires, each
 * ingredient in slots 0 to 7 that carries either of two mod enchantments is copied into the
 * matching output slot 10 to 17. Slots 0 to 7 are then cleared and slot 8 is left in place. Last,
 * it zeroes a scoreboard score, resets three player variables, sets GuFang to 470 and applies a
 * short LGKE effect on the server.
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
 * Stateless holder for the procedure. All state it reads or writes lives in the player's attached
 * variables, the open container menu and the level scoreboard.
 */
public class Huanweigugufang2Procedure {
	/**
	 * Works for a Player whose containerMenu is a VeldeniaModMenus.MenuAccessor. For any other
	 * entity every slot lookup yields ItemStack.EMPTY, so slot 8 reads as air and the outer check
	 * fails with no effect. Slot indices up to 17 are read, so the open menu must expose at least
	 * 18 slots.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail on the first getData call, so it returns before anything is
		// read.
		if (entity == null)
			return;
		// The whole check must pass or nothing happens. LianGu must be false and slot 8 must hold
		// HUANWEIGUGUFANG, with its count unchecked. Slots 0 and 1 must hold exactly one QIJIEGU
		// and one ERZHUANYUMAOGU, and slot 2 exactly 10 BAOSHAOWANGBAOZHUA. Slots 3 to 7 must be
		// empty, which is tested as an air item with count 0. For example, 9 or 11
		// BAOSHAOWANGBAOZHUA in slot 2 fails the check. So does any item placed in slot 5.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUANWEIGUGUFANG.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIJIEGU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANYUMAOGU.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.BAOSHAOWANGBAOZHUA.get()
						&& getAmountInGUISlot(entity, 2) == 10)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Slot 0 is copied out if its stack has a nonzero level of either the ben_ming_gu or
			// the lian_gu_shi_bao_liu enchantment. getOrThrow throws if either key is missing from
			// the level's enchantment registry. The trailing pattern match binds player and menu
			// for the block below.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player player
					&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				// Copies the stack so the output slot gets its own instance. Slot 0 is emptied
				// later, and that must not touch the output.
				ItemStack _sl = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
				// Sets the copy's count from the source slot's current count, so a single item
				// stays a single item.
				_sl.setCount(getAmountInGUISlot(entity, 0));
				// Returns whatever already sits in output slot 10 to the player's inventory before
				// it is overwritten. Skipping this step would delete that item.
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
				// Output slot for input i is always i + 10, so slot 0 goes to slot 10.
				menu.getSlots().get(10).set(_sl);
				// Pushes the slot change to the client right away rather than waiting for the
				// menu's next sync.
				player.containerMenu.broadcastChanges();
			}
			// Same transfer for slot 1 into slot 11.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player player
					&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack _sl = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
				// With the required layout this count is 1.
				_sl.setCount(getAmountInGUISlot(entity, 1));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
				menu.getSlots().get(11).set(_sl);
				player.containerMenu.broadcastChanges();
			}
			// Same transfer for slot 2 into slot 12.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player player
					&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack _sl = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
				// With the required layout this count is 10. An enchanted stack here puts 10 items
				// into slot 12, and the previous contents of slot 12 go back to the player.
				_sl.setCount(getAmountInGUISlot(entity, 2));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
				menu.getSlots().get(12).set(_sl);
				player.containerMenu.broadcastChanges();
			}
			// Same pattern for slot 3 into slot 13. The outer check requires slot 3 to be empty,
			// and an empty stack reports level 0 for any enchantment.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player player
					&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack _sl = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
				_sl.setCount(getAmountInGUISlot(entity, 3));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
				menu.getSlots().get(13).set(_sl);
				player.containerMenu.broadcastChanges();
			}
			// Same pattern for slot 4 into slot 14.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player player
					&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack _sl = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
				_sl.setCount(getAmountInGUISlot(entity, 4));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
				menu.getSlots().get(14).set(_sl);
				player.containerMenu.broadcastChanges();
			}
			// Same pattern for slot 5 into slot 15.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player player
					&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack _sl = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
				_sl.setCount(getAmountInGUISlot(entity, 5));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
				menu.getSlots().get(15).set(_sl);
				player.containerMenu.broadcastChanges();
			}
			// Same pattern for slot 6 into slot 16.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player player
					&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack _sl = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
				_sl.setCount(getAmountInGUISlot(entity, 6));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
				menu.getSlots().get(16).set(_sl);
				player.containerMenu.broadcastChanges();
			}
			// Same pattern for slot 7 into slot 17.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player player
					&& player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack _sl = (entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
				_sl.setCount(getAmountInGUISlot(entity, 7));
				player.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
				menu.getSlots().get(17).set(_sl);
				player.containerMenu.broadcastChanges();
			}
			// This clearing must come after all eight copy blocks, because they read their source
			// slots. Clearing first would copy empty stacks.
			if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				// Slots 0 to 7 are consumed whether or not they were copied out. Slot 8 is not
				// cleared, so its HUANWEIGUGUFANG stays in place.
				menu.getSlots().get(0).set(ItemStack.EMPTY);
				menu.getSlots().get(1).set(ItemStack.EMPTY);
				menu.getSlots().get(2).set(ItemStack.EMPTY);
				menu.getSlots().get(3).set(ItemStack.EMPTY);
				menu.getSlots().get(4).set(ItemStack.EMPTY);
				menu.getSlots().get(5).set(ItemStack.EMPTY);
				menu.getSlots().get(6).set(ItemStack.EMPTY);
				menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight clears.
				player.containerMenu.broadcastChanges();
			}
			{
				// Sets this entity's score to 0 in the objective named by _value.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				String _value = "中途加材料";
				// The objective is looked up by name on the level's scoreboard.
				Objective _obj = _sc.getObjective(_value);
				// If the objective does not exist yet, it is created as a dummy objective with
				// integer rendering, using the name as its display text. Later calls then find it
				// by name.
				if (_obj == null) {
					_obj = _sc.addObjective(_value, ObjectiveCriteria.DUMMY, Component.literal(_value),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name rather than by the entity
				// itself, and is written as 0 whether or not an entry already existed.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
			}
			{
				// Each player-variable write fetches the attachment, changes one field and marks
				// it dirty. The dirty mark is what gets the new value synced.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu restarts from 0.0.
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is also reset to 0.0.
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 470.0, whatever it held before.
				_vars.GuFang = 470.0;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, and
			// both the ambient and visible flags are false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the item count in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 when the entity is not a Player or the menu is another type. An empty slot also reports 0,
	 * which lets the outer check pair "air" with "count 0" for slots 3 to 7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// The same type test as the callers, so this result agrees with the stack they inspected.
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			// A non-null stack returns its count. A null stack falls through to the 0 below.
			if (stack != null) {
				return stack.getCount();
			}
		}
		// This default covers non-players, other menu types and a null stack alike.
		return 0;
	}
}

/*
 * Checks a player's open VeldeniaModMenus.MenuAccessor menu against one fixed slot layout, and on
 * a match turns it into outputs and resets that player's progress state. The execute method first
 * tests the LianGu flag and slots 0 to 8; if any test fails it returns without changing anything.
 * After a match, it handles input slots 0 to 7 in order, copying each one that qualifies into its
 * matching output slot. Only then are the inputs wiped, because the copies read them. After that
 * come resets on the level scoreboard and the PLAYER_VARIABLES attachment, then a short mob
 * effect. getAmountInGUISlot supplies every slot count, using the same player-and-menu pattern
 * test as the inline reads.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Consumes a fixed set of inputs from the open VeldeniaModMenus menu. It keeps the enchanted ones
 * in output slots, clears the inputs, and resets this player's scoreboard and variable progress.
 * The menu must expose at least 18 slots, because indices up to 17 are read or written.
 */
public class Yuzenggugufang1Procedure {
	/**
	 * world is used only to look up the two enchantments through its registry access. entity must
	 * be a Player whose open container is a MenuAccessor for anything to change.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before the data attachment or any menu slot is read.
		if (entity == null)
			return;
		// Every condition must hold together. LianGu must be false, and slot 8 must hold
		// YUZENGGUGUFANG in any count; that item is never consumed below. Slots 0 and 1 must each
		// hold exactly one YUHEGU, and slot 2 exactly one TIANJIGU. Slots 3 to 7 must read as air
		// with count 0. For example, two YUHEGU stacked in slot 0 give a count of 2, so nothing
		// happens. A non-player or another menu makes each read yield ItemStack.EMPTY, so the slot
		// 8 test already fails.
		if ((!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						_menu)
								? _menu.getSlots().get(8).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUZENGGUGUFANG.get())
				&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						_menu)
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUHEGU.get())
						&& (getAmountInGUISlot(entity, 0) == 1))
				&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						_menu)
								? _menu.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUHEGU.get())
						&& (getAmountInGUISlot(entity, 1) == 1))
				&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						_menu)
								? _menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.TIANJIGU.get())
						&& (getAmountInGUISlot(entity, 2) == 1))
				&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						_menu)
								? _menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 3) == 0))
				&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						_menu)
								? _menu.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 4) == 0))
				&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						_menu)
								? _menu.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 5) == 0))
				&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						_menu)
								? _menu.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 6) == 0))
				&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						_menu)
								? _menu.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 7) == 0)))) {
			// Slot 0 qualifies if it carries veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu
			// at any nonzero level; the ?1:0 == 1 wrapping is only a boolean test. lookupOrThrow
			// and getOrThrow throw if the registry or the key is absent, so both enchantments must
			// be registered for the procedure to get past this point.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					_menu)
							? _menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									? _menu.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse(
																	"veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1)) {
				// Repeats the menu test so that _plr and _menu are bound for the writes that
				// follow.
				if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						_menu)) {
					// Takes a copy, so the output keeps its own stack after slot 0 is emptied
					// further down.
					ItemStack _setstack = (((entity instanceof Player _plrSlotItem
							&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot)
									? _menuSlot.getSlots().get(0).getItem()
									: ItemStack.EMPTY)).copy();
					// The count is read again from the slot; the guard fixed it at 1 for slots 0
					// to 2, so the output gets a single item.
					_setstack.setCount(Yuzenggugufang1Procedure.getAmountInGUISlot(entity, 0));
					// Whatever already sits in output slot 10 goes back to the player's inventory
					// first; without this, the set below would overwrite it and lose it.
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// The output slot index is the input index plus 10, so inputs 0 through 7 map
					// to outputs 10 through 17.
					_menu.getSlots().get(10).set(_setstack);
					// Sends the changed slots to the menu's listeners straight away, before the
					// next input is processed.
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test for slot 1, which feeds output slot 11.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					_menu)
							? _menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									? _menu.getSlots().get(1).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse(
																	"veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1)) {
				if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						_menu)) {
					ItemStack _setstack = (((entity instanceof Player _plrSlotItem
							&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot)
									? _menuSlot.getSlots().get(1).getItem()
									: ItemStack.EMPTY)).copy();
					_setstack.setCount(Yuzenggugufang1Procedure.getAmountInGUISlot(entity, 1));
					// As with slot 10, the previous content of slot 11 is returned to the player
					// before it is replaced.
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Same test for slot 2, the TIANJIGU input, which feeds output slot 12.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					_menu)
							? _menu.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									? _menu.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse(
																	"veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1)) {
				if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						_menu)) {
					ItemStack _setstack = (((entity instanceof Player _plrSlotItem
							&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot)
									? _menuSlot.getSlots().get(2).getItem()
									: ItemStack.EMPTY)).copy();
					_setstack.setCount(Yuzenggugufang1Procedure.getAmountInGUISlot(entity, 2));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 use the same test, though the guard has already required these slots to
			// be empty when this point is reached. Slot 3 feeds output slot 13.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					_menu)
							? _menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									? _menu.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse(
																	"veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1)) {
				if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						_menu)) {
					ItemStack _setstack = (((entity instanceof Player _plrSlotItem
							&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot)
									? _menuSlot.getSlots().get(3).getItem()
									: ItemStack.EMPTY)).copy();
					_setstack.setCount(Yuzenggugufang1Procedure.getAmountInGUISlot(entity, 3));
					// Output slot 13 is emptied into the player's inventory before it is
					// overwritten.
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 test, which feeds output slot 14.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					_menu)
							? _menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									? _menu.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse(
																	"veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1)) {
				if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						_menu)) {
					ItemStack _setstack = (((entity instanceof Player _plrSlotItem
							&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot)
									? _menuSlot.getSlots().get(4).getItem()
									: ItemStack.EMPTY)).copy();
					_setstack.setCount(Yuzenggugufang1Procedure.getAmountInGUISlot(entity, 4));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 test, which feeds output slot 15.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					_menu)
							? _menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									? _menu.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse(
																	"veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1)) {
				if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						_menu)) {
					ItemStack _setstack = (((entity instanceof Player _plrSlotItem
							&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot)
									? _menuSlot.getSlots().get(5).getItem()
									: ItemStack.EMPTY)).copy();
					_setstack.setCount(Yuzenggugufang1Procedure.getAmountInGUISlot(entity, 5));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 test, which feeds output slot 16.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					_menu)
							? _menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									? _menu.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse(
																	"veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1)) {
				if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						_menu)) {
					ItemStack _setstack = (((entity instanceof Player _plrSlotItem
							&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot)
									? _menuSlot.getSlots().get(6).getItem()
									: ItemStack.EMPTY)).copy();
					_setstack.setCount(Yuzenggugufang1Procedure.getAmountInGUISlot(entity, 6));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 test, which feeds output slot 17, the highest index this procedure touches.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					_menu)
							? _menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									? _menu.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse(
																	"veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1)) {
				if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						_menu)) {
					ItemStack _setstack = (((entity instanceof Player _plrSlotItem
							&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot)
									? _menuSlot.getSlots().get(7).getItem()
									: ItemStack.EMPTY)).copy();
					_setstack.setCount(Yuzenggugufang1Procedure.getAmountInGUISlot(entity, 7));
					_plr.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Runs only after all eight copy steps, because those steps read these inputs. Slot 8
			// and outputs 10 to 17 keep their contents.
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight clears.
				_plr.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				// Looks the objective up by name on the entity's level scoreboard; the same string
				// is the key and the display text.
				Objective _obj = _ent.level().getScoreboard().getObjective("中途加材料1");
				// A missing objective is created as a dummy objective shown as an integer, so the
				// score write below always has a target.
				if (_obj == null) {
					_obj = _ent.level().getScoreboard().addObjective("中途加材料1", ObjectiveCriteria.DUMMY,
							Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name. getOrCreatePlayerScore adds
				// an entry if none exists, and the value is then set to 0.
				_ent.level().getScoreboard()
						.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
			}
			{
				Entity _ent = entity;
				// Same lookup-or-create and zeroing for the second objective.
				Objective _obj = _ent.level().getScoreboard().getObjective("中途加材料2");
				if (_obj == null) {
					_obj = _ent.level().getScoreboard().addObjective("中途加材料2", ObjectiveCriteria.DUMMY,
							Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				_ent.level().getScoreboard()
						.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
			}
			{
				// Each variable is changed on the PLAYER_VARIABLES attachment and then marked
				// dirty, so that the change is queued for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Sets the LianGuJinDu progress back to 0.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Clears lg_ke to 0.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 490 rather than zeroed.
				_vars.GuFang = 490;
				_vars.markSyncDirty();
			}
			// The effect is added only when the level is not client-side. It lasts 2 ticks at
			// amplifier 1, is not ambient and shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count of slot sltid in the player's open MenuAccessor menu, or 0 for a
	 * non-player or for another menu type.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// Only a null stack is skipped here; an empty stack still reaches getCount and gives
			// 0, which the guard's count-zero tests for slots 3 to 7 rely on.
			if (!(stack == null))
				return stack.getCount();
		}
		// Also reached when the slot's stack is null.
		return 0;
	}
}

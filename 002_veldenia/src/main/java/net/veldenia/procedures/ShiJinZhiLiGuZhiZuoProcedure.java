/*
 * Runs one crafting step in a custom menu. When the player's LianGu flag is off and slots 0 to 8
 * hold exactly the required pattern, it moves inputs that carry either of two veldenia
 * enchantments to matching output slots, empties slots 0 to 7 and resets several progress values.
 * Every slot read goes through the open container menu, which must implement
 * VeldeniaModMenus.MenuAccessor. getAmountInGUISlot reads slot counts with the same
 * Player-and-menu test as execute, so for a non-player entity or any other open menu, every stack
 * reads as empty and the recipe check fails. After a match the steps run in a fixed order:
 * preserve enchanted inputs, clear inputs, reset the scoreboard score, reset the player variables,
 * then apply a short effect.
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
 * Holds only static members, so callers invoke execute directly without creating an instance.
 */
public class ShiJinZhiLiGuZhiZuoProcedure {
	/**
	 * The player is expected to have the menu open. world is used only to look up enchantment
	 * holders through its registry access, so its registries must contain both veldenia
	 * enchantments, or getOrThrow throws when the slot checks run.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no data or menu to read, so the procedure returns without touching
		// anything.
		if (entity == null)
			return;
		// The recipe matches only when all of these hold: LianGu is false, slot 8 holds
		// SHI_JIN_ZHI_LI_GU in any count, slot 0 holds exactly 1 JING_LI_GU, slot 1 exactly 5 iron
		// ingots, slot 2 exactly 5 iron blocks, and slots 3 to 7 are empty (air with count 0). For
		// example, 6 iron ingots in slot 1 make getAmountInGUISlot(entity, 1) return 6, the check
		// fail and nothing change.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& ((entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null) ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHI_JIN_ZHI_LI_GU.get()
				&& (((entity instanceof Player _plrSlotItem11 && _plrSlotItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null) ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.JING_LI_GU.get() && getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _plrSlotItem15 && _plrSlotItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null)
						? _menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == Items.IRON_INGOT && getAmountInGUISlot(entity, 1) == 5)
				&& (((entity instanceof Player _plrSlotItem19 && _plrSlotItem19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null)
						? _menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.IRON_BLOCK.asItem() && getAmountInGUISlot(entity, 2) == 5)
				&& (((entity instanceof Player _plrSlotItem23 && _plrSlotItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null)
						? _menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& (((entity instanceof Player _plrSlotItem27 && _plrSlotItem27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null)
						? _menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _plrSlotItem31 && _plrSlotItem31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null)
						? _menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _plrSlotItem35 && _plrSlotItem35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null)
						? _menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& (((entity instanceof Player _plrSlotItem39 && _plrSlotItem39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null)
						? _menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// Slot 0 is preserved if its stack carries veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu at any nonzero level. Each test resolves the
			// enchantment holder from the world's registry again. Turning the level test into 1 or
			// 0 and comparing with 1 is the same as asking whether the level is nonzero.
			if (((!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null)
					? ItemStack.EMPTY
					: _menu.getSlots().get(0).getItem()).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1 : 0) == 1
					|| ((!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null) ? ItemStack.EMPTY
							: _menu.getSlots().get(0).getItem()).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					Entity _ent = entity;
					// Each input slot i maps to output slot i + 10, so slot 0 goes to 10, slot 1
					// to 11, and so on up to slot 7 going to 17.
					if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// A copy is taken so the output slot gets its own stack object, rather
						// than sharing the one still held in slot 0 until the clearing step below.
						ItemStack _setstack = (!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 && _menu1 != null) ? ItemStack.EMPTY
								: _menu1.getSlots().get(0).getItem()).copy();
						// The count comes from the live slot count. For a matching recipe this is
						// 1 in slot 0.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already occupies slot 10 is handed back to the player's
						// inventory before the slot is overwritten. Reversing these two lines
						// would replace that item and lose it.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						_menu.getSlots().get(10).set(_setstack);
						// Pushes the changed slot contents to the client so its view of the menu
						// matches the server.
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same preservation rule as slot 0, applied to slot 1 and its output slot 11.
			if (((!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null)
					? ItemStack.EMPTY
					: _menu.getSlots().get(1).getItem()).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1 : 0) == 1
					|| ((!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null) ? ItemStack.EMPTY
							: _menu.getSlots().get(1).getItem()).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 && _menu1 != null) ? ItemStack.EMPTY
								: _menu1.getSlots().get(1).getItem()).copy();
						// In a matching recipe slot 1 holds 5 ingots, so an enchanted stack moves
						// as a whole stack of 5.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Slot 11's previous contents go back to the inventory first, for the same
						// reason as with slot 10.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 2 is preserved into output slot 12 when either enchantment is present.
			if (((!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null)
					? ItemStack.EMPTY
					: _menu.getSlots().get(2).getItem()).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1 : 0) == 1
					|| ((!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null) ? ItemStack.EMPTY
							: _menu.getSlots().get(2).getItem()).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 && _menu1 != null) ? ItemStack.EMPTY
								: _menu1.getSlots().get(2).getItem()).copy();
						// In a matching recipe this count is 5, the iron block amount the guard
						// demands.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 3 uses the same enchantment test, with output slot 13.
			if (((!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null)
					? ItemStack.EMPTY
					: _menu.getSlots().get(3).getItem()).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1 : 0) == 1
					|| ((!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null) ? ItemStack.EMPTY
							: _menu.getSlots().get(3).getItem()).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 && _menu1 != null) ? ItemStack.EMPTY
								: _menu1.getSlots().get(3).getItem()).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// Any stack already in slot 13 is returned to the player before the slot
						// is replaced.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 4 uses the same enchantment test, with output slot 14.
			if (((!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null)
					? ItemStack.EMPTY
					: _menu.getSlots().get(4).getItem()).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1 : 0) == 1
					|| ((!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null) ? ItemStack.EMPTY
							: _menu.getSlots().get(4).getItem()).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 && _menu1 != null) ? ItemStack.EMPTY
								: _menu1.getSlots().get(4).getItem()).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 5 uses the same enchantment test, with output slot 15.
			if (((!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null)
					? ItemStack.EMPTY
					: _menu.getSlots().get(5).getItem()).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1 : 0) == 1
					|| ((!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null) ? ItemStack.EMPTY
							: _menu.getSlots().get(5).getItem()).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 && _menu1 != null) ? ItemStack.EMPTY
								: _menu1.getSlots().get(5).getItem()).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 6 uses the same enchantment test, with output slot 16.
			if (((!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null)
					? ItemStack.EMPTY
					: _menu.getSlots().get(6).getItem()).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1 : 0) == 1
					|| ((!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null) ? ItemStack.EMPTY
							: _menu.getSlots().get(6).getItem()).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 && _menu1 != null) ? ItemStack.EMPTY
								: _menu1.getSlots().get(6).getItem()).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 7 uses the same enchantment test, with output slot 17, the last output slot.
			if (((!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null)
					? ItemStack.EMPTY
					: _menu.getSlots().get(7).getItem()).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1 : 0) == 1
					|| ((!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu != null) ? ItemStack.EMPTY
							: _menu.getSlots().get(7).getItem()).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (!(entity instanceof Player _plrSlotEnch0 && _plrSlotEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 && _menu1 != null) ? ItemStack.EMPTY
								: _menu1.getSlots().get(7).getItem()).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			{
				// Clearing runs only after every preservation step has copied what it needs, so
				// enchanted inputs end up moved while all other inputs are consumed.
				Entity _ent = entity;
				if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Only slots 0 to 7 are emptied. Slot 8 is left as it is, so the
					// SHI_JIN_ZHI_LI_GU item stays in the menu after crafting.
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast after all eight sets sends the cleared inputs to the
					// client together.
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				Entity _ent = entity;
				// The score lives on the level's scoreboard, keyed by the entity's scoreboard
				// name.
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by its escaped name. If it is missing, it is created
				// as a dummy integer objective that uses the same name as its display text, so the
				// reset below never works on a null objective.
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
				if (_so == null)
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The player's score in that objective is set to 0, whether or not it existed
				// before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// The player variables come from the entity's attached data. LianGu itself is only
				// read by the guard and is not changed here.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is set to the fixed value 29, while the two fields above are reset to 0.
				_vars.GuFang = 29;
				// Called once, after all three field writes, instead of after each one.
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, and
			// both false flags make it non-ambient with no visible particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in the menu slot at sltid. It uses the same
	 * Player-and-MenuAccessor test as execute, so both always look at the same menu.
	 */
	private static int getAmountInGUISlot(Entity _ent, int sltid) {
		// Any other entity or open menu returns 0, which execute's checks treat the same as an
		// empty slot.
		if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			// An index beyond the menu's slot list makes get throw instead of returning 0.
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// An empty stack reports a count of 0, so an empty slot and an unmatched menu give the
			// same result.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

/*
 * Turns a fixed layout of items in a player's open mod menu into a finished craft. execute reads
 * the menu through the MenuAccessor and checks the player's LianGu flag, slot 8 and input slots
 * 0-7 against one recipe. On a match it copies enchanted inputs into output slots 10-17, empties
 * the inputs, zeroes a scoreboard score, resets three player variables and applies a short effect.
 * Each slot read uses the same player-and-menu pattern, which yields an empty stack when the
 * entity is not a player or has another kind of menu open; getAmountInGUISlot applies that pattern
 * to stack counts.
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
 * Holds no state of its own: all input comes from the given entity, its attached PLAYER_VARIABLES
 * and its open container menu.
 */
public class XueyiguzhizuoProcedure {
	/**
	 * Runs only when every slot check below passes. Then it copies marked inputs into output slots
	 * 10-17, clears inputs 0-7, and resets the player's crafting state. World is used only to look
	 * up enchantments in the registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps the getData call in the gate below from running on a null entity.
		if (entity == null)
			return;
		// The gate is one chain of && checks, so evaluation stops at the first one that fails. For
		// example, LianGu false, one HUO_GU in slot 0, one TIEXUEGU each in slots 1 and 2, slots
		// 3-7 empty and XUEYIGUGUFANG in slot 8 passes; two TIEXUEGU in slot 1 fails because each
		// count must be exactly 1. An empty slot matches as the air item with count 0, and the
		// count in slot 8 is never checked.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false && (entity instanceof Player _plrCldHM1 && _plrCldHM1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
				? _menu.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEYIGUGUFANG.get() && ((entity instanceof Player _plrCldHM2 && _plrCldHM2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUO_GU.get() && (getAmountInGUISlot(entity, 0) == 1)) && ((entity instanceof Player _plrCldHM3 && _plrCldHM3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.TIEXUEGU.get() && (getAmountInGUISlot(entity, 1) == 1)) && ((entity instanceof Player _plrCldHM4 && _plrCldHM4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(2).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.TIEXUEGU.get() && (getAmountInGUISlot(entity, 2) == 1)) && ((entity instanceof Player _plrCldHM5 && _plrCldHM5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(3).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) && ((entity instanceof Player _plrCldHM6 && _plrCldHM6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(4).getItem()
														: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) && ((entity instanceof Player _plrCldHM7 && _plrCldHM7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(5).getItem()
																: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) && ((entity instanceof Player _plrCldHM8 && _plrCldHM8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																		? _menu.getSlots().get(6).getItem()
																		: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) && ((entity instanceof Player _plrCldHM9 && _plrCldHM9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																				? _menu.getSlots().get(7).getItem()
																				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// Input slots 0-7 holding a ben_ming_gu or lian_gu_shi_bao_liu enchanted item are copied into output slots 10-17
			if (((entity instanceof Player _plrCldHM10 && _plrCldHM10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldHM11 && _plrCldHM11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// Output copies are written before inputs 0-7 are cleared further down. Moving the
				// clearing above these blocks would make every copy an empty stack.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// The source stack is copied, so the output slot gets its own stack object
					// rather than the one in slot 0, which is set to EMPTY further down.
					ItemStack _setstack = (entity instanceof Player _plrCldHM13 && _plrCldHM13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu_Cld
							? _menu_Cld.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The count comes from the same slot, so the copy keeps the source's amount;
					// the gate fixed slot 0 at 1, so output slot 10 receives a single item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in output slot 10 goes back to the player first,
					// because the set on the next line overwrites it. An empty slot gives an empty
					// copy and adds nothing, and an item that does not fit the inventory is
					// dropped near the player.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// Output slot index is input index plus 10, so input 0 maps to 10 and input 7
					// maps to 17.
					_menu.getSlots().get(10).set(_setstack);
					// Pushes the changed slots to the client's view of the menu right away, before
					// the next input is handled.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Both enchantment lookups go through the world's registry on every check; getOrThrow
			// throws if either key is not registered. Because of ||, the second enchantment is
			// looked up only when the first gives level 0.
			if (((entity instanceof Player _plrCldHM14 && _plrCldHM14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldHM15 && _plrCldHM15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// The slot is re-read through a separate pattern variable, because _menu is
					// already bound by the enclosing if.
					ItemStack _setstack = (entity instanceof Player _plrCldHM17 && _plrCldHM17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu_Cld
							? _menu_Cld.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					// As with slot 0, the gate fixed slot 1 at one item, so output slot 11
					// receives a count of 1.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 maps to output slot 12, which is 2 plus 10; the gate also fixed this slot at
			// a single TIEXUEGU.
			if (((entity instanceof Player _plrCldHM18 && _plrCldHM18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldHM19 && _plrCldHM19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldHM21 && _plrCldHM21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu_Cld
							? _menu_Cld.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// The returning of the old output stack must stay before the set on the next
					// line, or the item already in slot 12 is lost.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same copy rule for slot 3 into output slot 13; any copied count again comes from
			// getAmountInGUISlot for the input slot.
			if (((entity instanceof Player _plrCldHM22 && _plrCldHM22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldHM23 && _plrCldHM23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldHM25 && _plrCldHM25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu_Cld
							? _menu_Cld.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plrCldHM26 && _plrCldHM26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldHM27 && _plrCldHM27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldHM29 && _plrCldHM29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu_Cld
							? _menu_Cld.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plrCldHM30 && _plrCldHM30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldHM31 && _plrCldHM31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldHM33 && _plrCldHM33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu_Cld
							? _menu_Cld.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plrCldHM34 && _plrCldHM34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldHM35 && _plrCldHM35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldHM37 && _plrCldHM37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu_Cld
							? _menu_Cld.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Last of the eight copies, slot 7 into output slot 17; like the others, it runs
			// before the clearing below, so it still reads the input stack.
			if (((entity instanceof Player _plrCldHM38 && _plrCldHM38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plrCldHM39 && _plrCldHM39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldHM41 && _plrCldHM41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu_Cld
							? _menu_Cld.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Consume the ingredients in slots 0-7
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Inputs are set to EMPTY directly, not returned to the inventory, so they are
				// consumed, including any that were just copied to an output slot.
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots. Slot 8 is not touched, so
				// it keeps its item.
				_player.containerMenu.broadcastChanges();
			}
			// The scoreboard comes from the entity's own level, so the score is reset in that
			// level's scoreboard.
			Scoreboard _sc = entity.level().getScoreboard();
			Objective _so = _sc.getObjective("中途加材料");
			// When the objective does not exist yet, it is created as a dummy integer objective
			// with the same name as its display text, so the set below always has an objective to
			// write to.
			if (_so == null)
				_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The score is keyed by the entity's scoreboard name and set to 0 whatever its earlier
			// value.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			{
				// Each of the three blocks fetches the attachment again, changes one field and
				// marks it sync-dirty, so the new value is sent to the client.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is not zeroed like the other two but set to the fixed value 232.
				_vars.GuFang = 232;
				_vars.markSyncDirty();
			}
			// Applied only on the server side. The effect lasts 2 ticks with amplifier 1, is not
			// ambient and shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given menu slot of the entity's open MenuAccessor menu, or 0
	 * when there is no such menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// An entity that is not a player, or a player with another kind of menu open, falls
		// through to return 0 without touching any slot.
		if (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem) {
			ItemStack _stk = _mCldItem.getSlots().get(sltid).getItem();
			// A null stack counts as 0, and an empty stack also reports count 0, which is what the
			// gate relies on for slots 3-7.
			if (_stk != null)
				return _stk.getCount();
			return 0;
		}
		return 0;
	}
}

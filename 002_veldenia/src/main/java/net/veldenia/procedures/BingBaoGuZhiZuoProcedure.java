/*
 * Runs one crafting step on the player's open MenuAccessor menu, but only when an exact layout is
 * present and the player's LianGu flag is off. When the gate passes, each input whose stack
 * carries the ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied into the slot ten above it,
 * after the stack already there is handed back to the player. Then all inputs are emptied, a
 * scoreboard score and three player variables are reset or set, and a short LGKE effect is applied
 * on the server. Every count that the gate and the copies read comes from getAmountInGUISlot,
 * which yields 0 when the entity is not a player viewing this menu type.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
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
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Crafting step for the menu behind VeldeniaModMenus.MenuAccessor. Slot 8 holds the recipe item,
 * slots 0 to 7 are inputs, and slots 10 to 17 receive copies of marked inputs.
 */
public class BingBaoGuZhiZuoProcedure {
	/**
	 * Every slot access goes back through the entity's current containerMenu instead of holding
	 * one reference, so each check and write sees the live slot contents. All effects sit inside
	 * the single gate below, so either the whole step runs or nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before getData or any menu access is attempted on it.
		if (entity == null)
			return;
		// The gate is one && chain evaluated left to right: the LianGu flag is read first, and the
		// later slot reads are skipped as soon as one clause fails. Each slot read falls back to
		// ItemStack.EMPTY when the entity is not a Player or its containerMenu is another menu
		// type; an empty stack reports air, so for such an entity the slot 8 comparison with the
		// recipe item fails. Slots 0 to 2 need both the BING_ZHUI_GU item and a count of exactly
		// 1, so a stack of 2 fails even with the right item. Slots 3 to 7 must report air and a
		// count of 0.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& ((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr30 ? _plr30.containerMenu : null)).getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.BING_BAO_GU_GU_FANG.get()
				&& (((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr29 ? _plr29.containerMenu : null)).getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_ZHUI_GU.get() && getAmountInGUISlot(entity, 0) == (1))
				&& (((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr26 ? _plr26.containerMenu : null)).getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_ZHUI_GU.get()
						&& getAmountInGUISlot(entity, 1) == (1))
				&& (((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr23 ? _plr23.containerMenu : null)).getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_ZHUI_GU.get()
						&& getAmountInGUISlot(entity, 2) == (1))
				&& (((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr20 ? _plr20.containerMenu : null)).getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == (0))
				&& (((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr17 ? _plr17.containerMenu : null)).getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == (0))
				&& (((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr14 ? _plr14.containerMenu : null)).getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == (0))
				&& (((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr11 ? _plr11.containerMenu : null)).getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == (0))
				&& (((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr8 ? _plr8.containerMenu : null)).getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == (0))) {
			// The odd form getEnchantmentLevel(...) != 0 ? 1 : 0 == 1 is just a nonzero-level
			// test. Through ||, the second enchantment is only checked when the first level is 0.
			// If neither enchantment is present, slot 0 gets no copy, and the clear below discards
			// its stack without returning it anywhere.
			if ((((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr5 ? _plr5.containerMenu : null)).getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((new Object() {
						// The enchantment holder is resolved from the world's registry access on
						// every call. Both lookupOrThrow and getOrThrow throw instead of returning
						// null, so a missing registry or key aborts execute with an exception.
						// That can happen after earlier slots were already copied into their
						// outputs.
						public Holder<Enchantment> getEnchantmentHolder(ResourceKey<Enchantment> resourceKey) {
							Registry<Enchantment> registry = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
							return registry.getOrThrow(resourceKey);
						}
					}.getEnchantmentHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr3 ? _plr3.containerMenu : null)).getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((new Object() {
								// This is the same registry lookup, here for the
								// veldenia:lian_gu_shi_bao_liu key.
								public Holder<Enchantment> getEnchantmentHolder(ResourceKey<Enchantment> resourceKey) {
									Registry<Enchantment> registry = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
									return registry.getOrThrow(resourceKey);
								}
							}.getEnchantmentHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
				// The pattern binding gives _player and _menu for the writes. The stack itself is
				// still read through the longer conditional form below; at this point both forms
				// reach the same open menu.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// The slot 0 stack is copied, so slot 10 gets its own stack with the same item
					// and enchantments. Because it is a separate stack, the later clear of slot 0
					// leaves slot 10 intact.
					ItemStack _setTo = (entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr150 ? _plr150.containerMenu : null)).getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The count is set from a fresh read of slot 0. It matches the stack's own
					// count, which the gate fixed at 1 for slots 0 to 2.
					_setTo.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 already held, such as output from an earlier run, is copied
					// and handed to the player's inventory before the slot is overwritten. If slot
					// 10 is empty, an empty stack is passed here.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// The slot is replaced only after the hand-back. Reversing these two steps
					// would return the new copy instead of the old contents.
					_menu.getSlots().get(10).set(_setTo);
					// This broadcast pushes the changed slot contents to the viewing client right
					// after each copy.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 1 uses the same test and copy as slot 0, with output in slot 11. Example: a
			// single BING_ZHUI_GU marked only with lian_gu_shi_bao_liu fails the ben_ming_gu test,
			// passes the second test, and slot 11 ends up holding a one-item copy carrying that
			// enchantment.
			if ((((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr23 ? _plr23.containerMenu : null)).getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((new Object() {
						public Holder<Enchantment> getEnchantmentHolder(ResourceKey<Enchantment> resourceKey) {
							Registry<Enchantment> registry = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
							return registry.getOrThrow(resourceKey);
						}
					}.getEnchantmentHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr21 ? _plr21.containerMenu : null)).getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((new Object() {
								public Holder<Enchantment> getEnchantmentHolder(ResourceKey<Enchantment> resourceKey) {
									Registry<Enchantment> registry = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
									return registry.getOrThrow(resourceKey);
								}
							}.getEnchantmentHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
				// The old contents of slot 11 go back to the player before the slot is
				// overwritten, the same order as for slot 10.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setTo = (entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr146 ? _plr146.containerMenu : null)).getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					_setTo.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setTo);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 maps to slot 12 under the same rule: input index plus ten.
			if ((((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr18 ? _plr18.containerMenu : null)).getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((new Object() {
						public Holder<Enchantment> getEnchantmentHolder(ResourceKey<Enchantment> resourceKey) {
							Registry<Enchantment> registry = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
							return registry.getOrThrow(resourceKey);
						}
					}.getEnchantmentHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr15 ? _plr15.containerMenu : null)).getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((new Object() {
								public Holder<Enchantment> getEnchantmentHolder(ResourceKey<Enchantment> resourceKey) {
									Registry<Enchantment> registry = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
									return registry.getOrThrow(resourceKey);
								}
							}.getEnchantmentHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
				// The copy, count, hand-back and overwrite follow the order used for slot 0, here
				// with slot 12 as output.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setTo = (entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr142 ? _plr142.containerMenu : null)).getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					_setTo.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setTo);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 maps to slot 13. The enchantment test reads whatever slot 3 holds when this
			// line runs.
			if ((((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr12 ? _plr12.containerMenu : null)).getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((new Object() {
						public Holder<Enchantment> getEnchantmentHolder(ResourceKey<Enchantment> resourceKey) {
							Registry<Enchantment> registry = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
							return registry.getOrThrow(resourceKey);
						}
					}.getEnchantmentHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr9 ? _plr9.containerMenu : null)).getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((new Object() {
								public Holder<Enchantment> getEnchantmentHolder(ResourceKey<Enchantment> resourceKey) {
									Registry<Enchantment> registry = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
									return registry.getOrThrow(resourceKey);
								}
							}.getEnchantmentHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// The count comes from getAmountInGUISlot for slot 3, so an empty slot gives a
					// copy with count 0.
					ItemStack _setTo = (entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr138 ? _plr138.containerMenu : null)).getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					_setTo.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setTo);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to slot 14, with ben_ming_gu tested first and lian_gu_shi_bao_liu only
			// as the fallback.
			if ((((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr6 ? _plr6.containerMenu : null)).getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((new Object() {
						public Holder<Enchantment> getEnchantmentHolder(ResourceKey<Enchantment> resourceKey) {
							Registry<Enchantment> registry = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
							return registry.getOrThrow(resourceKey);
						}
					}.getEnchantmentHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr6 ? _plr6.containerMenu : null)).getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((new Object() {
								public Holder<Enchantment> getEnchantmentHolder(ResourceKey<Enchantment> resourceKey) {
									Registry<Enchantment> registry = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
									return registry.getOrThrow(resourceKey);
								}
							}.getEnchantmentHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setTo = (entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr134 ? _plr134.containerMenu : null)).getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setTo.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setTo);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to slot 15 under the same two-enchantment test.
			if ((((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr3 ? _plr3.containerMenu : null)).getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((new Object() {
						public Holder<Enchantment> getEnchantmentHolder(ResourceKey<Enchantment> resourceKey) {
							Registry<Enchantment> registry = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
							return registry.getOrThrow(resourceKey);
						}
					}.getEnchantmentHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr3 ? _plr3.containerMenu : null)).getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((new Object() {
								public Holder<Enchantment> getEnchantmentHolder(ResourceKey<Enchantment> resourceKey) {
									Registry<Enchantment> registry = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
									return registry.getOrThrow(resourceKey);
								}
							}.getEnchantmentHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setTo = (entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr130 ? _plr130.containerMenu : null)).getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setTo.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setTo);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to slot 16 under the same two-enchantment test.
			if ((((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr0 ? _plr0.containerMenu : null)).getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((new Object() {
						public Holder<Enchantment> getEnchantmentHolder(ResourceKey<Enchantment> resourceKey) {
							Registry<Enchantment> registry = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
							return registry.getOrThrow(resourceKey);
						}
					}.getEnchantmentHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr0 ? _plr0.containerMenu : null)).getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((new Object() {
								public Holder<Enchantment> getEnchantmentHolder(ResourceKey<Enchantment> resourceKey) {
									Registry<Enchantment> registry = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
									return registry.getOrThrow(resourceKey);
								}
							}.getEnchantmentHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setTo = (entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr126 ? _plr126.containerMenu : null)).getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setTo.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setTo);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7, the last input, maps to slot 17. After this block, every output slot from 10
			// to 17 has either kept its old contents or been swapped for a copy.
			if ((((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr9 ? _plr9.containerMenu : null)).getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel((new Object() {
						public Holder<Enchantment> getEnchantmentHolder(ResourceKey<Enchantment> resourceKey) {
							Registry<Enchantment> registry = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
							return registry.getOrThrow(resourceKey);
						}
					}.getEnchantmentHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck ? _plrCldCheck.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr13 ? _plr13.containerMenu : null)).getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((new Object() {
								public Holder<Enchantment> getEnchantmentHolder(ResourceKey<Enchantment> resourceKey) {
									Registry<Enchantment> registry = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
									return registry.getOrThrow(resourceKey);
								}
							}.getEnchantmentHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setTo = (entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr122 ? _plr122.containerMenu : null)).getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setTo.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setTo);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clearing must come after all the copies, because each copy reads its item, count and
			// enchantments from the input slot. Clearing first would copy empty stacks. Slot 8
			// is not cleared here.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight clears sends the emptied inputs to the client
				// together.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The score is kept on the scoreboard of the entity's level. It is keyed by the
				// entity's scoreboard name through a name-only holder, not by the entity object.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by name. The same string serves as both its name and
				// its display name.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null) {
					// On first use, the objective is created as a dummy objective with integer
					// rendering. The trailing true and null arguments turn on display auto-update
					// and leave the number format unset.
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is set to 0, and the entry is created first if this name had none
				// under the objective.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each variable block fetches the player attachment, changes one field, and calls
				// markSyncDirty after the change. The three blocks run one after another on the
				// same entity.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu is reset to 0 once the step completes.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0, the same as the field above.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 113 rather than reset to 0 like the two fields
				// above.
				_vars.GuFang = 113;
				_vars.markSyncDirty();
			}
			// The effect is applied only for a LivingEntity on the server side, never on the
			// client. It lasts 2 ticks at amplifier 1, with both the ambient and visible flags
			// false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. The
	 * gate's == 0 tests for slots 3 to 7 rely on an empty slot reporting 0 here.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// A non-player entity, or a player with a different menu open, skips straight to the 0
		// below without touching any slot.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
			ItemStack _stk = _mnu.getSlots().get(sltid).getItem();
			// A null stack also falls through to 0 instead of throwing.
			if (_stk != null)
				return _stk.getCount();
		}
		// This 0 covers every case with no readable stack, so callers cannot tell an empty slot
		// from a missing menu.
		return 0;
	}
}

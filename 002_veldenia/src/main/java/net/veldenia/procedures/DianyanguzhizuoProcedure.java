/*
 * Checks whether the player's open menu holds one exact recipe and, if so, uses up the ingredients
 * and resets the player's crafting progress. execute first reads the per-player LianGu flag. It
 * then requires one each of three named items in slots 0-2, empty slots 3-7 and the required item
 * in slot 8, reading counts through getAmountInGUISlot. On a match it copies any ingredient that
 * carries either of two mod enchantments into the paired slot 10-17, returning what that slot held
 * to the player, then empties slots 0-7. Last it zeroes a scoreboard score, rewrites three player
 * variables and applies a short effect on the server.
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
 * Crafting step for the menu behind VeldeniaModMenus.MenuAccessor. Slot 8 holds the
 * DIANYANGUGUFANG item and slots 0-7 hold the ingredients. Slots 10-17 receive kept copies.
 */
public class DianyanguzhizuoProcedure {
	/**
	 * Entry point; entity is the player whose open menu is read and written. Every slot read falls
	 * back to ItemStack.EMPTY when entity is not a Player or its containerMenu is not a
	 * MenuAccessor, so such an entity fails the slot 8 test and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before getData would be called on it.
		if (entity == null)
			return;
		// Scratch stacks for the kept copies; each is assigned a fresh copy just before it is
		// placed, so a value left from an earlier block is never the one placed.
		ItemStack copiedStackA = ItemStack.EMPTY;
		ItemStack copiedStackB = ItemStack.EMPTY;
		ItemStack copiedStackC = ItemStack.EMPTY;
		ItemStack copiedStackD = ItemStack.EMPTY;
		// The whole recipe is skipped while the LianGu player variable is true; this method only
		// reads that flag and never sets it.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false)) {
			// Exact-match recipe: slot 8 must hold DIANYANGUGUFANG at any count, slots 0, 1 and 2
			// must hold exactly one DIANJIANGGU, DIANLIUGU and HEN_SHI_GU in that order, and slots
			// 3-7 must be air with count 0. For example, two DIANJIANGGU in slot 0 give a count of
			// 2, fail the == 1 test, and nothing is consumed. An empty stack reports Items.AIR,
			// which is what Blocks.AIR.asItem() returns, so empty slots pass.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(8).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.DIANYANGUGUFANG.get()) && ((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem()
									: ItemStack.EMPTY)).getItem() == VeldeniaModItems.DIANJIANGGU.get()
							&& getAmountInGUISlot(entity, 0) == 1))
					&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.DIANLIUGU.get()
							&& getAmountInGUISlot(entity, 1) == 1))
					&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.HEN_SHI_GU.get()
							&& getAmountInGUISlot(entity, 2) == 1))
					&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0))
					&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0))
					&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0))
					&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0))
					&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
				// enchanted stacks in slots 0-7 are copied to the matching slot 10-17
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
						|| ((((entity instanceof Player
								_plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem()
										: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					// A copy is taken rather than the slot's own stack, so emptying slot 0 later
					// does not also empty slot 10; the enchantments travel with the copy.
					copiedStackA = ((entity instanceof Player _slotItemPlr && _slotItemPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _slotItemPlr.containerMenu).getSlots().get(0).getItem()
							: ItemStack.EMPTY)).copy();
					// The count is read back from the live slot and equals the copied count; slot
					// 0 passed the == 1 test, so this copy holds one item.
					copiedStackA.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 already held goes back to the player before it is
					// overwritten, so a copy kept from an earlier craft is returned rather than
					// lost; Inventory.placeItemBackInInventory drops whatever does not fit.
					_player.getInventory().placeItemBackInInventory(_accessor.getSlots().get(10).getItem().copy());
					// Slot 10 now holds the copy object itself; broadcastChanges then pushes the
					// changed slots to the client.
					_accessor.getSlots().get(10).set(copiedStackA);
					((entity instanceof Player _other) ? _other.containerMenu
							: ((Player) entity).containerMenu).broadcastChanges();
				}
				// Same four steps as the slot 0 block, paired with slot 11. Each check resolves
				// both enchantment keys from the world registry, and getOrThrow throws if either
				// key is not registered, which stops the method before the slots are cleared and
				// the variables are reset.
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
						|| ((((entity instanceof Player
								_plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem()
										: ItemStack.EMPTY)
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
												.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1))
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					copiedStackB = ((entity instanceof Player _slotItemPlr && _slotItemPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _slotItemPlr.containerMenu).getSlots().get(1).getItem()
							: ItemStack.EMPTY)).copy();
					copiedStackB.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_accessor.getSlots().get(11).getItem().copy());
					_accessor.getSlots().get(11).set(copiedStackB);
					((entity instanceof Player _other) ? _other.containerMenu
							: ((Player) entity).containerMenu).broadcastChanges();
				}
				// Slot 2 pairs with slot 12 using the same copy, return and replace steps.
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
						|| ((((entity instanceof Player
								_plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem()
										: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					copiedStackC = ((entity instanceof Player _slotItemPlr && _slotItemPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _slotItemPlr.containerMenu).getSlots().get(2).getItem()
							: ItemStack.EMPTY)).copy();
					copiedStackC.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_accessor.getSlots().get(12).getItem().copy());
					_accessor.getSlots().get(12).set(copiedStackC);
					((entity instanceof Player _other) ? _other.containerMenu
							: ((Player) entity).containerMenu).broadcastChanges();
				}
				// Slots 3 to 7 follow the same pattern, each slot n paired with slot n + 10, with
				// the copy's count taken from getAmountInGUISlot for that same slot n.
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
						|| ((((entity instanceof Player
								_plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem()
										: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					copiedStackD = ((entity instanceof Player _slotItemPlr && _slotItemPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _slotItemPlr.containerMenu).getSlots().get(3).getItem()
							: ItemStack.EMPTY)).copy();
					copiedStackD.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_accessor.getSlots().get(13).getItem().copy());
					_accessor.getSlots().get(13).set(copiedStackD);
					((entity instanceof Player _other) ? _other.containerMenu
							: ((Player) entity).containerMenu).broadcastChanges();
				}
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
						|| ((((entity instanceof Player
								_plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem()
										: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					// copiedStackA is reassigned here; slot 10 keeps the stack object it was given
					// earlier, because set stored that object, not the variable.
					copiedStackA = ((entity instanceof Player _slotItemPlr && _slotItemPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _slotItemPlr.containerMenu).getSlots().get(4).getItem()
							: ItemStack.EMPTY)).copy();
					copiedStackA.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_accessor.getSlots().get(14).getItem().copy());
					_accessor.getSlots().get(14).set(copiedStackA);
					((entity instanceof Player _other) ? _other.containerMenu
							: ((Player) entity).containerMenu).broadcastChanges();
				}
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
						|| ((((entity instanceof Player
								_plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem()
										: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					// copiedStackB likewise gets a new copy, for the slot 5 to slot 15 pair.
					copiedStackB = ((entity instanceof Player _slotItemPlr && _slotItemPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _slotItemPlr.containerMenu).getSlots().get(5).getItem()
							: ItemStack.EMPTY)).copy();
					copiedStackB.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_accessor.getSlots().get(15).getItem().copy());
					_accessor.getSlots().get(15).set(copiedStackB);
					((entity instanceof Player _other) ? _other.containerMenu
							: ((Player) entity).containerMenu).broadcastChanges();
				}
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
						|| ((((entity instanceof Player
								_plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem()
										: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					// copiedStackC gets a new copy for the slot 6 to slot 16 pair; slot 12 keeps
					// its earlier object.
					copiedStackC = ((entity instanceof Player _slotItemPlr && _slotItemPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _slotItemPlr.containerMenu).getSlots().get(6).getItem()
							: ItemStack.EMPTY)).copy();
					copiedStackC.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_accessor.getSlots().get(16).getItem().copy());
					_accessor.getSlots().get(16).set(copiedStackC);
					((entity instanceof Player _other) ? _other.containerMenu
							: ((Player) entity).containerMenu).broadcastChanges();
				}
				if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
						|| ((((entity instanceof Player
								_plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem()
										: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					// Last pair, slot 7 to slot 17; copiedStackD is reassigned in the same way as
					// at slot 4.
					copiedStackD = ((entity instanceof Player _slotItemPlr && _slotItemPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _slotItemPlr.containerMenu).getSlots().get(7).getItem()
							: ItemStack.EMPTY)).copy();
					copiedStackD.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_accessor.getSlots().get(17).getItem().copy());
					_accessor.getSlots().get(17).set(copiedStackD);
					((entity instanceof Player _other) ? _other.containerMenu
							: ((Player) entity).containerMenu).broadcastChanges();
				}
				// This must run after all the copies. Clearing first would leave the enchantment
				// checks reading empty stacks, and nothing would be copied. Slots 0-7 are emptied,
				// while slot 8 keeps its stack.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor) {
					// Slots 10-17 are not touched here, so the copies placed above stay in the
					// menu after the ingredients are gone.
					_accessor.getSlots().get(0).set(ItemStack.EMPTY);
					_accessor.getSlots().get(1).set(ItemStack.EMPTY);
					_accessor.getSlots().get(2).set(ItemStack.EMPTY);
					_accessor.getSlots().get(3).set(ItemStack.EMPTY);
					_accessor.getSlots().get(4).set(ItemStack.EMPTY);
					_accessor.getSlots().get(5).set(ItemStack.EMPTY);
					_accessor.getSlots().get(6).set(ItemStack.EMPTY);
					_accessor.getSlots().get(7).set(ItemStack.EMPTY);
					((entity instanceof Player _other) ? _other.containerMenu
							: ((Player) entity).containerMenu).broadcastChanges();
				}
				{
					// The score for this entity under the objective named by _objName is reset to
					// 0 on each successful craft.
					final String _objName = "中途加材料";
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective(_objName);
					// The objective is created on first use with the DUMMY criterion, so only
					// commands or code change its value, integer rendering, display auto-update on
					// and no number format.
					if (_so == null) {
						_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					}
					// The score holder is keyed only by getScoreboardName, and
					// getOrCreatePlayerScore adds the entry when it is missing.
					ScoreAccess _sd = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
					// The score is set to 0 rather than removed, so the entry exists afterwards
					// even if it was absent before.
					_sd.set(0);
				}
				{
					// The attachment is fetched once and its fields are written in place, so all
					// three changes land on the same object before markSyncDirty.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// On every successful craft LianGuJinDu and lg_ke go back to 0 and GuFang is
					// set to the fixed value 137.
					_vars.LianGuJinDu = (double) 0;
					_vars.lg_ke = 0;
					_vars.GuFang = (double) 137;
					// Runs after all three writes, so whatever it flags reflects the final values.
					_vars.markSyncDirty();
				}
				// The effect is added only on the server: LGKE for 2 ticks at amplifier 1, not
				// ambient and with no particles. An entity that is not a LivingEntity gets no
				// effect.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in slot sltid of the open MenuAccessor menu, or 0 when entity is not
	 * a Player or another menu is open. An empty slot also gives 0, because ItemStack.EMPTY has a
	 * count of 0, so callers can test for emptiness with == 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// A null stack falls through to return 0; any non-null stack, EMPTY included, reports
			// its own count.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

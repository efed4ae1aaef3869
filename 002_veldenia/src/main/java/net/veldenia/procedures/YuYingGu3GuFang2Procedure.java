/*
 * Runs a combining step in a custom menu for a player whose LianGu flag is false. It acts only
 * when slot 8 holds YU_YING_GU_3_GU_FANG, slots 0 to 2 each hold exactly one YU_YING_GU_2, and
 * slots 3 to 7 are empty. Each input slot 0 to 7 whose stack carries the ben_ming_gu or
 * lian_gu_shi_bao_liu enchantment is copied into the output slot ten places higher, then inputs 0
 * to 7 are cleared. Last, a scoreboard score and two player variables are reset to 0, GuFang is
 * set, and a short LGKE effect is applied on the server. getAmountInGUISlot supplies the stack
 * counts used by both the gate and the copies.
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
 * Has only static members and keeps no state of its own, so every call reads the player's open
 * menu and attached variables afresh.
 */
public class YuYingGu3GuFang2Procedure {
	/**
	 * world is used only to reach the enchantment registry; the slots, scoreboard and variables
	 * all come from entity. When any check fails the method returns without changing anything.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Must come before getData, which is called on entity right below.
		if (entity == null)
			return;
		// When LianGu is true the whole procedure is skipped, so no slot is read or changed.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Each slot read yields the stack only when the entity is a Player whose open menu is
			// a MenuAccessor, and ItemStack.EMPTY otherwise. For any other entity or menu, EMPTY
			// is not YU_YING_GU_3_GU_FANG, so the gate fails at once. The count tests make a stack
			// of two YU_YING_GU_2 in slot 0 fail. Slots 3 to 7 must report the air item and count
			// 0, which an empty stack does.
			if (((entity instanceof Player _plrCldSlt0 && _plrCldSlt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup0 ? _slotSup0.getSlots().get(8).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.YU_YING_GU_3_GU_FANG.get()
					&& ((entity instanceof Player _plrCldSlt2 && _plrCldSlt2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup2 ? _slotSup2.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.YU_YING_GU_2.get()
							&& getAmountInGUISlot(entity, 0) == 1)
					&& ((entity instanceof Player _plrCldSlt4 && _plrCldSlt4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup4 ? _slotSup4.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.YU_YING_GU_2.get()
							&& getAmountInGUISlot(entity, 1) == 1)
					&& ((entity instanceof Player _plrCldSlt6 && _plrCldSlt6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup6 ? _slotSup6.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.YU_YING_GU_2.get()
							&& getAmountInGUISlot(entity, 2) == 1)
					&& ((entity instanceof Player _plrCldSlt8 && _plrCldSlt8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup8 ? _slotSup8.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 3) == 0)
					&& ((entity instanceof Player _plrCldSlt10 && _plrCldSlt10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup10 ? _slotSup10.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 4) == 0)
					&& ((entity instanceof Player _plrCldSlt12 && _plrCldSlt12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup12 ? _slotSup12.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 5) == 0)
					&& ((entity instanceof Player _plrCldSlt14 && _plrCldSlt14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup14 ? _slotSup14.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 6) == 0)
					&& ((entity instanceof Player _plrCldSlt16 && _plrCldSlt16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup16 ? _slotSup16.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 7) == 0))) {
				// Bound or preserved gu in the input slots are copied to the matching output slots
				if (((entity instanceof Player _plrCldSlt18 && _plrCldSlt18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup18 ? _slotSup18.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldSlt20 && _plrCldSlt20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup20 ? _slotSup20.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// Binds the player and menu again for writing; the slot reads in the condition
					// above bound theirs only inside their own expressions.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						// Copying gives output slot 10 its own instance instead of sharing one
						// object with input slot 0. Sharing would let a later change to either
						// slot show up in the other.
						ItemStack _slotStack = (entity instanceof Player _plrCldSlt21 && _plrCldSlt21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup21
								? _slotSup21.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
						// The gate fixed slot 0 at one item, so for example one enchanted
						// YU_YING_GU_2 in slot 0 becomes a stack of one in slot 10.
						_slotStack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever is already in the output slot goes to the player's inventory first.
						Slot _setSlot = _current.getSlots().get(10);
						// Without this hand-back, set on the next line would overwrite the old
						// output stack and it would be lost.
						_player.getInventory().placeItemBackInInventory(_setSlot.getItem().copy());
						_setSlot.set(_slotStack);
						// Sends the changed slots to the client, so the menu on screen matches the
						// server.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same enchantment test as for slot 0, applied to input slot 1, whose output is
				// slot 11.
				if (((entity instanceof Player _plrCldSlt22 && _plrCldSlt22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup22 ? _slotSup22.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldSlt24 && _plrCldSlt24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup24 ? _slotSup24.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						ItemStack _slotStack = (entity instanceof Player _plrCldSlt25 && _plrCldSlt25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup25
								? _slotSup25.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
						_slotStack.setCount(getAmountInGUISlot(entity, 1));
						// Output index is always input index plus ten: 1 maps to 11 here.
						Slot _setSlot = _current.getSlots().get(11);
						_player.getInventory().placeItemBackInInventory(_setSlot.getItem().copy());
						_setSlot.set(_slotStack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 2, mapped to output slot 12 by the same plus-ten rule.
				if (((entity instanceof Player _plrCldSlt26 && _plrCldSlt26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup26 ? _slotSup26.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldSlt28 && _plrCldSlt28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup28 ? _slotSup28.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						ItemStack _slotStack = (entity instanceof Player _plrCldSlt29 && _plrCldSlt29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup29
								? _slotSup29.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
						_slotStack.setCount(getAmountInGUISlot(entity, 2));
						// Slot 2 plus ten gives 12.
						Slot _setSlot = _current.getSlots().get(12);
						_player.getInventory().placeItemBackInInventory(_setSlot.getItem().copy());
						_setSlot.set(_slotStack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 3, mapped to output 13. An empty stack reports enchantment level 0,
				// so an empty input copies nothing.
				if (((entity instanceof Player _plrCldSlt30 && _plrCldSlt30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup30 ? _slotSup30.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldSlt32 && _plrCldSlt32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup32 ? _slotSup32.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						ItemStack _slotStack = (entity instanceof Player _plrCldSlt33 && _plrCldSlt33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup33
								? _slotSup33.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_slotStack.setCount(getAmountInGUISlot(entity, 3));
						// Slot 3 plus ten gives 13.
						Slot _setSlot = _current.getSlots().get(13);
						_player.getInventory().placeItemBackInInventory(_setSlot.getItem().copy());
						_setSlot.set(_slotStack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 4, mapped to output 14; the same test and copy steps repeat.
				if (((entity instanceof Player _plrCldSlt34 && _plrCldSlt34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup34 ? _slotSup34.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldSlt36 && _plrCldSlt36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup36 ? _slotSup36.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						ItemStack _slotStack = (entity instanceof Player _plrCldSlt37 && _plrCldSlt37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup37
								? _slotSup37.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_slotStack.setCount(getAmountInGUISlot(entity, 4));
						// Slot 4 plus ten gives 14.
						Slot _setSlot = _current.getSlots().get(14);
						_player.getInventory().placeItemBackInInventory(_setSlot.getItem().copy());
						_setSlot.set(_slotStack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 5, mapped to output 15.
				if (((entity instanceof Player _plrCldSlt38 && _plrCldSlt38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup38 ? _slotSup38.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldSlt40 && _plrCldSlt40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup40 ? _slotSup40.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						ItemStack _slotStack = (entity instanceof Player _plrCldSlt41 && _plrCldSlt41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup41
								? _slotSup41.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_slotStack.setCount(getAmountInGUISlot(entity, 5));
						// Slot 5 plus ten gives 15.
						Slot _setSlot = _current.getSlots().get(15);
						_player.getInventory().placeItemBackInInventory(_setSlot.getItem().copy());
						_setSlot.set(_slotStack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 6, mapped to output 16.
				if (((entity instanceof Player _plrCldSlt42 && _plrCldSlt42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup42 ? _slotSup42.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldSlt44 && _plrCldSlt44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup44 ? _slotSup44.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						ItemStack _slotStack = (entity instanceof Player _plrCldSlt45 && _plrCldSlt45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup45
								? _slotSup45.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_slotStack.setCount(getAmountInGUISlot(entity, 6));
						// Slot 6 plus ten gives 16.
						Slot _setSlot = _current.getSlots().get(16);
						_player.getInventory().placeItemBackInInventory(_setSlot.getItem().copy());
						_setSlot.set(_slotStack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 7, the last input, mapped to output 17.
				if (((entity instanceof Player _plrCldSlt46 && _plrCldSlt46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup46 ? _slotSup46.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| ((entity instanceof Player _plrCldSlt48 && _plrCldSlt48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup48 ? _slotSup48.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						ItemStack _slotStack = (entity instanceof Player _plrCldSlt49 && _plrCldSlt49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup49
								? _slotSup49.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_slotStack.setCount(getAmountInGUISlot(entity, 7));
						// Slot 7 plus ten gives 17, the highest slot index this procedure writes.
						Slot _setSlot = _current.getSlots().get(17);
						_player.getInventory().placeItemBackInInventory(_setSlot.getItem().copy());
						_setSlot.set(_slotStack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Clearing must follow all eight copy steps, since they read these slots; clearing
				// first would leave nothing to copy. Unenchanted inputs are used up here. Slot 8
				// and output slots 10 to 17 are left as they are.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					_current.getSlots().get(0).set(ItemStack.EMPTY);
					_current.getSlots().get(1).set(ItemStack.EMPTY);
					_current.getSlots().get(2).set(ItemStack.EMPTY);
					_current.getSlots().get(3).set(ItemStack.EMPTY);
					_current.getSlots().get(4).set(ItemStack.EMPTY);
					_current.getSlots().get(5).set(ItemStack.EMPTY);
					_current.getSlots().get(6).set(ItemStack.EMPTY);
					_current.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast covers all eight cleared slots.
					_player.containerMenu.broadcastChanges();
				}
				{
					// The objective is looked up by name and created on first use, with a dummy
					// criterion and integer display, so the score can be set even in a fresh
					// world.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料");
					if (_so == null)
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name and set to 0, whatever
					// value it held before.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				// Each variable change is followed by markSyncDirty, which flags the attached
				// player data so the new value is synced.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				// GuFang is set to the fixed value 502; the value is set directly and never
				// compared here.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 502;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				// The effect lasts 2 ticks at amplifier 1, and both boolean flags are false. It is
				// added only when the level is not the client side, so the server applies the
				// effect.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu, or 0 for a
	 * non-player entity or another kind of menu. The gate uses it for exact counts, and the copy
	 * steps use it to size each copy.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSup) {
			ItemStack stack = _slotSup.getSlots().get(sltid).getItem();
			// An empty slot holds ItemStack.EMPTY, whose count is 0, so empty and missing both
			// read as 0.
			if (stack != null)
				return stack.getCount();
		}
		// The 0 returned for a non-player or another menu matches the count of an empty slot, so
		// callers cannot tell the two cases apart.
		return 0;
	}
}

/*
 * Runs one crafting step in a menu that implements VeldeniaModMenus.MenuAccessor. It acts only
 * when the player's LianGu flag is not true and the menu's slots hold one exact layout. A single
 * guarded block in execute reads the slots, both inline and through getAmountInGUISlot. Its steps
 * run in a fixed order: inputs with either of two enchantments are copied into slots 10 to 17,
 * slots 0 to 7 are emptied, a scoreboard score is zeroed, three player variables are written, and
 * a short effect is applied on the server. The open menu, the world scoreboard and the player's
 * synced variables are the state it changes.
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
 * Has only static members and keeps no state between calls, so every call reads the menu as it is
 * at that moment.
 */
public class HuanYingYueGuZhiZuoProcedure {
	/**
	 * Precondition: indices up to 17 are read and written, so the open MenuAccessor menu must have
	 * at least 18 slots, or List.get throws. The world argument is used only to reach the
	 * enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any player data or menu is read.
		if (entity == null)
			return;
		// Each slot read falls back to ItemStack.EMPTY when the entity is not a Player or the open
		// menu is not a MenuAccessor. An empty stack's item is air, so the slot 8 test then fails
		// and nothing happens. A passing layout is: HUAN_YING_YUE_GU_GU_FANG in slot 8, one
		// YUE_MANG_GU in slot 0, one YOU_YING_SUI_XING_GU in each of slots 1 and 2, and slots 3 to
		// 7 empty. With a count of 2 in slot 1 the == 1 test fails and the whole block is skipped,
		// because && stops at the first mismatch.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) && (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUAN_YING_YUE_GU_GU_FANG.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YUE_MANG_GU.get() && getAmountInGUISlot(entity, 0) == 1
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YOU_YING_SUI_XING_GU.get() && getAmountInGUISlot(entity, 1) == 1
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YOU_YING_SUI_XING_GU.get() && getAmountInGUISlot(entity, 2) == 1
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// A stack is kept if it has a nonzero level of either veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu. Both getOrThrow lookups throw if that enchantment key
			// is not in the world's registry, so these entries must exist before this runs.
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// Each input slot i from 0 to 7 has a keep slot at i + 10. This block moves a
				// qualifying stack from slot 0 into slot 10.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
					// Copying gives slot 10 its own stack instance, separate from the one in slot
					// 0. Later changes to one slot's stack therefore do not show in the other.
					ItemStack _setstack = _mna.getSlots().get(0).getItem().copy();
					// The count comes from getAmountInGUISlot on the same slot. Under the outer
					// check slot 0 holds exactly 1, so the kept copy has count 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 goes back into the player's inventory
					// before the slot is overwritten. A stack kept by an earlier run is therefore
					// not simply replaced and lost.
					_player.getInventory().placeItemBackInInventory(_mna.getSlots().get(10).getItem().copy());
					// Writing through the Slot rather than the stack replaces the slot's contents
					// outright.
					_mna.getSlots().get(10).set(_setstack);
					// Sends the changed slots to the client right after each move, so the screen
					// shows the kept stack even before the input slots are cleared.
					_player.containerMenu.broadcastChanges();
				}
			}
			// This is the same keep step for slot 1 into slot 11. Under the outer check slot 1
			// holds one YOU_YING_SUI_XING_GU, so a kept copy has count 1.
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
					ItemStack _setstack = _mna.getSlots().get(1).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// The earlier occupant of slot 11 is returned to the inventory first, as for
					// slot 10.
					_player.getInventory().placeItemBackInInventory(_mna.getSlots().get(11).getItem().copy());
					_mna.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 maps to slot 12 in the same way; it also holds exactly one
			// YOU_YING_SUI_XING_GU when this runs.
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
					ItemStack _setstack = _mna.getSlots().get(2).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_mna.getSlots().get(12).getItem().copy());
					_mna.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 go through the same test and map to slots 13 to 17. Slot 17 is the
			// highest index this class touches.
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
					ItemStack _setstack = _mna.getSlots().get(3).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_mna.getSlots().get(13).getItem().copy());
					_mna.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
					ItemStack _setstack = _mna.getSlots().get(4).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_mna.getSlots().get(14).getItem().copy());
					_mna.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
					ItemStack _setstack = _mna.getSlots().get(5).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_mna.getSlots().get(15).getItem().copy());
					_mna.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
					ItemStack _setstack = _mna.getSlots().get(6).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_mna.getSlots().get(16).getItem().copy());
					_mna.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
					ItemStack _setstack = _mna.getSlots().get(7).getItem().copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_mna.getSlots().get(17).getItem().copy());
					_mna.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clearing has to come after the copies above, because they read these slots first.
			// Only slots 0 to 7 are emptied; the recipe in slot 8 stays in place.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
				_mna.getSlots().get(0).set(ItemStack.EMPTY);
				_mna.getSlots().get(1).set(ItemStack.EMPTY);
				_mna.getSlots().get(2).set(ItemStack.EMPTY);
				_mna.getSlots().get(3).set(ItemStack.EMPTY);
				_mna.getSlots().get(4).set(ItemStack.EMPTY);
				_mna.getSlots().get(5).set(ItemStack.EMPTY);
				_mna.getSlots().get(6).set(ItemStack.EMPTY);
				_mna.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight clears sends the emptied slots to the client
				// together.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The score goes on the scoreboard of the entity's own level and is keyed by its
				// scoreboard name, not by its UUID.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is found by this exact string as its name, so any code that reads
				// this score must use the same string.
				Objective _so = _sc.getObjective("中途加材料");
				// On first use the objective is created with the dummy criterion, which the game
				// leaves for code and commands to change. It renders as an integer, and the
				// trailing null keeps the default number format.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// getOrCreatePlayerScore adds the entry if it is missing, so the score reads 0
				// afterwards whether or not it existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each variable is written in its own block and then marked with markSyncDirty,
				// which flags the player data so the change is synced.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu is reset to 0 for the next run.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0 in the same way.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 85; nothing read from the menu affects it.
				_vars.GuFang = 85;
				_vars.markSyncDirty();
			}
			// The effect is added only when the level is not client side, so the client does not
			// apply it alone. The arguments are LGKE, a duration of 2 ticks and amplifier 1, which
			// is level II. The two false flags make it non-ambient and hide its particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the open MenuAccessor menu. It returns 0
	 * when the entity is not a Player or the menu is of another type. For example, a slot holding
	 * one YUE_MANG_GU gives 1, and an empty slot gives 0, which is what the outer check expects
	 * for slots 3 to 7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
			// No copy is made here, because the stack is only read for its count.
			ItemStack _setstack = _mna.getSlots().get(sltid).getItem();
			// The null test guards the slot's stack reference. An empty slot holds
			// ItemStack.EMPTY, whose count is 0, so it still returns through getCount.
			if (_setstack != null)
				return _setstack.getCount();
		}
		// A non-player entity or a different menu type also yields 0, so the == 0 tests on slots 3
		// to 7 would pass in those cases. It is the item test on slot 8 that stops them.
		return 0;
	}
}

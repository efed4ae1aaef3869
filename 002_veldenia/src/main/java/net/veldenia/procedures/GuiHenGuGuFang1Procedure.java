/*
 * Runs one recipe step for a custom container menu: when the player's LianGu flag is false and the
 * nine input slots 0 to 8 hold an exact layout, it consumes the inputs and resets a set of
 * progress values. Before slots 0 to 7 are wiped, any item there carrying either of two named
 * enchantments is copied into the matching output slot (10 to 17). Whatever was already in that
 * output slot goes back to the player's inventory first. Afterwards two scoreboard scores and
 * three player variables are reset, and a short effect is applied on the server.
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
 * All state lives in the entity's open menu, its scoreboard entries and its attached
 * PLAYER_VARIABLES data; the class keeps no fields of its own.
 */
public class GuiHenGuGuFang1Procedure {
	/**
	 * Does nothing unless the entity is a Player whose open containerMenu implements
	 * VeldeniaModMenus.MenuAccessor; for any other entity every slot read resolves to
	 * ItemStack.EMPTY, so the recipe test fails.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored here because every later step dereferences it.
		if (entity == null)
			return;
		// Required layout: slot 8 holds GUI_HEN_GU_GU_FANG (count is not checked), slot 0 holds
		// exactly one SUTAIGU_2, slots 1 and 2 each hold exactly one SUTAIGU, and slots 3 to 7 are
		// empty (air with count 0). A stack of two SUTAIGU in slot 1 fails the count test, so
		// nothing happens.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(8).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.GUI_HEN_GU_GU_FANG.get()
						&& (((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.SUTAIGU_2.get() && getAmountInGUISlot(entity, 0) == 1)
						&& (((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.SUTAIGU.get() && getAmountInGUISlot(entity, 1) == 1)
						&& (((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.SUTAIGU.get() && getAmountInGUISlot(entity, 2) == 1)
						&& (((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
						&& (((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
						&& (((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
						&& (((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
						&& (((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
			// An item is kept if it has a nonzero level of either veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu; getOrThrow throws if either enchantment is missing
			// from the registry, so both must be registered in the world's data.
			if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
				// The Player and MenuAccessor pattern is matched again because the bindings from
				// the condition above are out of scope inside this block.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// The item is copied so the stack placed in the output slot is separate from
					// the input stack that is cleared further down.
					ItemStack _sstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The copy's count is set to the slot's current count, which the recipe test
					// fixed at 1 for slot 0.
					_sstack.setCount(getAmountInGUISlot(entity, 0));
					// The output slot's previous contents are handed back to the player before
					// being overwritten, so an item already sitting in slot 10 is not lost;
					// placeItemBackInInventory drops whatever does not fit.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// Example: slot 0 holds one SUTAIGU_2 with ben_ming_gu level 1, so slot 10 now
					// receives one SUTAIGU_2 with that enchantment.
					_menu.getSlots().get(10).set(_sstack);
					// broadcastChanges sends the changed slots to the client so the open screen
					// shows the new output at once.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same transfer for input slot 1 into output slot 11; an unenchanted SUTAIGU here is
			// not copied and is simply consumed when the inputs are cleared.
			if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Copy of the slot 1 stack, sized to its current count below.
					ItemStack _sstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_sstack.setCount(getAmountInGUISlot(entity, 1));
					// The old output in slot 11 is returned before the new copy replaces it.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_sstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 2 maps to output slot 12 under the same enchantment rule.
			if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _sstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_sstack.setCount(getAmountInGUISlot(entity, 2));
					// The old output in slot 12 is returned to the player first.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_sstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slots 3 to 7 follow the same pattern, each into the output slot ten above it
			// (13 to 17).
			if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _sstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_sstack.setCount(getAmountInGUISlot(entity, 3));
					// The old output in slot 13 is returned before being replaced.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_sstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to output slot 14.
			if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _sstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_sstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_sstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to output slot 15.
			if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _sstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_sstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_sstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to output slot 16.
			if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _sstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_sstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_sstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 maps to output slot 17.
			if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _sstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_sstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_sstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The inputs are cleared only after all eight copy checks, because clearing first
			// would leave nothing to copy; slot 8 is left in place, so the GUI_HEN_GU_GU_FANG item
			// is not consumed.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			{
				// Runs against the scoreboard of the entity's level and is keyed by the scoreboard
				// name, so it works whether or not the holder is currently online.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is created as a dummy integer objective on first use, so later
				// lookups by this name find it.
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is forced to 0 whatever its earlier value was; the same reset follows
				// for the second objective.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Same create-if-missing pattern for the second objective.
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// LianGuJinDu is reset to 0 on the attached player data.
				double _setval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
				// markSyncDirty flags the attachment so the changed value is synchronised to the
				// client.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				double _setval = 0;
				// lg_ke is also reset to 0 and flagged for sync.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// GuFang is set to the fixed value 524, then flagged for sync like the other
				// variables.
				double _setval = 524;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// The effect is added only on the logical server so it is not applied twice; LGKE
			// lasts 2 ticks at amplifier 1, with ambient and particles both off.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu, or 0 when the
	 * entity is not a player or the open menu is of another kind.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
			ItemStack stk = _mi.getSlots().get(sltid).getItem();
			// A null stack counts as 0 rather than failing; an empty stack also reports a count of
			// 0.
			if (stk != null)
				return stk.getCount();
		}
		// This fallback gives every non-matching case a count of 0.
		return 0;
	}
}

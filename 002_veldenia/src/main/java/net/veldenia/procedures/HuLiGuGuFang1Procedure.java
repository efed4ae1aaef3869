/*
 * Checks a mod menu's contents for one exact recipe layout and, when it matches, moves certain
 * enchanted input stacks into output slots, empties the inputs and resets per-player progress
 * state. The gate requires the player's LianGu flag to be false, a HU_LI_GU_GU_FANG item in slot
 * 8, one JUN_ZHI_LI_GU in slot 0, one SHIJUNZHILIGU in slot 1, one JUN_ZHI_LI_GU in slot 2, and
 * slots 3 to 7 empty. Each input slot i is then tested for either of two mod enchantments, and a
 * match is copied into slot i + 10 before slots 0 to 7 are cleared. Last, two scoreboard scores
 * and two player variables are zeroed, GuFang is set to 440, and a short LGKE effect is applied on
 * the server side.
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
 * Holds no state: execute is the entry point, and getAmountInGUISlot is its only helper for
 * reading slot counts.
 */
public class HuLiGuGuFang1Procedure {
	/**
	 * Does nothing unless the entity is a Player whose open menu is a
	 * VeldeniaModMenus.MenuAccessor. For any other entity, every slot read yields
	 * ItemStack.EMPTY, whose item is air, so the slot-8 test fails. The menu must expose slots 0
	 * to 8 for the gate and up to 17 for the writes, or List.get throws.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Needed because the later getData calls dereference the entity directly, with no
		// instanceof guard of their own.
		if (entity == null)
			return;
		// Evaluated left to right with short-circuiting, so the LianGu flag is read first and the
		// slots are read only while it is false. Each slot test matches both the item and the
		// count. For example, two JUN_ZHI_LI_GU in slot 0 fail because the count must be 1. An
		// empty slot passes the air test with count 0. Slot 8 is checked only for its item, never
		// its count, and it is not among the slots cleared below, so it stays in the menu after a
		// match.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu && (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck1
				? _mnCheck1.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_LI_GU_GU_FANG.get()
				&& ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck5 ? _mnCheck5.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JUN_ZHI_LI_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck8 ? _mnCheck8.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIJUNZHILIGU.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck11 ? _mnCheck11.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JUN_ZHI_LI_GU.get()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plrCldCheck14 && _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck14 ? _mnCheck14.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck17 ? _mnCheck17.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck20 ? _mnCheck20.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck23 ? _mnCheck23.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrCldCheck26 && _plrCldCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck26 ? _mnCheck26.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Input slots 0-7 holding a stack enchanted with ben_ming_gu or lian_gu_shi_bao_liu are copied to output slots 10-17
			if (((entity instanceof Player _plrCldCheck28 && _plrCldCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck28 ? _mnCheck28.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0 ? false : true) == true
					|| ((entity instanceof Player _plrCldCheck30 && _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck30 ? _mnCheck30.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0 ? false : true) == true) {
				// Repeats the Player and MenuAccessor pattern match to bind the menu for writing.
				// Under any other menu the copy is skipped without error.
				if (entity instanceof Player _plrCldShrink1 && _plrCldShrink1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnShrink1) {
					// Copies the stack so that the output slot gets its own stack rather than
					// sharing the input's. Clearing slot 0 later therefore leaves the output
					// untouched.
					ItemStack _stkShrink1 = (entity instanceof Player _plrCldSltCount19 && _plrCldSltCount19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSltCount19 ? _mnSltCount19.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.copy();
					// Sets the copy's count to the source slot's count, read again through
					// getAmountInGUISlot. Given the gate, this is 1 for slot 0.
					_stkShrink1.setCount(getAmountInGUISlot(entity, 0));
					// Whatever was in slot 10 is passed to the player's inventory before set
					// replaces it. Without this step, an earlier output still sitting in the slot
					// would be overwritten and lost.
					_plrCldShrink1.getInventory().placeItemBackInInventory(_mnShrink1.getSlots().get(10).getItem().copy());
					_mnShrink1.getSlots().get(10).set(_stkShrink1);
					// Pushes the changed slots to the client so that the screen shows the new
					// output at once.
					_plrCldShrink1.containerMenu.broadcastChanges();
				}
			}
			// Same test as for slot 0: a nonzero level of either enchantment counts as a match.
			// The second registry lookup runs only when the first level is 0. getOrThrow throws if
			// an enchantment key is not registered.
			if (((entity instanceof Player _plrCldCheck35 && _plrCldCheck35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck35 ? _mnCheck35.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0 ? false : true) == true
					|| ((entity instanceof Player _plrCldCheck37 && _plrCldCheck37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck37 ? _mnCheck37.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0 ? false : true) == true) {
				if (entity instanceof Player _plrCldShrink2 && _plrCldShrink2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnShrink2) {
					ItemStack _stkShrink2 = (entity instanceof Player _plrCldSltCount26 && _plrCldSltCount26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSltCount26 ? _mnSltCount26.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.copy();
					_stkShrink2.setCount(getAmountInGUISlot(entity, 1));
					// Input slot 1 maps to output slot 11. Every input uses the same i + 10
					// offset, and the previous output is returned to the inventory first.
					_plrCldShrink2.getInventory().placeItemBackInInventory(_mnShrink2.getSlots().get(11).getItem().copy());
					_mnShrink2.getSlots().get(11).set(_stkShrink2);
					_plrCldShrink2.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 is handled the same way, with output slot 12.
			if (((entity instanceof Player _plrCldCheck42 && _plrCldCheck42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck42 ? _mnCheck42.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0 ? false : true) == true
					|| ((entity instanceof Player _plrCldCheck44 && _plrCldCheck44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck44 ? _mnCheck44.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0 ? false : true) == true) {
				if (entity instanceof Player _plrCldShrink3 && _plrCldShrink3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnShrink3) {
					ItemStack _stkShrink3 = (entity instanceof Player _plrCldSltCount33 && _plrCldSltCount33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSltCount33 ? _mnSltCount33.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.copy();
					_stkShrink3.setCount(getAmountInGUISlot(entity, 2));
					// The old contents of slot 12 are returned before the copy of slot 2 replaces
					// them.
					_plrCldShrink3.getInventory().placeItemBackInInventory(_mnShrink3.getSlots().get(12).getItem().copy());
					_mnShrink3.getSlots().get(12).set(_stkShrink3);
					_plrCldShrink3.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 follows the same pattern, with output slot 13.
			if (((entity instanceof Player _plrCldCheck49 && _plrCldCheck49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck49 ? _mnCheck49.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0 ? false : true) == true
					|| ((entity instanceof Player _plrCldCheck51 && _plrCldCheck51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck51 ? _mnCheck51.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0 ? false : true) == true) {
				if (entity instanceof Player _plrCldShrink4 && _plrCldShrink4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnShrink4) {
					ItemStack _stkShrink4 = (entity instanceof Player _plrCldSltCount40 && _plrCldSltCount40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSltCount40 ? _mnSltCount40.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.copy();
					_stkShrink4.setCount(getAmountInGUISlot(entity, 3));
					_plrCldShrink4.getInventory().placeItemBackInInventory(_mnShrink4.getSlots().get(13).getItem().copy());
					_mnShrink4.getSlots().get(13).set(_stkShrink4);
					_plrCldShrink4.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 follows the same pattern, with output slot 14.
			if (((entity instanceof Player _plrCldCheck56 && _plrCldCheck56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck56 ? _mnCheck56.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0 ? false : true) == true
					|| ((entity instanceof Player _plrCldCheck58 && _plrCldCheck58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck58 ? _mnCheck58.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0 ? false : true) == true) {
				if (entity instanceof Player _plrCldShrink5 && _plrCldShrink5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnShrink5) {
					ItemStack _stkShrink5 = (entity instanceof Player _plrCldSltCount47 && _plrCldSltCount47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSltCount47 ? _mnSltCount47.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.copy();
					_stkShrink5.setCount(getAmountInGUISlot(entity, 4));
					_plrCldShrink5.getInventory().placeItemBackInInventory(_mnShrink5.getSlots().get(14).getItem().copy());
					_mnShrink5.getSlots().get(14).set(_stkShrink5);
					_plrCldShrink5.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 follows the same pattern, with output slot 15.
			if (((entity instanceof Player _plrCldCheck63 && _plrCldCheck63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck63 ? _mnCheck63.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0 ? false : true) == true
					|| ((entity instanceof Player _plrCldCheck65 && _plrCldCheck65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck65 ? _mnCheck65.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0 ? false : true) == true) {
				if (entity instanceof Player _plrCldShrink6 && _plrCldShrink6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnShrink6) {
					ItemStack _stkShrink6 = (entity instanceof Player _plrCldSltCount54 && _plrCldSltCount54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSltCount54 ? _mnSltCount54.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.copy();
					_stkShrink6.setCount(getAmountInGUISlot(entity, 5));
					_plrCldShrink6.getInventory().placeItemBackInInventory(_mnShrink6.getSlots().get(15).getItem().copy());
					_mnShrink6.getSlots().get(15).set(_stkShrink6);
					_plrCldShrink6.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 follows the same pattern, with output slot 16.
			if (((entity instanceof Player _plrCldCheck70 && _plrCldCheck70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck70 ? _mnCheck70.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0 ? false : true) == true
					|| ((entity instanceof Player _plrCldCheck72 && _plrCldCheck72.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck72 ? _mnCheck72.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0 ? false : true) == true) {
				if (entity instanceof Player _plrCldShrink7 && _plrCldShrink7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnShrink7) {
					ItemStack _stkShrink7 = (entity instanceof Player _plrCldSltCount61 && _plrCldSltCount61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSltCount61 ? _mnSltCount61.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.copy();
					_stkShrink7.setCount(getAmountInGUISlot(entity, 6));
					_plrCldShrink7.getInventory().placeItemBackInInventory(_mnShrink7.getSlots().get(16).getItem().copy());
					_mnShrink7.getSlots().get(16).set(_stkShrink7);
					_plrCldShrink7.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 follows the same pattern, with output slot 17. This is the last of the eight
			// input-to-output copies.
			if (((entity instanceof Player _plrCldCheck77 && _plrCldCheck77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck77 ? _mnCheck77.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0 ? false : true) == true
					|| ((entity instanceof Player _plrCldCheck79 && _plrCldCheck79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCheck79 ? _mnCheck79.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0 ? false : true) == true) {
				if (entity instanceof Player _plrCldShrink8 && _plrCldShrink8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnShrink8) {
					ItemStack _stkShrink8 = (entity instanceof Player _plrCldSltCount68 && _plrCldSltCount68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnSltCount68 ? _mnSltCount68.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.copy();
					_stkShrink8.setCount(getAmountInGUISlot(entity, 7));
					_plrCldShrink8.getInventory().placeItemBackInInventory(_mnShrink8.getSlots().get(17).getItem().copy());
					_mnShrink8.getSlots().get(17).set(_stkShrink8);
					_plrCldShrink8.containerMenu.broadcastChanges();
				}
			}
			// Consume the inputs
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnClear) {
				// Runs only after all eight copies, because each copy reads its input slot. If the
				// inputs were cleared first, every copy would be an empty stack. Output slots 10
				// to 17 and slot 8 are not touched here.
				_mnClear.getSlots().get(0).set(ItemStack.EMPTY);
				_mnClear.getSlots().get(1).set(ItemStack.EMPTY);
				_mnClear.getSlots().get(2).set(ItemStack.EMPTY);
				_mnClear.getSlots().get(3).set(ItemStack.EMPTY);
				_mnClear.getSlots().get(4).set(ItemStack.EMPTY);
				_mnClear.getSlots().get(5).set(ItemStack.EMPTY);
				_mnClear.getSlots().get(6).set(ItemStack.EMPTY);
				_mnClear.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight cleared slots.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The scoreboard comes from the entity's own level rather than from the world
				// parameter. getObjective returns null when the objective does not exist yet.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name, so it applies to this player
				// only. It is created if missing and then set to 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Same steps for the second objective: it is created on demand, and this player's
				// score in it is reset to 0.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Resets LianGuJinDu to 0. markSyncDirty flags the attachment for syncing, so the
				// client sees the new value.
				double _setval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// Resets lg_ke to 0 in the same way, with its own sync flag.
				double _setval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// GuFang is set to the fixed value 440 rather than reset to 0 like the two fields
				// above.
				double _setval = 440;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Applied only on the server side, and only to living entities. The effect lasts 2
			// ticks at amplifier 1, which is level II, and is neither ambient nor shows particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu, and 0 for any
	 * other entity or menu. An empty slot also yields 0, so the gate's == 0 checks and this
	 * method's fallback agree. An index outside the menu's slot list throws from List.get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
			ItemStack _stk = _mn.getSlots().get(sltid).getItem();
			// Guards against a null stack from the slot. In that case the method falls through to
			// the 0 return below.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

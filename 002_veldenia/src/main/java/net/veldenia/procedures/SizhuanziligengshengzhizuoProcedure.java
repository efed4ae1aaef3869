/*
 * Consumes a fixed recipe from a player's open mod menu and resets that player's progress state.
 * execute first checks the whole layout in one condition: LianGu must be false, slot 8 must hold
 * SIZHUANZILIGENGSHENGGUGUFANG, slots 0 and 1 must each hold exactly one ZI_LI_GENG_SHENG_GU_3,
 * slot 2 must hold exactly 64 GUCAIYUANSHI, and slots 3 to 7 must be empty. It then copies
 * enchanted inputs into slots 10 to 17 and clears slots 0 to 7. Next it zeroes two scoreboard
 * scores, resets fields on the attached player data and applies a short LGKE effect.
 * getAmountInGUISlot supplies every count used by the checks and the copies.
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
 * Stateless holder of one static entry point. Nothing is kept between calls, so all state lives in
 * the open menu, the level's scoreboard and the player's attached variables.
 */
public class SizhuanziligengshengzhizuoProcedure {
	/**
	 * Takes any entity, but only a Player whose containerMenu implements MenuAccessor can pass the
	 * checks. For any other entity each slot read falls back to ItemStack.EMPTY, whose item is
	 * air, so the slot 8 test fails and nothing changes. world is used only to reach the
	 * enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any player data or menu slot is read.
		if (entity == null)
			return;
		// All conditions sit in one short-circuit expression, so the first false term stops
		// evaluation and nothing is modified. Counts are exact: 63 or 65 items in slot 2 fail, and
		// so do two items in slot 0. Slot 8's count is not checked. An empty slot passes the air
		// test because an empty stack reports air as its item, and getAmountInGUISlot returns 0
		// for it.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot0 ? _showSlot0.getSlots().get(8).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.SIZHUANZILIGENGSHENGGUGUFANG.get())
				&& ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot3 ? _showSlot3.getSlots().get(0).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU_3.get())
								&& (getAmountInGUISlot(entity, 0) == 1))
						&& ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot6 ? _showSlot6.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU_3.get())
								&& (getAmountInGUISlot(entity, 1) == 1))
						&& ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot9 ? _showSlot9.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
								&& (getAmountInGUISlot(entity, 2) == 64))
						&& ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot12 ? _showSlot12.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 3) == 0))
						&& ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot15 ? _showSlot15.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 4) == 0))
						&& ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot18 ? _showSlot18.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 5) == 0))
						&& ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot21 ? _showSlot21.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 6) == 0))
						&& ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot24 ? _showSlot24.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 7) == 0))) {
			// Items carrying either enchantment are moved from input slot N to slot N + 10 before the inputs are cleared
			if ((((((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot27 ? _showSlot27.getSlots().get(0).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot29 ? _showSlot29.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& (entity instanceof Player _player36 && _player36.containerMenu instanceof VeldeniaModMenus.MenuAccessor)))) {
				// The copy keeps the stack placed in slot 10 separate from the input stack, which
				// is emptied by the clearing step further down.
				ItemStack _copyItemStack = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot32 ? _showSlot32.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.copy();
				// The preserved stack gets the same count as its input, e.g. 1 for slot 0 and 64
				// for slot 2. Whatever was already in slot 10 is moved to the player's inventory first.
				_copyItemStack.setCount(getAmountInGUISlot(entity, 0));
				((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(10).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(10).set(_copyItemStack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Slot 1 goes through the same step into slot 11. The precondition fixed slot 1 at one
			// ZI_LI_GENG_SHENG_GU_3, so a qualifying copy lands there with count 1.
			if ((((((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot35 ? _showSlot35.getSlots().get(1).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot37 ? _showSlot37.getSlots().get(1).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& (entity instanceof Player _player40 && _player40.containerMenu instanceof VeldeniaModMenus.MenuAccessor)))) {
				ItemStack _copyItemStack = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot41 ? _showSlot41.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.copy();
				// Count is read again from the live slot instead of being assumed from the
				// precondition.
				_copyItemStack.setCount(getAmountInGUISlot(entity, 1));
				((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(11).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(11).set(_copyItemStack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Slot 2 is checked the same way, with slot 12 as its target.
			if ((((((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot43 ? _showSlot43.getSlots().get(2).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot45 ? _showSlot45.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& (entity instanceof Player _player48 && _player48.containerMenu instanceof VeldeniaModMenus.MenuAccessor)))) {
				ItemStack _copyItemStack = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot49 ? _showSlot49.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.copy();
				// A qualifying slot 2 stack is copied at its full count of 64, the amount the
				// precondition demanded.
				_copyItemStack.setCount(getAmountInGUISlot(entity, 2));
				((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(12).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(12).set(_copyItemStack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Slots 3 to 7 follow the same N to N + 10 mapping, reaching slots 13 to 17. Each step
			// returns the target's current contents to the player's inventory before overwriting
			// it.
			if ((((((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot51 ? _showSlot51.getSlots().get(3).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot53 ? _showSlot53.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& (entity instanceof Player _player56 && _player56.containerMenu instanceof VeldeniaModMenus.MenuAccessor)))) {
				// The target slot's item is copied before placeItemBackInInventory, so the
				// original slot stack is not handed to the inventory while it is still referenced
				// by the menu.
				ItemStack _copyItemStack = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot57 ? _showSlot57.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.copy();
				_copyItemStack.setCount(getAmountInGUISlot(entity, 3));
				((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(13).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(13).set(_copyItemStack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			if ((((((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot59 ? _showSlot59.getSlots().get(4).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot61 ? _showSlot61.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& (entity instanceof Player _player64 && _player64.containerMenu instanceof VeldeniaModMenus.MenuAccessor)))) {
				// Slot 4 maps to slot 14.
				ItemStack _copyItemStack = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot65 ? _showSlot65.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.copy();
				_copyItemStack.setCount(getAmountInGUISlot(entity, 4));
				((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(14).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(14).set(_copyItemStack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			if ((((((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot67 ? _showSlot67.getSlots().get(5).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot69 ? _showSlot69.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& (entity instanceof Player _player72 && _player72.containerMenu instanceof VeldeniaModMenus.MenuAccessor)))) {
				// Slot 5 maps to slot 15.
				ItemStack _copyItemStack = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot73 ? _showSlot73.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.copy();
				_copyItemStack.setCount(getAmountInGUISlot(entity, 5));
				((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(15).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(15).set(_copyItemStack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			if ((((((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot75 ? _showSlot75.getSlots().get(6).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot77 ? _showSlot77.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& (entity instanceof Player _player80 && _player80.containerMenu instanceof VeldeniaModMenus.MenuAccessor)))) {
				// Slot 6 maps to slot 16.
				ItemStack _copyItemStack = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot81 ? _showSlot81.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.copy();
				_copyItemStack.setCount(getAmountInGUISlot(entity, 6));
				((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(16).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(16).set(_copyItemStack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			if ((((((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot83 ? _showSlot83.getSlots().get(7).getItem() : ItemStack.EMPTY))
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot85 ? _showSlot85.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1)
					&& (entity instanceof Player _player88 && _player88.containerMenu instanceof VeldeniaModMenus.MenuAccessor)))) {
				// Slot 7 maps to slot 17, the last preservation target.
				ItemStack _copyItemStack = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _showSlot89 ? _showSlot89.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.copy();
				_copyItemStack.setCount(getAmountInGUISlot(entity, 7));
				((Player) entity).getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(17).getItem().copy());
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(17).set(_copyItemStack);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// Clearing has to run after all eight copy steps; clearing first would leave only
			// empty stacks to preserve. Slot 8 is not touched here, so its item stays in the menu.
			// A single broadcastChanges after the eight writes sends the cleared slots to the
			// client together.
			if (entity instanceof Player _player92 && _player92.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
				((Player) entity).containerMenu.broadcastChanges();
			}
			// The scoreboard comes from the entity's own level, so the scores are written to
			// whichever scoreboard that level exposes.
			Entity ent = entity;
			Scoreboard scoreboard = ent.level().getScoreboard();
			// The objective is looked up by its exact name. The same string is used again below as
			// both the name and the display text when the objective is created.
			Objective objective = scoreboard.getObjective("中途加材料1");
			if (objective == null) {
				// A missing objective is created on demand with the dummy criterion and integer
				// rendering, so the score write below always has an objective to use.
				objective = scoreboard.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// The score is keyed by the entity's scoreboard name through ScoreHolder.forNameOnly.
			// It is set to 0 each time the recipe completes, whatever its earlier value.
			scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(0);
			// The second objective is handled in exactly the same way, through its own set of
			// locals.
			Entity ent1 = entity;
			Scoreboard scoreboard1 = ent1.level().getScoreboard();
			// The lookup uses the second objective's exact name, which again doubles as its
			// display text if it has to be created.
			Objective objective1 = scoreboard1.getObjective("中途加材料2");
			if (objective1 == null) {
				objective1 = scoreboard1.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// This score is also reset to 0 under the same scoreboard name.
			scoreboard1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent1.getScoreboardName()), objective1).set(0);
			// These writes change fields on the player's attached data object directly. They reach
			// the client only once markSyncDirty has been called.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
			// lg_ke is reset along with LianGuJinDu, so both start from 0 after a completed
			// recipe.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
			// GuFang is set to the fixed value 184, regardless of what it held before.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 184;
			// This comes after all three field writes, so one sync carries the three new values
			// together.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// The effect is added only on the logical server. The instance lasts 2 ticks at
			// amplifier 1, shown as level II, with ambient false and particles hidden.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a player or the open menu does not implement MenuAccessor. An empty
	 * slot also yields 0, which is what lets slots 3 to 7 pass the precondition.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// The same player and menu test used throughout execute, so every count agrees with the
		// item reads beside it.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
			ItemStack _stk = _menuAccessor.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		// The fallback of 0 covers the non-player case, a non-MenuAccessor menu and a null stack
		// alike.
		return 0;
	}
}

/*
 * Consumes a fixed set of ingredients from the player's open mod menu when a recipe item sits in
 * slot 8 and slots 0-7 match exactly, then resets the player's crafting state. execute reads each
 * slot through the player's open container menu, and getAmountInGUISlot supplies the stack counts
 * that the match compares against. Once the match holds, any input stack carrying either of two
 * mod enchantments is copied into the slot ten places higher, and then slots 0-7 are emptied. Two
 * scoreboard scores and three player variables are reset, and a brief effect is applied. Nothing
 * happens while the LianGu player variable is true.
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
 * Holds no fields, so nothing is cached between calls; each call re-reads the menu slots, the
 * enchantment registry and the player variables.
 */
public class JiezeguzhizuoProcedure {
	/**
	 * The world is used only for its registry access, to look up the two enchantments. Every other
	 * read and write goes through the entity: its open menu, its level's scoreboard and its
	 * attached player variables.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps the getData call below from running on a null entity.
		if (entity == null)
			return;
		// Counts are compared with ==, so the match is exact. For example, 63 items in slot 2, or
		// 2 items in slot 0, fail it, and slots 3-7 must both hold air and report a count of 0. An
		// entity that is not a player, or whose open menu is not a MenuAccessor, reads
		// ItemStack.EMPTY in every slot, so the slot 8 comparison fails and nothing changes.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Recipe in slot 8, exact ingredients in slots 0-2, slots 3-7 empty
			if (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
					? _mn.getSlots().get(8).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIEZEGUGUFANG.get()
					&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_LONG_GU.get()
							&& getAmountInGUISlot(entity, 0) == 1)
					&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.GONG_BEI_GU_3.get()
							&& getAmountInGUISlot(entity, 1) == 1)
					&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 2) == 64)
					&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 3) == 0)
					&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 4) == 0)
					&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 5) == 0)
					&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 6) == 0)
					&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 7) == 0)) {
				// Ingredients carrying a retaining enchantment are kept in slots 10-17
				if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(0).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(0).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
												.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
					// The condition above treats a stack as retained when either enchantment has a
					// nonzero level. Both keys are resolved with getOrThrow on the world's
					// enchantment registry, so a world lacking either key throws instead of
					// treating the stack as plain. The pattern checks are repeated here to bind
					// the player and the menu for the writes.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
						// A copy is made so that slot 10 receives its own stack object rather than
						// the one still held by slot 0.
						ItemStack _setstack = ((entity instanceof Player _plr
								? _plr.containerMenu
								: null) instanceof VeldeniaModMenus.MenuAccessor _mng
										? _mng.getSlots().get(0).getItem()
										: ItemStack.EMPTY).copy();
						// The copy already carries the slot's count, so this sets the same value
						// again. Under the match above that value is 1 for slot 0.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// set replaces whatever slot 10 already holds. It does not merge; an
						// earlier item there goes to the player's inventory first.
						_player.getInventory().placeItemBackInInventory(_mn.getSlots().get(10).getItem().copy());
						_mn.getSlots().get(10).set(_setstack);
						// broadcastChanges sends the changed slots to the client, so the retained
						// stack and any item returned to the inventory show at once.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same retention step for slot 1, writing into slot 11. The match above requires a
				// count of 1 here.
				if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(1).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(1).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
												.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
						ItemStack _setstack = ((entity instanceof Player _plr
								? _plr.containerMenu
								: null) instanceof VeldeniaModMenus.MenuAccessor _mng
										? _mng.getSlots().get(1).getItem()
										: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Whatever slot 11 held is first handed back to the player's inventory, as
						// was done for slot 10.
						_player.getInventory().placeItemBackInInventory(_mn.getSlots().get(11).getItem().copy());
						_mn.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Retention for slot 2 into slot 12. Because the count is carried over, an
				// enchanted stack that passed the match keeps all 64 items.
				if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(2).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(2).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
												.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
						ItemStack _setstack = ((entity instanceof Player _plr
								? _plr.containerMenu
								: null) instanceof VeldeniaModMenus.MenuAccessor _mng
										? _mng.getSlots().get(2).getItem()
										: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						// The previous content of slot 12 is returned to the inventory before the
						// retained stack replaces it.
						_player.getInventory().placeItemBackInInventory(_mn.getSlots().get(12).getItem().copy());
						_mn.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 3 goes through the same enchantment check and copy, targeting slot 13.
				if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(3).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(3).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
												.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
						ItemStack _setstack = ((entity instanceof Player _plr
								? _plr.containerMenu
								: null) instanceof VeldeniaModMenus.MenuAccessor _mng
										? _mng.getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_mn.getSlots().get(13).getItem().copy());
						_mn.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 4 goes through the same enchantment check and copy, targeting slot 14.
				if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(4).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(4).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
												.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
						ItemStack _setstack = ((entity instanceof Player _plr
								? _plr.containerMenu
								: null) instanceof VeldeniaModMenus.MenuAccessor _mng
										? _mng.getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_mn.getSlots().get(14).getItem().copy());
						_mn.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 5 goes through the same enchantment check and copy, targeting slot 15.
				if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(5).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(5).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
												.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
						ItemStack _setstack = ((entity instanceof Player _plr
								? _plr.containerMenu
								: null) instanceof VeldeniaModMenus.MenuAccessor _mng
										? _mng.getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_mn.getSlots().get(15).getItem().copy());
						_mn.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 6 goes through the same enchantment check and copy, targeting slot 16.
				if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(6).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(6).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
												.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
						ItemStack _setstack = ((entity instanceof Player _plr
								? _plr.containerMenu
								: null) instanceof VeldeniaModMenus.MenuAccessor _mng
										? _mng.getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_mn.getSlots().get(16).getItem().copy());
						_mn.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 7 goes through the same enchantment check and copy, targeting slot 17, the
				// last of the retention slots.
				if ((((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(7).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
										.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn
								? _mn.getSlots().get(7).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
												.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
						ItemStack _setstack = ((entity instanceof Player _plr
								? _plr.containerMenu
								: null) instanceof VeldeniaModMenus.MenuAccessor _mng
										? _mng.getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_mn.getSlots().get(17).getItem().copy());
						_mn.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Inputs are cleared only after all eight retention steps, because each step
				// copies from its source slot and clearing first would leave nothing to copy. The
				// net effect is that enchanted inputs move up ten slots and all other inputs are
				// consumed.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
					_mn.getSlots().get(0).set(ItemStack.EMPTY);
					_mn.getSlots().get(1).set(ItemStack.EMPTY);
					_mn.getSlots().get(2).set(ItemStack.EMPTY);
					_mn.getSlots().get(3).set(ItemStack.EMPTY);
					_mn.getSlots().get(4).set(ItemStack.EMPTY);
					_mn.getSlots().get(5).set(ItemStack.EMPTY);
					_mn.getSlots().get(6).set(ItemStack.EMPTY);
					_mn.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast after the eight clears sends all the emptied input slots
					// to the client together.
					_player.containerMenu.broadcastChanges();
				}
				{
					// Both scores live on the scoreboard of the entity's level and are keyed by
					// the entity's scoreboard name, not by the entity object.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// The objective is looked up by name and created only when it is missing, so
					// repeated runs reuse the same objective.
					Objective _so = _sc.getObjective("中途加材料1");
					// It is created with the dummy criteria, integer rendering, display
					// auto-update on and no number format. Its value therefore changes only when
					// commands or code set it.
					if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					// getOrCreatePlayerScore adds the entry if the player has none yet, so the
					// score ends at 0 whether or not it existed before.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// The second objective is handled like the first: it is found or created under
					// its own name, and this player's score is set to 0.
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Each player variable is written through a fresh getData call, and
					// markSyncDirty is then called on the same attachment after every write.
					final double _varValue = 0;
					// LianGuJinDu is reset to 0.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _varValue;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					final double _varValue = 0;
					// lg_ke is reset to 0 in the same way.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _varValue;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					// GuFang is set to the fixed value 216 and stored as a double.
					final double _varValue = 216;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _varValue;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// The effect is added only on the server side. When the level is client side this
				// step is skipped, while the slot, score and variable writes above still run.
				if (entity instanceof LivingEntity _living && !_living.level().isClientSide()) {
					// The arguments give a duration of 2 ticks, an amplifier of 1, a non-ambient
					// effect and no visible particles, so the effect ends almost as soon as it is
					// applied.
					_living.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open menu. It returns 0
	 * when the entity is not a player or the menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
			ItemStack _stk = (_mn.getSlots().get(sltid)).getItem();
			// An empty slot holds ItemStack.EMPTY, whose count is 0, which is what the air checks
			// in execute expect for slots 3-7.
			if (_stk != null)
				return _stk.getCount();
		}
		// The fallback of 0 also makes every positive count check in execute fail for an entity
		// that is not a player.
		return 0;
	}
}

/*
 * Runs a crafting step in a custom menu: if the player's LianGu flag is off, slot 8 holds
 * LEI_CHUI_GU_GU_FANG, slots 0 to 2 each hold exactly one LEIXIAOGU and slots 3 to 7 are empty, it
 * consumes the inputs and starts a new process. Before the inputs are cleared, each input slot i
 * whose stack carries either of two named enchantments is copied into output slot i+10. The old
 * contents of that output slot go back to the player's inventory. The method then resets two
 * scoreboard objectives and three player variables, sets GuFang to 382 and applies a brief LGKE
 * effect on the server. getAmountInGUISlot supplies every slot count the checks and copies use.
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
 * Holds only static members, so it is used as a stateless procedure and needs no instance.
 */
public class LeiChuiGuGuFang1Procedure {
	/**
	 * Every step reads and writes the player's open containerMenu, so the player must still have
	 * this menu open when the call is made. world is used only to look up the two enchantments in
	 * the registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before any player variable is read.
		if (entity == null)
			return;
		// If LianGu is already true the whole procedure does nothing, so a running process is
		// never restarted or overwritten.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// If the entity is not a Player, or its open menu is not a MenuAccessor, the fallback
			// ItemStack.EMPTY has the air item and never matches. In that case nothing happens.
			if ((((entity instanceof Player _plrCldItem ? _plrCldItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mCldItem
					? _mCldItem.getSlots().get(8).getItem().copy()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.LEI_CHUI_GU_GU_FANG.get())) {
				// Each of slots 0, 1 and 2 must hold LEIXIAOGU with a count of exactly 1. For
				// example, a stack of 2 in slot 1 fails the check, and nothing is consumed.
				if (((((entity instanceof Player _plrCldItem ? _plrCldItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mCldItem
						? _mCldItem.getSlots().get(0).getItem().copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.LEIXIAOGU.get()) && (getAmountInGUISlot(entity, 0) == 1)
						&& (((entity instanceof Player _plrCldItem ? _plrCldItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mCldItem
								? _mCldItem.getSlots().get(1).getItem().copy()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.LEIXIAOGU.get())
						&& (getAmountInGUISlot(entity, 1) == 1) && (((entity instanceof Player _plrCldItem ? _plrCldItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mCldItem
						? _mCldItem.getSlots().get(2).getItem().copy()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.LEIXIAOGU.get()) && (getAmountInGUISlot(entity, 2) == 1))) {
					// Slots 3 to 7 must be empty, meaning both the item is air and the count is 0.
					// Any extra material placed there blocks the whole step.
					if ((((entity instanceof Player _plrCldItem ? _plrCldItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mCldItem
							? _mCldItem.getSlots().get(3).getItem().copy()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0)
							&& (((entity instanceof Player _plrCldItem ? _plrCldItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mCldItem
									? _mCldItem.getSlots().get(4).getItem().copy()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0)
							&& (((entity instanceof Player _plrCldItem ? _plrCldItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mCldItem
									? _mCldItem.getSlots().get(5).getItem().copy()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0)
							&& (((entity instanceof Player _plrCldItem ? _plrCldItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mCldItem
									? _mCldItem.getSlots().get(6).getItem().copy()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0)
							&& (((entity instanceof Player _plrCldItem ? _plrCldItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mCldItem
									? _mCldItem.getSlots().get(7).getItem().copy()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0)) {
						// Inputs enchanted with ben_ming_gu or lian_gu_shi_bao_liu are copied to the matching output slot (10-17) before the inputs are cleared
						if (((((entity instanceof Player _plrEnch ? _plrEnch.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mEnch
								? _mEnch.getSlots().get(0).getItem().copy()
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plrEnch ? _plrEnch.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mEnch
										? _mEnch.getSlots().get(0).getItem().copy()
										: ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// A copy is taken here, so later clearing of slot 0 cannot change the
							// stack that is moved to the output. This copy must happen before
							// slots 0 to 7 are emptied further down.
							ItemStack _setstack = (((entity instanceof Player _plrCldItem ? _plrCldItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mCldItem
									? _mCldItem.getSlots().get(0).getItem().copy()
									: ItemStack.EMPTY)).copy();
							// The count is read back from the live slot. For example, one
							// LEIXIAOGU in slot 0 becomes a stack of 1 in slot 10.
							_setstack.setCount(getAmountInGUISlot(entity, 0));
							// Whatever was already in output slot 10 is handed back to the
							// player's inventory before it is overwritten. Without this step that
							// item would be lost.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
							// Input slot 0 maps to output slot 10, and each later input follows
							// the same +10 offset.
							_menu.getSlots().get(10).set(_setstack);
							// Sends the changed slots to the client so the menu shows the new
							// output at once.
							_player.containerMenu.broadcastChanges();
						}
						// Same test for input slot 1. The enchantment level counts if it is
						// nonzero, and getOrThrow throws if either enchantment key is not
						// registered.
						if (((((entity instanceof Player _plrEnch ? _plrEnch.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mEnch
								? _mEnch.getSlots().get(1).getItem().copy()
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plrEnch ? _plrEnch.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mEnch
										? _mEnch.getSlots().get(1).getItem().copy()
										: ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Snapshot of slot 1, taken before the inputs are cleared.
							ItemStack _setstack = (((entity instanceof Player _plrCldItem ? _plrCldItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mCldItem
									? _mCldItem.getSlots().get(1).getItem().copy()
									: ItemStack.EMPTY)).copy();
							// Keeps the count currently in slot 1.
							_setstack.setCount(getAmountInGUISlot(entity, 1));
							// Returns the previous content of output slot 11 to the player.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
							// Slot 1 maps to output slot 11.
							_menu.getSlots().get(11).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// Same test for input slot 2, which must hold one LEIXIAOGU to reach this
						// point.
						if (((((entity instanceof Player _plrEnch ? _plrEnch.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mEnch
								? _mEnch.getSlots().get(2).getItem().copy()
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plrEnch ? _plrEnch.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mEnch
										? _mEnch.getSlots().get(2).getItem().copy()
										: ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Snapshot of slot 2 for output slot 12.
							ItemStack _setstack = (((entity instanceof Player _plrCldItem ? _plrCldItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mCldItem
									? _mCldItem.getSlots().get(2).getItem().copy()
									: ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							// Hands the old content of slot 12 back before it is replaced.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
							_menu.getSlots().get(12).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// Same test for input slot 3. Because slot 3 must be empty to get here,
						// the empty stack is what is checked.
						if (((((entity instanceof Player _plrEnch ? _plrEnch.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mEnch
								? _mEnch.getSlots().get(3).getItem().copy()
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plrEnch ? _plrEnch.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mEnch
										? _mEnch.getSlots().get(3).getItem().copy()
										: ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Snapshot of slot 3 for output slot 13.
							ItemStack _setstack = (((entity instanceof Player _plrCldItem ? _plrCldItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mCldItem
									? _mCldItem.getSlots().get(3).getItem().copy()
									: ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							// Hands the old content of slot 13 back before it is replaced.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// Same test for input slot 4, which the earlier check requires to be
						// empty.
						if (((((entity instanceof Player _plrEnch ? _plrEnch.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mEnch
								? _mEnch.getSlots().get(4).getItem().copy()
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plrEnch ? _plrEnch.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mEnch
										? _mEnch.getSlots().get(4).getItem().copy()
										: ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Snapshot of slot 4 for output slot 14.
							ItemStack _setstack = (((entity instanceof Player _plrCldItem ? _plrCldItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mCldItem
									? _mCldItem.getSlots().get(4).getItem().copy()
									: ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							// Hands the old content of slot 14 back before it is replaced.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// Same test for input slot 5, mapped to output slot 15.
						if (((((entity instanceof Player _plrEnch ? _plrEnch.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mEnch
								? _mEnch.getSlots().get(5).getItem().copy()
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plrEnch ? _plrEnch.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mEnch
										? _mEnch.getSlots().get(5).getItem().copy()
										: ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Snapshot of slot 5 for output slot 15.
							ItemStack _setstack = (((entity instanceof Player _plrCldItem ? _plrCldItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mCldItem
									? _mCldItem.getSlots().get(5).getItem().copy()
									: ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							// Hands the old content of slot 15 back before it is replaced.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// Same test for input slot 6, mapped to output slot 16.
						if (((((entity instanceof Player _plrEnch ? _plrEnch.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mEnch
								? _mEnch.getSlots().get(6).getItem().copy()
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plrEnch ? _plrEnch.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mEnch
										? _mEnch.getSlots().get(6).getItem().copy()
										: ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Snapshot of slot 6 for output slot 16.
							ItemStack _setstack = (((entity instanceof Player _plrCldItem ? _plrCldItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mCldItem
									? _mCldItem.getSlots().get(6).getItem().copy()
									: ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							// Hands the old content of slot 16 back before it is replaced.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// Same test for input slot 7, the last input, mapped to output slot 17.
						if (((((entity instanceof Player _plrEnch ? _plrEnch.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mEnch
								? _mEnch.getSlots().get(7).getItem().copy()
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plrEnch ? _plrEnch.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mEnch
										? _mEnch.getSlots().get(7).getItem().copy()
										: ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Snapshot of slot 7 for output slot 17.
							ItemStack _setstack = (((entity instanceof Player _plrCldItem ? _plrCldItem.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mCldItem
									? _mCldItem.getSlots().get(7).getItem().copy()
									: ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							// Hands the old content of slot 17 back before it is replaced.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// All eight inputs are cleared whether or not they were copied, so the
						// three LEIXIAOGU are always used up. Slots 8 and 10 to 17 are left as
						// they are.
						if (entity instanceof Player _plrEnchItem1 && _plrEnchItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mEnchItem1) {
							_mEnchItem1.getSlots().get(0).set(ItemStack.EMPTY);
							_mEnchItem1.getSlots().get(1).set(ItemStack.EMPTY);
							_mEnchItem1.getSlots().get(2).set(ItemStack.EMPTY);
							_mEnchItem1.getSlots().get(3).set(ItemStack.EMPTY);
							_mEnchItem1.getSlots().get(4).set(ItemStack.EMPTY);
							_mEnchItem1.getSlots().get(5).set(ItemStack.EMPTY);
							_mEnchItem1.getSlots().get(6).set(ItemStack.EMPTY);
							_mEnchItem1.getSlots().get(7).set(ItemStack.EMPTY);
							// A single broadcast after all eight clears sends the emptied inputs
							// to the client together.
							_plrEnchItem1.containerMenu.broadcastChanges();
						}
						{
							// Resets the first counter objective for this player to 0.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							// getObjective returns null when the objective does not exist yet,
							// which leads to the create branch below.
							Objective _so = _sc.getObjective("中途加材料1");
							if (_so == null) {
								// Creates a dummy integer objective whose display name is the same
								// text as its internal name. It must exist before a score can be
								// set on it.
								_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							// The score is keyed by the entity's scoreboard name, so it follows
							// that name rather than the entity instance.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Same reset, applied to the second counter objective.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料2");
							if (_so == null) {
								_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							// Sets the second counter to 0 for the same score holder.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Each variable write fetches the attachment and then calls
							// markSyncDirty, so the new value is flagged for syncing.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The LianGuJinDu value restarts from 0 for the new process.
							_vars.LianGuJinDu = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// lg_ke is also reset to 0.
							_vars.lg_ke = 0;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Records 382 in GuFang, the value this recipe sets for the new
							// process.
							_vars.GuFang = 382;
							_vars.markSyncDirty();
						}
						// The effect is added only on the server side. It lasts 2 ticks at
						// amplifier 1, and both the ambient and visible flags are false.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
					}
				}
			}
		}
	}

	/**
	 * Returns the count in slot sltid of the player's open MenuAccessor menu. It returns 0 when
	 * the entity is not a player, the menu is another type, or the slot is empty.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
			// Reads the live stack without copying it, since only the count is needed.
			ItemStack stack = _mnu.getSlots().get(sltid).getItem();
			if (stack != null) {
				// An empty stack reports a count of 0, which is the value the emptiness checks
				// above rely on.
				return stack.getCount();
			}
		}
		// The fallback 0 makes the exact-count-of-1 checks fail, so the procedure does nothing
		// when no matching menu is open.
		return 0;
	}
}

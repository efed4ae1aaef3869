/*
 * Runs one mod crafting step on a player's open menu. If the player's LianGu flag is off and the
 * menu holds the exact layout the guard checks, it does four things in order: copies each input
 * stack that carries either named enchantment into its output slot, clears inputs 0-7, zeroes two
 * scoreboard scores and two player variables, sets GuFang, and applies the LGKE effect. Every slot
 * access goes through the player's containerMenu cast to VeldeniaModMenus.MenuAccessor. Where that
 * cast fails, slot reads fall back to an empty stack and getAmountInGUISlot returns 0.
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
 * Holds no fields, so each call reads all of its input fresh from the entity, its open menu and
 * its attached player data.
 */
public class YuQuanGu5GuFang1Procedure {
	/**
	 * The world is used only for registryAccess(), to resolve the two enchantment ids; every other
	 * read and write goes through entity. Results appear only as side effects on the menu, the
	 * inventory, the scoreboard and the player data.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before getData is dereferenced.
		if (entity == null)
			return;
		// The whole step runs only while the LianGu player variable is false; when it is true,
		// nothing below happens.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Recipe: recipe item in slot 8, two Yu Quan Gu 4 in slots 0-1, 64 Gu material stones in slot 2, slots 3-7 empty
			if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(8).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_QUAN_GU_5_GU_FANG.get())
					&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_QUAN_GU_4.get() && getAmountInGUISlot(entity, 0) == 1)
							&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(1).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_QUAN_GU_4.get() && getAmountInGUISlot(entity, 1) == 1)
									&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(2).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
											&& getAmountInGUISlot(entity, 2) == 64)
											&& ((((entity instanceof Player _plrSlotItem
													&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
															? _menu.getSlots().get(3).getItem()
															: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
													&& getAmountInGUISlot(entity, 3) == 0)
													&& (((entity instanceof Player _plrSlotItem
															&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																	? _menu.getSlots().get(4).getItem()
																	: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
															&& getAmountInGUISlot(entity, 4) == 0)
															&& (((entity instanceof Player _plrSlotItem
																	&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																			? _menu.getSlots().get(5).getItem()
																			: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																	&& getAmountInGUISlot(entity, 5) == 0)
																	&& (((entity instanceof Player _plrSlotItem
																			&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																					? _menu.getSlots().get(6).getItem()
																					: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																			&& getAmountInGUISlot(entity, 6) == 0)
																			&& ((entity instanceof Player _plrSlotItem
																					&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																							? _menu.getSlots().get(7).getItem()
																							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																					&& getAmountInGUISlot(entity, 7) == 0))))))))))) {
				// Inputs with a protecting enchantment are copied to the matching output slot (input slot + 10)
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						== true
						|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					// Re-checking the menu type here binds _player and _menu for the writes below.
					// The guard above already proved the cast succeeds, so this is a typed binding
					// rather than a new condition.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The read uses a second pattern name, _srcMenu, because _menu is already
						// in scope from the enclosing if, and Java rejects a pattern variable that
						// shadows it. copy() detaches the new stack from slot 0, which is emptied
						// later.
						ItemStack copiedStack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
								? _srcMenu.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
						// The guard has already fixed this count at 1. For example, a slot-0 stack
						// with ben_ming_gu at level 1 becomes a copy of count 1 headed for slot
						// 10.
						copiedStack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in output slot 10 is handed back to the player's
						// inventory before the slot is overwritten. Without this step, that stack
						// would be lost.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						// Output slot 10 is the pair of input slot 0; each later block keeps the
						// same offset of ten.
						_menu.getSlots().get(10).set(copiedStack);
						// Pushes the changed slots out to the client so that it sees the new
						// output.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same test as for slot 0, applied to slot 1. Each enchantment id is resolved with
				// getOrThrow, so the call fails if either id is absent from the enchantment
				// registry.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						== true
						|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack copiedStack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
								? _srcMenu.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
						copiedStack.setCount(getAmountInGUISlot(entity, 1));
						// Slot 11 is returned to the inventory before it is replaced, as in the
						// slot-0 block.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(copiedStack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 2 holds the 64-stone stack, so when this test passes, all 64 stones are
				// copied to slot 12 with their enchantments.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						== true
						|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack copiedStack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
								? _srcMenu.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
						// Under the guard this count is exactly 64.
						copiedStack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(copiedStack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// The remaining blocks repeat the same read, test and copy for slots 3 to 7,
				// pairing them with outputs 13 to 17.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						== true
						|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack copiedStack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
								? _srcMenu.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						copiedStack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(copiedStack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 4 pairs with output slot 14.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						== true
						|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack copiedStack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
								? _srcMenu.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						copiedStack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(copiedStack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 5 pairs with output slot 15.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						== true
						|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack copiedStack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
								? _srcMenu.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						copiedStack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(copiedStack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 6 pairs with output slot 16.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						== true
						|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack copiedStack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
								? _srcMenu.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						copiedStack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(copiedStack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 7 is the last input; it pairs with output slot 17.
				if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						== true
						|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack copiedStack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
								? _srcMenu.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						copiedStack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						// Output slot 17 is the last output slot this procedure writes.
						_menu.getSlots().get(17).set(copiedStack);
						_player.containerMenu.broadcastChanges();
					}
				}
				{
					// Clearing must come after all eight copy blocks, because each copy reads its
					// input slot. Run in the other order, every copy would see an empty stack.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Only slots 0-7 are emptied; the recipe item in slot 8 stays in place,
						// and outputs 10-17 keep their copies.
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						// A single broadcast after all eight writes sends the cleared inputs to
						// the client together.
						_player.containerMenu.broadcastChanges();
					}
				}
				{
					// Scores are stored under the entity's scoreboard name through
					// ScoreHolder.forNameOnly, so they are keyed by name rather than by entity
					// instance.
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					// The objective is looked up by its literal name, and that same string also
					// serves as its display title.
					Objective _so = _sco.getObjective("中途加材料1");
					// The objective is created on first use with the DUMMY criterion, so only
					// commands or code like this change its scores. The true argument turns on
					// display auto-update, and the null leaves the number format unset.
					if (_so == null)
						_so = _sco.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// getOrCreatePlayerScore makes the score entry if it is missing, so the reset
					// to 0 works even for a player who has never scored.
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Same get-or-create and zero-reset, applied to the second objective.
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					Objective _so = _sco.getObjective("中途加材料2");
					if (_so == null)
						_so = _sco.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Each player-variable change fetches the attachment, writes one field, then
					// calls markSyncDirty so the new value is sent to the client.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Resets LianGuJinDu to 0 for the next run of this step.
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is reset to 0 alongside the progress value.
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is set to the fixed value 361; every run of this step that passes the
					// guard writes the same value.
					_vars.GuFang = 361;
					_vars.markSyncDirty();
				}
				// The effect is added only on the server side. Its arguments are a duration of 2
				// ticks, amplifier 1, not ambient, and hidden particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 for a non-player entity or any other menu type, so the guard reads those cases as empty.
	 * The index must exist in the menu's slot list, or get(sltid) throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			var _slt = menuAccessor.getSlots().get(sltid).getItem();
			// Passing this null check yields the real count; an empty slot still returns 0 through
			// getCount().
			if (_slt != null) {
				return _slt.getCount();
			}
		}
		// This fallback is what lets the empty-slot tests in the guard treat a missing menu the
		// same as an empty slot.
		return 0;
	}
}

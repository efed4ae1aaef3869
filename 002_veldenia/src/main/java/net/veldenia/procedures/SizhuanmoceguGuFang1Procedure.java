/*
 * When the player's LianGu flag is off and their open mod menu holds a fixed layout, this code
 * consumes that layout and starts a timed state. The layout is the SIZHUANMOCEGU_GU_FANG item in
 * slot 8, exactly one LANGZI_GU in each of slots 0 and 1, exactly one FANRAN_GU in slot 2, and
 * slots 3 to 7 empty. Before slots 0 to 7 are cleared, any input stack carrying either of two
 * enchantments is copied into the slot ten places higher, and that slot's previous contents go
 * back to the player's inventory. It then zeroes two scoreboard scores and the LianGuJinDu and
 * lg_ke player variables, sets GuFang to 599, and applies a short LGKE effect. Every slot read
 * goes through the player's containerMenu only when it implements MenuAccessor; otherwise a read
 * yields an empty stack or a count of 0.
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
 * Holds no state; the static entry point and its slot-count helper are the only members.
 */
public class SizhuanmoceguGuFang1Procedure {
	/**
	 * Any entity type may be passed in. A non-player reads every slot as ItemStack.EMPTY, so the
	 * slot 8 check fails and nothing changes. world is used only to look up the two enchantments
	 * in its registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The LianGu flag is checked first, so a player already in that state short-circuits
		// before any menu slot is read. Slot 8 is only inspected and is never cleared below, so
		// the recipe item stays in place after a run. Slot 0 must hold exactly one item: two
		// LANGZI_GU in slot 0 fail the count test.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SIZHUANMOCEGU_GU_FANG.get())
				&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem()
						== VeldeniaModItems.LANGZI_GU.get()) && getAmountInGUISlot(entity, 0) == 1)) {
			// Same test for slot 1 as for slot 0: the item must match and the count must be
			// exactly 1.
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.LANGZI_GU.get()) && getAmountInGUISlot(entity, 1) == 1) {
				// Slot 2 takes a different item, FANRAN_GU, again with a count of exactly 1.
				if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.FANRAN_GU.get()) && getAmountInGUISlot(entity, 2) == 1) {
					// Slots 3 to 7 must be empty. An empty stack reports AIR as its item and 0 as
					// its count, so both halves of each test pass only when nothing is there.
					if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 3) == 0) {
						if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0) {
							if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(5).getItem() : ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0) {
								if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(6).getItem() : ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0) {
									if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(7).getItem() : ItemStack.EMPTY)
													.getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0) {
										{
											// First of eight identical blocks, one per input slot
											// 0 to 7. Each reads the input stack and decides
											// whether it must be kept before the inputs are wiped.
											ItemStack _ist = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(0).getItem()
													: ItemStack.EMPTY));
											// lookupOrThrow and getOrThrow throw if the
											// enchantment registry or this key is missing, so the
											// enchantment must be registered in the world's
											// registry access.
											boolean _tf = _ist.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
													!= 0;
											// The second enchantment is checked only when the
											// first is absent. The net result is a logical OR: the
											// stack is kept if either enchantment has a nonzero
											// level.
											if (_tf == false) {
												ItemStack _ist_1 = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
														? _mn.getSlots().get(0).getItem()
														: ItemStack.EMPTY));
												_tf = _ist_1.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0;
											}
											if (_tf == true) {
												// The menu is matched again here to get a typed
												// handle for writing. For a player, this match has
												// already succeeded in the outer checks.
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													// copy() detaches the kept stack from slot 0, so
													// clearing slot 0 further down does not also empty
													// the stack placed in slot 10.
													ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
															? _mn.getSlots().get(0).getItem()
															: ItemStack.EMPTY).copy();
													// The count is taken from the live slot. Given the
													// checks above, this sets it to 1 for slots 0 to 2.
													_setstack.setCount(getAmountInGUISlot(entity, 0));
													// Whatever already sits in slot 10 goes back to the
													// player before being overwritten. Reversing these
													// two lines would destroy that item.
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
													// Source slot n always maps to output slot n + 10,
													// so slots 0 to 7 feed slots 10 to 17. The menu
													// therefore needs at least 18 slots, or get()
													// throws.
													_menu.getSlots().get(10).set(_setstack);
													// Pushes the changed slot contents to the client
													// watching this menu.
													_player.containerMenu.broadcastChanges();
												}
											}
										}
										{
											// Same preservation step for slot 1, writing to slot
											// 11.
											ItemStack _ist_2 = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(1).getItem()
													: ItemStack.EMPTY));
											boolean _tf_2 = _ist_2.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
													!= 0;
											// The OR fallback on the second enchantment, for slot
											// 1.
											if (_tf_2 == false) {
												ItemStack _ist_3 = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
														? _mn.getSlots().get(1).getItem()
														: ItemStack.EMPTY));
												_tf_2 = _ist_3.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0;
											}
											if (_tf_2 == true) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
															? _mn.getSlots().get(1).getItem()
															: ItemStack.EMPTY).copy();
													// Again the live count of slot 1. After the outer
													// checks this is 1.
													_setstack.setCount(getAmountInGUISlot(entity, 1));
													// The previous contents of slot 11 are returned to
													// the player's inventory before the overwrite.
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
													_menu.getSlots().get(11).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
										}
										{
											// Same preservation step for slot 2, writing to slot
											// 12.
											ItemStack _ist_4 = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(2).getItem()
													: ItemStack.EMPTY));
											boolean _tf_4 = _ist_4.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
													!= 0;
											if (_tf_4 == false) {
												ItemStack _ist_5 = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
														? _mn.getSlots().get(2).getItem()
														: ItemStack.EMPTY));
												_tf_4 = _ist_5.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0;
											}
											if (_tf_4 == true) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
															? _mn.getSlots().get(2).getItem()
															: ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 2));
													// Slot 12 is emptied into the inventory before the
													// FANRAN_GU copy replaces it.
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
													_menu.getSlots().get(12).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
										}
										{
											// Same preservation step for slot 3, writing to slot
											// 13. The slot was required to be empty above, so an
											// enchantment level of 0 is read in this path.
											ItemStack _ist_6 = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(3).getItem()
													: ItemStack.EMPTY));
											boolean _tf_6 = _ist_6.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
													!= 0;
											if (_tf_6 == false) {
												ItemStack _ist_7 = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
														? _mn.getSlots().get(3).getItem()
														: ItemStack.EMPTY));
												_tf_6 = _ist_7.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0;
											}
											if (_tf_6 == true) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
															? _mn.getSlots().get(3).getItem()
															: ItemStack.EMPTY).copy();
													// Count copied from slot 3.
													_setstack.setCount(getAmountInGUISlot(entity, 3));
													// The previous contents of slot 13 go back to the
													// player.
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
													_menu.getSlots().get(13).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
										}
										{
											// Same preservation step for slot 4, writing to slot
											// 14.
											ItemStack _ist_8 = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(4).getItem()
													: ItemStack.EMPTY));
											boolean _tf_8 = _ist_8.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
													!= 0;
											if (_tf_8 == false) {
												ItemStack _ist_9 = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
														? _mn.getSlots().get(4).getItem()
														: ItemStack.EMPTY));
												_tf_8 = _ist_9.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0;
											}
											if (_tf_8 == true) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
															? _mn.getSlots().get(4).getItem()
															: ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 4));
													// The previous contents of slot 14 go back to the
													// player.
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
													_menu.getSlots().get(14).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
										}
										{
											// Same preservation step for slot 5, writing to slot
											// 15.
											ItemStack _ist_10 = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(5).getItem()
													: ItemStack.EMPTY));
											boolean _tf_10 = _ist_10.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
													!= 0;
											if (_tf_10 == false) {
												ItemStack _ist_11 = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
														? _mn.getSlots().get(5).getItem()
														: ItemStack.EMPTY));
												_tf_10 = _ist_11.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0;
											}
											if (_tf_10 == true) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
															? _mn.getSlots().get(5).getItem()
															: ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 5));
													// The previous contents of slot 15 go back to the
													// player.
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
													_menu.getSlots().get(15).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
										}
										{
											// Same preservation step for slot 6, writing to slot
											// 16.
											ItemStack _ist_12 = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(6).getItem()
													: ItemStack.EMPTY));
											boolean _tf_12 = _ist_12.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
													!= 0;
											if (_tf_12 == false) {
												ItemStack _ist_13 = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
														? _mn.getSlots().get(6).getItem()
														: ItemStack.EMPTY));
												_tf_12 = _ist_13.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0;
											}
											if (_tf_12 == true) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
															? _mn.getSlots().get(6).getItem()
															: ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 6));
													// The previous contents of slot 16 go back to the
													// player.
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
													_menu.getSlots().get(16).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
										}
										{
											// Same preservation step for slot 7, writing to slot
											// 17.
											ItemStack _ist_14 = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(7).getItem()
													: ItemStack.EMPTY));
											boolean _tf_14 = _ist_14.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
													!= 0;
											if (_tf_14 == false) {
												ItemStack _ist_15 = ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
														? _mn.getSlots().get(7).getItem()
														: ItemStack.EMPTY));
												_tf_14 = _ist_15.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
														!= 0;
											}
											if (_tf_14 == true) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
													ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
															? _mn.getSlots().get(7).getItem()
															: ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 7));
													// The previous contents of slot 17 go back to the
													// player.
													_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
													_menu.getSlots().get(17).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
										}
										// The inputs are cleared only after all eight copies.
										// Clearing first would make every copy read an empty
										// stack. Slot 8 and the output slots 10 to 17 are left as
										// they are.
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											_menu.getSlots().get(0).set(ItemStack.EMPTY);
											_menu.getSlots().get(1).set(ItemStack.EMPTY);
											_menu.getSlots().get(2).set(ItemStack.EMPTY);
											_menu.getSlots().get(3).set(ItemStack.EMPTY);
											_menu.getSlots().get(4).set(ItemStack.EMPTY);
											_menu.getSlots().get(5).set(ItemStack.EMPTY);
											_menu.getSlots().get(6).set(ItemStack.EMPTY);
											_menu.getSlots().get(7).set(ItemStack.EMPTY);
											// A single sync after all eight slots are cleared.
											_player.containerMenu.broadcastChanges();
										}
										{
											// Scores are stored on the entity's level scoreboard
											// under its scoreboard name, which is the player name
											// for a player.
											Entity _ent = entity;
											Scoreboard _sc = _ent.level().getScoreboard();
											// The objective is created on first use with the dummy
											// criterion, so the score changes only when code sets
											// it. The name string doubles as its display title.
											Objective _so = _sc.getObjective("中途加材料1");
											if (_so == null)
												_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
											// getOrCreatePlayerScore adds the entry if it is
											// absent, and the value is forced to 0 either way.
											_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
										}
										{
											// The same reset, for the second objective.
											Entity _ent = entity;
											Scoreboard _sc = _ent.level().getScoreboard();
											Objective _so = _sc.getObjective("中途加材料2");
											if (_so == null)
												_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
											_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
										}
										{
											// Each variable change is followed by markSyncDirty,
											// so the attached player data is flagged for syncing
											// after the write.
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											// Reset to 0.0 at the start of the state that this
											// recipe opens.
											_vars.LianGuJinDu = 0.0;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											// lg_ke starts at 0.0, alongside the LGKE effect
											// applied below.
											_vars.lg_ke = 0.0;
											_vars.markSyncDirty();
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											// GuFang is set to the fixed value 599.0.
											_vars.GuFang = 599.0;
											_vars.markSyncDirty();
										}
										// The effect is added only on the logical server, so the
										// client copy does not apply it separately. It lasts 2
										// ticks at amplifier 1, and the two false flags mark it as
										// non-ambient with no particles.
										if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the stack size in the given menu slot. It returns 0 when the entity is not a player
	 * or the open menu is not a MenuAccessor. An index beyond the menu's slot list makes get()
	 * throw rather than return 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
			ItemStack _stk = _mna.getSlots().get(sltid).getItem();
			// A null stack falls through to the final return, so callers get 0 in that case too.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

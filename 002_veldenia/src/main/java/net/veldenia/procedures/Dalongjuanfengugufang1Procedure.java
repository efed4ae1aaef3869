/*
 * Checks the player's open mod menu for one fixed recipe layout and, when it matches exactly, uses
 * up the inputs and starts a refining run. execute goes ahead only when the player's LianGu flag
 * is false. It also needs the DALONGJUANFENGUGUFANG item in slot 8, slots 0-3 holding four set
 * items in exact counts of 1, 1, 32 and 64, and slots 4-7 empty. It then copies enchanted inputs
 * to slots 10-17, empties slots 0-7, and zeroes two scoreboard scores. Finally it resets
 * LianGuJinDu and lg_ke, stores 445 in GuFang and applies a brief LGKE effect. getAmountInGUISlot
 * supplies the stack counts that the checks and copies read, all from the same containerMenu.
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
 * Stateless holder of one static entry point and one helper; all state lives in the player's
 * container menu, attached player variables and the world scoreboard.
 */
public class Dalongjuanfengugufang1Procedure {
	/**
	 * Runs the whole recipe check and craft in one call; each nested if is one requirement, and
	 * failing any of them returns without changing slots, scores or variables. The world argument
	 * is used only for its registry access when reading enchantments.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any attachment or menu is read.
		if (entity == null)
			return;
		// Proceeds only while LianGu is false, so a player whose flag is set cannot start this
		// recipe again until something else clears it.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Slot 8 must hold the recipe item. If the entity is not a player, or its open menu is
			// not a MenuAccessor, the read falls back to ItemStack.EMPTY, whose item never
			// matches, so the call ends here.
			if ((entity instanceof Player _plr0 ? _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DALONGJUANFENGUGUFANG.get()) {
				// Slot 0 must hold LONG_JUAN_FENG_GU; the count is checked on the next line.
				if ((entity instanceof Player _plr1 ? _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.LONG_JUAN_FENG_GU.get()) {
					// Counts are compared with ==, not >=, so the stack must be exactly the stated
					// size; two items in slot 0 fail just as zero do.
					if ((getAmountInGUISlot(entity, 0) == 1)) {
						// Slot 1 must hold KUANGFENGGU, again in a stack of exactly one.
						if ((entity instanceof Player _plr2 ? _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.KUANGFENGGU.get()) {
							if ((getAmountInGUISlot(entity, 1) == 1)) {
								if ((entity instanceof Player _plr3 ? _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIKUANGFENG.get()) {
									// Exactly 32 are required: a stack of 33 or of 31 fails this
									// check, and the extra items are never partly consumed.
									if ((getAmountInGUISlot(entity, 2) == 32)) {
										// Slot 3 must hold GUCAIYUANSHI.
										if ((entity instanceof Player _plr4 ? _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
											// Exactly 64 are needed, the full stack size for
											// ordinary items, so a split or partial stack fails.
											if ((getAmountInGUISlot(entity, 3) == 64)) {
												// Slots 4-7 must be empty: the item must be air and
												// the count must read 0. Both parts are checked
												// together for each slot.
												if ((entity instanceof Player _plr5 ? _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) {
													if ((entity instanceof Player _plr6 ? _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) {
														if ((entity instanceof Player _plr7 ? _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) {
															// Once slot 7 passes, every requirement holds and
															// the craft below runs in a fixed order: copy
															// enchanted inputs, clear inputs, reset scores, then
															// set player variables.
															if ((entity instanceof Player _plr8 ? _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
																// input gu carrying either enchantment are copied to the matching output slot (10-17)
																if (((entity instanceof Player _plr9 ? _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																		.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
																		? true
																		: false == true
																				|| ((entity instanceof Player _plr10 ? _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
																								? true
																								: false == true) {
																	{
																		// The ternary chain in the condition above evaluates
																		// to true exactly when either enchantment level on
																		// slot 0 is nonzero. getOrThrow throws if either
																		// enchantment key is missing from the registry,
																		// which would end the call before any slot changes.
																		// The copy is taken before slot 0 is cleared below;
																		// reversed, it would copy an empty stack.
																		ItemStack _setstack = (entity instanceof Player _plr11 ? _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
																		// Gives the copy the same count as the source slot,
																		// for example 1 for slot 0 or 32 for slot 2, so the
																		// whole input stack moves to the output.
																		_setstack.setCount(getAmountInGUISlot(entity, 0));
																		// The write needs the player's menu to still be a
																		// MenuAccessor; otherwise the copy is dropped and
																		// nothing is written.
																		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
																			// Whatever already sits in output slot 10 goes back
																			// to the player's inventory before being
																			// overwritten, so an earlier output is not deleted.
																			_player.getInventory().placeItemBackInInventory(_mem.getSlots().get(10).getItem().copy());
																			// Slot 10 receives the copied stack; output slot
																			// index is always input index plus 10.
																			_mem.getSlots().get(10).set(_setstack);
																		}
																		// Sends the changed output slot to the client right
																		// away, before the next input is checked.
																		if (entity instanceof Player _player)
																			_player.containerMenu.broadcastChanges();
																	}
																	;
																}
																// Same test and copy for slot 1, writing to slot 11
																// after returning slot 11's old contents to the
																// inventory.
																if (((entity instanceof Player _plr12 ? _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																		.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
																		? true
																		: false == true
																				|| ((entity instanceof Player _plr13 ? _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
																								? true
																								: false == true) {
																	{
																		// Copy of slot 1 taken while slot 1 still holds its
																		// item.
																		ItemStack _setstack = (entity instanceof Player _plr14 ? _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
																		_setstack.setCount(getAmountInGUISlot(entity, 1));
																		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
																			_player.getInventory().placeItemBackInInventory(_mem.getSlots().get(11).getItem().copy());
																			_mem.getSlots().get(11).set(_setstack);
																		}
																		if (entity instanceof Player _player)
																			_player.containerMenu.broadcastChanges();
																	}
																	;
																}
																// Same test for slot 2, whose stack of 32 is copied
																// whole into slot 12.
																if (((entity instanceof Player _plr15 ? _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																		.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
																		? true
																		: false == true
																				|| ((entity instanceof Player _plr16 ? _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
																								? true
																								: false == true) {
																	{
																		// Copy of slot 2, sized to its current count by the
																		// next line.
																		ItemStack _setstack = (entity instanceof Player _plr17 ? _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
																		_setstack.setCount(getAmountInGUISlot(entity, 2));
																		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
																			_player.getInventory().placeItemBackInInventory(_mem.getSlots().get(12).getItem().copy());
																			_mem.getSlots().get(12).set(_setstack);
																		}
																		if (entity instanceof Player _player)
																			_player.containerMenu.broadcastChanges();
																	}
																	;
																}
																// Same test for slot 3; the 64-item stack is copied
																// whole into slot 13.
																if (((entity instanceof Player _plr18 ? _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																		.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
																		? true
																		: false == true
																				|| ((entity instanceof Player _plr19 ? _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
																								? true
																								: false == true) {
																	{
																		ItemStack _setstack = (entity instanceof Player _plr20 ? _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
																		_setstack.setCount(getAmountInGUISlot(entity, 3));
																		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
																			_player.getInventory().placeItemBackInInventory(_mem.getSlots().get(13).getItem().copy());
																			_mem.getSlots().get(13).set(_setstack);
																		}
																		if (entity instanceof Player _player)
																			_player.containerMenu.broadcastChanges();
																	}
																	;
																}
																// Same pattern for slot 4 into slot 14.
																if (((entity instanceof Player _plr21 ? _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																		.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
																		? true
																		: false == true
																				|| ((entity instanceof Player _plr22 ? _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
																								? true
																								: false == true) {
																	{
																		ItemStack _setstack = (entity instanceof Player _plr23 ? _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
																		_setstack.setCount(getAmountInGUISlot(entity, 4));
																		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
																			_player.getInventory().placeItemBackInInventory(_mem.getSlots().get(14).getItem().copy());
																			_mem.getSlots().get(14).set(_setstack);
																		}
																		if (entity instanceof Player _player)
																			_player.containerMenu.broadcastChanges();
																	}
																	;
																}
																// Same pattern for slot 5 into slot 15.
																if (((entity instanceof Player _plr24 ? _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																		.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
																		? true
																		: false == true
																				|| ((entity instanceof Player _plr25 ? _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
																								? true
																								: false == true) {
																	{
																		ItemStack _setstack = (entity instanceof Player _plr26 ? _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
																		_setstack.setCount(getAmountInGUISlot(entity, 5));
																		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
																			_player.getInventory().placeItemBackInInventory(_mem.getSlots().get(15).getItem().copy());
																			_mem.getSlots().get(15).set(_setstack);
																		}
																		if (entity instanceof Player _player)
																			_player.containerMenu.broadcastChanges();
																	}
																	;
																}
																// Same pattern for slot 6 into slot 16.
																if (((entity instanceof Player _plr27 ? _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																		.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
																		? true
																		: false == true
																				|| ((entity instanceof Player _plr28 ? _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
																								? true
																								: false == true) {
																	{
																		ItemStack _setstack = (entity instanceof Player _plr29 ? _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
																		_setstack.setCount(getAmountInGUISlot(entity, 6));
																		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
																			_player.getInventory().placeItemBackInInventory(_mem.getSlots().get(16).getItem().copy());
																			_mem.getSlots().get(16).set(_setstack);
																		}
																		if (entity instanceof Player _player)
																			_player.containerMenu.broadcastChanges();
																	}
																	;
																}
																// Same pattern for slot 7 into slot 17, the last
																// output slot.
																if (((entity instanceof Player _plr30 ? _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																		.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
																		? true
																		: false == true
																				|| ((entity instanceof Player _plr31 ? _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
																								? true
																								: false == true) {
																	{
																		ItemStack _setstack = (entity instanceof Player _plr32 ? _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
																		_setstack.setCount(getAmountInGUISlot(entity, 7));
																		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
																			_player.getInventory().placeItemBackInInventory(_mem.getSlots().get(17).getItem().copy());
																			_mem.getSlots().get(17).set(_setstack);
																		}
																		if (entity instanceof Player _player)
																			_player.containerMenu.broadcastChanges();
																	}
																	;
																}
																// Only slots 0-7 are consumed. The recipe
																// in slot 8 is not cleared, so it stays in
																// its slot.
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
																	_mem.getSlots().get(0).set(ItemStack.EMPTY);
																// Clears slot 1; like every clear here it needs the
																// menu to be a MenuAccessor at the moment of the
																// call.
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
																	_mem.getSlots().get(1).set(ItemStack.EMPTY);
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
																	_mem.getSlots().get(2).set(ItemStack.EMPTY);
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
																	_mem.getSlots().get(3).set(ItemStack.EMPTY);
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
																	_mem.getSlots().get(4).set(ItemStack.EMPTY);
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
																	_mem.getSlots().get(5).set(ItemStack.EMPTY);
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
																	_mem.getSlots().get(6).set(ItemStack.EMPTY);
																// Clears slot 7, the last input; slot 9 is never
																// read or written by this procedure.
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
																	_mem.getSlots().get(7).set(ItemStack.EMPTY);
																// One broadcast sends all eight cleared slots to the
																// client.
																if (entity instanceof Player _player)
																	_player.containerMenu.broadcastChanges();
																{
																	// Scores are kept on the entity's level scoreboard,
																	// keyed by the entity's scoreboard name.
																	Scoreboard _sc = entity.level().getScoreboard();
																	String _ov = entity.getScoreboardName();
																	// Objective name for the first of two scores zeroed
																	// when a run starts.
																	String _ob = "中途加材料1";
																	// getObjective returns null when no objective of
																	// that name exists yet.
																	Objective _obj = _sc.getObjective(_ob);
																	// A missing objective is created on first use as a
																	// dummy, integer-rendered objective whose display
																	// name equals its internal name, so later calls find
																	// and reuse it.
																	if (_obj == null)
																		_obj = _sc.addObjective(_ob, ObjectiveCriteria.DUMMY, Component.literal(_ob), ObjectiveCriteria.RenderType.INTEGER, true, null);
																	// Sets this player's score to 0, creating the score
																	// entry if it did not exist.
																	_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ov), _obj).set(0);
																}
																{
																	// Second objective, reset in exactly the same way as
																	// the first block.
																	Scoreboard _sc = entity.level().getScoreboard();
																	String _ov = entity.getScoreboardName();
																	String _ob = "中途加材料2";
																	Objective _obj = _sc.getObjective(_ob);
																	if (_obj == null)
																		_obj = _sc.addObjective(_ob, ObjectiveCriteria.DUMMY, Component.literal(_ob), ObjectiveCriteria.RenderType.INTEGER, true, null);
																	// After this line both scores read 0 for this
																	// player, whatever they held before.
																	_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ov), _obj).set(0);
																}
																// reset refining progress and select this recipe
																entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (double) 0;
																// Each write to the attachment is followed by
																// markSyncDirty so the changed value is sent to the
																// client.
																entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
																// lg_ke also restarts from 0 alongside the progress
																// value.
																entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (double) 0;
																entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
																// GuFang is set to 445 whenever this recipe starts.
																entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = (double) 445;
																entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
																// The effect is added only on the logical server,
																// lasting 2 ticks at amplifier 1 with no ambient
																// flag and no particles.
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
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the item count in the given slot of the player's open menu. It returns 0 when the
	 * entity is not a player or the menu is not a MenuAccessor, so callers' exact-count tests then
	 * fail.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Reads the live containerMenu each call, so it always sees the current slot contents,
		// including after earlier writes in execute.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
			ItemStack _stk = _mem.getSlots().get(sltid).getItem();
			// A null stack counts as 0; an empty stack also reports 0 through getCount.
			return _stk != null ? _stk.getCount() : 0;
		}
		// Fallback for non-player entities or other menu types.
		return 0;
	}
}

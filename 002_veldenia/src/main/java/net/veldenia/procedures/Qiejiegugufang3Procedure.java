/*
 * Runs one step of a timed crafting run for a player whose LianGu flag is set and whose GuFang
 * equals 463. All state lives in the player variables attachment, in a scoreboard score used as a
 * "materials added" flag, and in the slots of the open menu when it is a
 * VeldeniaModMenus.MenuAccessor. Each call raises lg_ke, and each time lg_ke passes its threshold
 * it becomes one point of LianGuJinDu progress. While progress is between 50 and 70, an exact set
 * of items in slots 3 to 6 sets the flag to 1 and moves enchanted ingredients to holding slots 12
 * to 17. Reaching 70 without the flag fails the run; reaching 100 with it rolls for success, which
 * puts the product in slot 9, or failure, which returns the holding slots and costs health.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * The class has no fields. Everything it reads or writes lives on the entity, its level's
 * scoreboard or its open menu, so one static method serves every player.
 */
public class Qiejiegugufang3Procedure {
	/**
	 * Must be called repeatedly, since one call adds at most one point of LianGuJinDu. Within a
	 * call the progress checks run in a fixed order: completion at 100, then the 50 to 70 window,
	 * then the deadline at 70. Each check reads the variables afresh, so the reset at 100 leaves
	 * progress at 0 and the later checks do not fire in that same call. world is used only for
	 * registry lookups and the damage type.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any variable, score or slot is touched.
		if (entity == null)
			return;
		// When LianGu is false the call does nothing, so clearing this flag is what stops a run.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Ten ticks, amplifier 0, with the ambient and particle flags both off; added only on
			// the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts calls since the last progress point. It rises even when GuFang does
				// not match, but only the GuFang 463 branch below ever resets it.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only the recipe whose GuFang is 463 is handled; with any other value, progress is
			// left untouched here.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 463.0) {
				// If lg_ke holds a double, 30 / 20 = 1.5 first passes on the 30th call after a
				// reset. With integer division the quotient would have to reach 2, which needs 40.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						// One point per threshold, so with a double lg_ke the 100 points of a full
						// run take about 100 × 30 = 3000 calls.
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress only moves from 0 in steps of 1, so the exact test against 100.0 is
				// reached. The run state is cleared before the outcome is decided, so every path
				// through this block ends the run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Without the flag at 1 the run simply ends here, with no product, refund or
					// damage. The deadline check at 70 normally ends such runs earlier.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The chance grows linearly. For example, liupai_liandao 10 and
						// LianGuChengGongLv 5 give 0.8 + 0.02 + 0.05 = 0.87. Once the total
						// reaches 1.0 the roll always succeeds, since Math.random() stays below
						// 1.0.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The item in slot 0 is consumed on success only when it carries the
							// ben_ming_gu enchantment; any other item in slot 0 stays where it is.
							if (getItemInGUISlot(entity, 0).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) {
								{
									Entity _ent = entity;
									if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
										Slot slot = menuAccessor.getSlots().get(0);
										slot.set(ItemStack.EMPTY);
										player.containerMenu.broadcastChanges();
									}
								}
							}
							{
								Entity _ent = entity;
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.QIJIEGU.get());
								_setstack.setCount(1);
								// When the open menu is not a MenuAccessor, no product is placed
								// or given.
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									if (menuAccessor.getSlots().get(9).getItem().isEmpty())
										menuAccessor.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(player, _setstack);
									player.containerMenu.broadcastChanges();
								}
							}
							// This chat line goes only to this player and only from the server;
							// the false argument puts it in chat rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which adds 0.004 to the
								// chance of later runs.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// Sets this player's score on the objective named below to 0,
								// first creating a dummy integer objective if the scoreboard lacks
								// one.
								Entity _ent = entity;
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Slots 10 to 17 are emptied one by one, each followed by a
								// broadcast. On success, the ingredients held there are consumed,
								// including any enchanted ones moved in during the window.
								Entity _ent = entity;
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									Slot slot = menuAccessor.getSlots().get(10);
									slot.set(ItemStack.EMPTY);
									((Player) _ent).containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									Slot slot = menuAccessor.getSlots().get(11);
									slot.set(ItemStack.EMPTY);
									((Player) _ent).containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									Slot slot = menuAccessor.getSlots().get(12);
									slot.set(ItemStack.EMPTY);
									((Player) _ent).containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									Slot slot = menuAccessor.getSlots().get(13);
									slot.set(ItemStack.EMPTY);
									((Player) _ent).containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									Slot slot = menuAccessor.getSlots().get(14);
									slot.set(ItemStack.EMPTY);
									((Player) _ent).containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									Slot slot = menuAccessor.getSlots().get(15);
									slot.set(ItemStack.EMPTY);
									((Player) _ent).containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									Slot slot = menuAccessor.getSlots().get(16);
									slot.set(ItemStack.EMPTY);
									((Player) _ent).containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									Slot slot = menuAccessor.getSlots().get(17);
									slot.set(ItemStack.EMPTY);
									((Player) _ent).containerMenu.broadcastChanges();
								}
							}
						} else {
							// Failure refund: each of slots 10 to 17 is copied with its current
							// count and given through ItemHandlerHelper.giveItemToPlayer. The
							// slots are emptied only afterwards, from the next block on; doing it
							// the other way round would make every copy empty.
							if (entity instanceof Player _player) {
								ItemStack _setstack = getItemInGUISlot(entity, 10).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = getItemInGUISlot(entity, 11).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = getItemInGUISlot(entity, 12).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = getItemInGUISlot(entity, 13).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = getItemInGUISlot(entity, 14).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = getItemInGUISlot(entity, 15).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = getItemInGUISlot(entity, 16).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = getItemInGUISlot(entity, 17).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								// Cleared only after every copy above has been made; moving these
								// blocks earlier would lose the items instead of returning them.
								Entity _ent = entity;
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									Slot slot = menuAccessor.getSlots().get(10);
									slot.set(ItemStack.EMPTY);
									((Player) _ent).containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									Slot slot = menuAccessor.getSlots().get(11);
									slot.set(ItemStack.EMPTY);
									((Player) _ent).containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									Slot slot = menuAccessor.getSlots().get(12);
									slot.set(ItemStack.EMPTY);
									((Player) _ent).containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									Slot slot = menuAccessor.getSlots().get(13);
									slot.set(ItemStack.EMPTY);
									((Player) _ent).containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									Slot slot = menuAccessor.getSlots().get(14);
									slot.set(ItemStack.EMPTY);
									((Player) _ent).containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									Slot slot = menuAccessor.getSlots().get(15);
									slot.set(ItemStack.EMPTY);
									((Player) _ent).containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									Slot slot = menuAccessor.getSlots().get(16);
									slot.set(ItemStack.EMPTY);
									((Player) _ent).containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									Slot slot = menuAccessor.getSlots().get(17);
									slot.set(ItemStack.EMPTY);
									((Player) _ent).containerMenu.broadcastChanges();
								}
							}
							// Failure damage is zhuanshu × 10 of generic damage; for example,
							// zhuanshu 2 deals 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set rather than reduced. It becomes zuida_hunpo minus
								// the same amount, so zuida_hunpo 100 and zhuanshu 2 give 80,
								// whatever hunpo held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// Sent in the failure branch, only to this player and only on the
							// server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Resets this player's score on this objective to 0, as the
								// success branch does, so both outcomes leave it at 0.
								Entity _ent = entity;
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Materials can only be added midway while progress is between 50 and 70
				if (!(getEntityScore("中途加材料", entity) == 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50.0 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70.0)) {
					// Tested on every call inside the window, so the items can be placed at any
					// time within it. The match is exact: slot 3 needs 15 of the JIEKONGHUA block
					// item, slot 4 one BAOSHAOWANGBAOZHUA, slot 5 five BAOZHUA, and slot 6 must be
					// empty (air with count 0). With 16 in slot 3, for instance, the test fails
					// and nothing is taken. Slots 2 and 7 are not part of the test.
					if ((getItemInGUISlot(entity, 3).getItem() == VeldeniaModBlocks.JIEKONGHUA.get().asItem() && getAmountInGUISlot(entity, 3) == 15)
							&& (getItemInGUISlot(entity, 4).getItem() == VeldeniaModItems.BAOSHAOWANGBAOZHUA.get() && getAmountInGUISlot(entity, 4) == 1)
							&& (getItemInGUISlot(entity, 5).getItem() == VeldeniaModItems.BAOZHUA.get() && getAmountInGUISlot(entity, 5) == 5)
							&& (getItemInGUISlot(entity, 6).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)) {
						{
							// Score 1 closes the window test above, skips the deadline failure at
							// 70, and is what the check at 100 requires. This runs before the 70
							// check in the same call, so a match made at exactly 70 still counts.
							Entity _ent = entity;
							final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objName);
							if (_so == null)
								_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Enchanted ingredients are kept and moved to the matching slot in 12-17
						if (getItemInGUISlot(entity, 2).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| getItemInGUISlot(entity, 2).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							{
								Entity _ent = entity;
								ItemStack _setstack = getItemInGUISlot(entity, 2).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 2));
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									// Slot 2 differs from the rest: when it is enchanted, it is
									// both copied to slot 12 and emptied here. It is not among the
									// slots cleared further down, so an unenchanted item in slot 2
									// stays put.
									menuAccessor.getSlots().get(12).set(_setstack);
									menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
									player.containerMenu.broadcastChanges();
								}
							}
						}
						// Slots 3 to 7 map to 13 to 17 (slot n goes to n + 10), and set replaces
						// whatever the holding slot held. Here they are only copied; the clearing
						// steps below empty the sources. Slot 6 was required to be empty, so its
						// test reads an empty stack.
						if (getItemInGUISlot(entity, 3).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| getItemInGUISlot(entity, 3).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							{
								Entity _ent = entity;
								ItemStack _setstack = getItemInGUISlot(entity, 3).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									menuAccessor.getSlots().get(13).set(_setstack);
									player.containerMenu.broadcastChanges();
								}
							}
						}
						if (getItemInGUISlot(entity, 4).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| getItemInGUISlot(entity, 4).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							{
								Entity _ent = entity;
								ItemStack _setstack = getItemInGUISlot(entity, 4).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									menuAccessor.getSlots().get(14).set(_setstack);
									player.containerMenu.broadcastChanges();
								}
							}
						}
						if (getItemInGUISlot(entity, 5).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| getItemInGUISlot(entity, 5).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							{
								Entity _ent = entity;
								ItemStack _setstack = getItemInGUISlot(entity, 5).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									menuAccessor.getSlots().get(15).set(_setstack);
									player.containerMenu.broadcastChanges();
								}
							}
						}
						if (getItemInGUISlot(entity, 6).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| getItemInGUISlot(entity, 6).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							{
								Entity _ent = entity;
								ItemStack _setstack = getItemInGUISlot(entity, 6).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									menuAccessor.getSlots().get(16).set(_setstack);
									player.containerMenu.broadcastChanges();
								}
							}
						}
						if (getItemInGUISlot(entity, 7).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| getItemInGUISlot(entity, 7).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							{
								Entity _ent = entity;
								ItemStack _setstack = getItemInGUISlot(entity, 7).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									menuAccessor.getSlots().get(17).set(_setstack);
									player.containerMenu.broadcastChanges();
								}
							}
						}
						{
							// Slots 3 to 7 are emptied whether or not their contents were
							// enchanted, so unenchanted ingredients are used up at this point,
							// whatever the run's outcome.
							Entity _ent = entity;
							if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								Slot slot = menuAccessor.getSlots().get(3);
								slot.set(ItemStack.EMPTY);
								((Player) _ent).containerMenu.broadcastChanges();
							}
						}
						{
							Entity _ent = entity;
							if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								Slot slot = menuAccessor.getSlots().get(4);
								slot.set(ItemStack.EMPTY);
								((Player) _ent).containerMenu.broadcastChanges();
							}
						}
						{
							Entity _ent = entity;
							if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								Slot slot = menuAccessor.getSlots().get(5);
								slot.set(ItemStack.EMPTY);
								((Player) _ent).containerMenu.broadcastChanges();
							}
						}
						{
							Entity _ent = entity;
							if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								Slot slot = menuAccessor.getSlots().get(6);
								slot.set(ItemStack.EMPTY);
								((Player) _ent).containerMenu.broadcastChanges();
							}
						}
						{
							Entity _ent = entity;
							if (_ent instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								Slot slot = menuAccessor.getSlots().get(7);
								slot.set(ItemStack.EMPTY);
								((Player) _ent).containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Progress 70 is the deadline. The window check above has already run in this
				// call, so a flag that is still not 1 here means the run fails.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70.0) {
					if (!(getEntityScore("中途加材料", entity) == 1)) {
						// The same damage and hunpo rule as the failure at 100: zhuanshu × 10,
						// with hunpo set to zuida_hunpo minus that amount.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// Returns holding slots 10 to 17 in one loop: copy each stack, give it,
						// then empty the slot, with a single broadcast at the end.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// Resets this player's score on this objective to 0, creating the
							// objective if it is missing.
							Entity _ent = entity;
							final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objName);
							if (_so == null)
								_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// The run is cleared last, after damage, refund and score reset. With
							// LianGu false, later calls do nothing until it is set again.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0;
							_vars.GuFang = 0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist, so a missing objective reads the same as a
	 * cleared flag. When it does exist, getOrCreatePlayerScore adds an entry for the player if
	 * there is none, and a new entry reads as 0.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the live stack in the slot, not a copy, which is why callers copy before giving or
	 * moving it. A non-player, or a menu that is not a MenuAccessor, gives an empty stack.
	 */
	private static ItemStack getItemInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor)
			return menuAccessor.getSlots().get(sltid).getItem();
		return ItemStack.EMPTY;
	}

	/**
	 * Returns 0 for a non-player, another menu type or a null stack, and an empty slot also counts
	 * as 0; this is how slot 6 is tested for emptiness.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

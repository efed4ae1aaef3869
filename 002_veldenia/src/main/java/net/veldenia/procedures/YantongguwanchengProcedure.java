/*
 * Runs one step of a timed refining process for the recipe whose GuFang value is 206, keeping its
 * state in the player's PlayerVariables attachment and in two scoreboard objectives. Each call
 * counts up lg_ke, and once lg_ke reaches its threshold it advances the progress value
 * LianGuJinDu. Between progress 20-40 and 50-70 the code checks menu slots 0-7 for two fixed
 * batches of material and marks each accepted batch with a score of 1. Missing a batch by progress
 * 40 or 70 ends the run with damage and a hunpo penalty. Reaching 100 with both batches marked
 * rolls for success, which yields the product item. getEntityScore and getAmountInGUISlot read the
 * scores and slot counts, returning 0 when the data is not there.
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
 * Has no fields, so one call is linked to the next only through the attachment, the world
 * scoreboard and the contents of the open menu.
 */
public class YantongguwanchengProcedure {
	/**
	 * Does nothing unless LianGu is set. Slot indices refer to the player's open menu, and only
	 * when that menu is a VeldeniaModMenus.MenuAccessor. Slots 0-7 take the inputs, slot 9 takes
	 * the output and slots 10-17 hold kept gu.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no attachment to read, so the call stops before the first getData.
		if (entity == null)
			return;
		// LianGu switches a run on. Every path in this method that ends a run sets it to false, so
		// later calls skip everything until it is set true again.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Reapplies a 10-tick effect at amplifier 0, with ambient and visible both false, on
			// each call while a run is on. It runs out 10 ticks after calls stop. It is added on
			// the server side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls whenever LianGu is set, even when GuFang is not 206. Within
				// this method it is reset only in the recipe-206 branch below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1);
				_vars.markSyncDirty();
			}
			// Everything below handles recipe 206 only. Progress rises by one when lg_ke / 20 is
			// at least 1.5, and lg_ke then restarts at 0. If lg_ke holds a fractional type, 30 /
			// 20 = 1.5 passes after 30 calls. With integer division, 30 / 20 = 1 fails and the
			// test first passes at 40.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 206)) {
				// progress advances by one every 30 ticks
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke) / 20) >= 1.5) {
					{
						// lg_ke is zeroed along with the step, so each progress point needs a
						// fresh run of calls rather than firing on every call after the first
						// threshold.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = (0);
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1);
						_vars.markSyncDirty();
					}
				}
				// The finish check runs before the batch windows and deadlines of the same call.
				// Because it zeroes LianGuJinDu, none of the later tests (20-40, 50-70, ==40,
				// ==70) can match in this call.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						// The run state is cleared before the outcome is decided. Success,
						// failure, and the case where either batch score is not 1 all end the run;
						// that last case ends it with no roll, no item and no change to slots
						// 10-17.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (0);
						_vars.GuFang = (0);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// both mid-way materials must have been added before the final roll
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4, plus 0.0005 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point. For example, 200 and 10 give 0.4 + 0.1
						// + 0.1 = 0.6. Any sum of 1 or more always succeeds, because Math.random()
						// returns values below 1.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.0005) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01)) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor myMenu) {
								// Only a player whose open menu is a MenuAccessor receives the
								// product. Any other entity gets no item but still gains the
								// liupai_liandao bonus and the score resets below.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YANTONGGU.get()).copy();
								_setstack.setCount(1);
								// A slot counts as free only when its stack is empty. The check
								// looks at the stack, not the item type, so even a stack of the
								// product itself sends the new one to the inventory.
								if (myMenu.getSlots().get(9).getItem().isEmpty())
									myMenu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Slot.set changes only the server-side menu. broadcastChanges
								// sends the updated slot contents to the client, and every later
								// block that edits slots ends with the same call.
								_player.containerMenu.broadcastChanges();
							}
							// The literal chat message for this outcome is sent only from the
							// server side. Passing false sends it to chat rather than the action
							// bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 8 to liupai_liandao, which raises the next
								// run's chance by 8 * 0.0005 = 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 8);
								_vars.markSyncDirty();
							}
							{
								// Both batch objectives go back to 0 so the next run must supply
								// its batches again. If the objective is missing it is created
								// first as a dummy integer objective named after itself, because a
								// score can only be set on an existing objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _scn = "中途加材料1";
								Objective _so = _sc.getObjective(_scn);
								if (_so == null)
									_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal(_scn), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _scn = "中途加材料2";
								Objective _so = _sc.getObjective(_scn);
								if (_so == null)
									_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal(_scn), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks kept in slots 10-17 are emptied rather than
							// returned, so gu preserved there during batch 1 are used up when the
							// product is made.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor myMenu) {
								myMenu.getSlots().get(10).set(ItemStack.EMPTY);
								myMenu.getSlots().get(11).set(ItemStack.EMPTY);
								myMenu.getSlots().get(12).set(ItemStack.EMPTY);
								myMenu.getSlots().get(13).set(ItemStack.EMPTY);
								myMenu.getSlots().get(14).set(ItemStack.EMPTY);
								myMenu.getSlots().get(15).set(ItemStack.EMPTY);
								myMenu.getSlots().get(16).set(ItemStack.EMPTY);
								myMenu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// on failure the preserved gu in slots 10-17 are returned to the player
							if (entity instanceof Player _player) {
								// On failure each of slots 10-17 is copied and handed to the
								// player, in order from 10 to 17. When the menu is not a
								// MenuAccessor, the copy is of ItemStack.EMPTY and its count is
								// set to 0.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
										? _mi.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// The count is read again through getAmountInGUISlot and matches
								// the slot's own stack, so the player gets back exactly what was
								// kept.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
										? _mi.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
										? _mi.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
										? _mi.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
										? _mi.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
										? _mi.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
										? _mi.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
										? _mi.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The kept slots are cleared only after all eight copies have been
							// given, so no slot is read after it has been emptied.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor myMenu) {
								myMenu.getSlots().get(10).set(ItemStack.EMPTY);
								myMenu.getSlots().get(11).set(ItemStack.EMPTY);
								myMenu.getSlots().get(12).set(ItemStack.EMPTY);
								myMenu.getSlots().get(13).set(ItemStack.EMPTY);
								myMenu.getSlots().get(14).set(ItemStack.EMPTY);
								myMenu.getSlots().get(15).set(ItemStack.EMPTY);
								myMenu.getSlots().get(16).set(ItemStack.EMPTY);
								myMenu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure deals zhuanshu * 10 generic damage; for example, zhuanshu 3
							// deals 30. It applies to any entity, not only players.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
							{
								// hunpo is set from zuida_hunpo rather than lowered from its
								// current value. With zuida_hunpo 100 and zhuanshu 3 it becomes
								// 70, whatever it was before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
										- ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
								_vars.markSyncDirty();
							}
							// Sends the literal failure-path message from the server side only,
							// using the same chat channel as the success message.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The batch objectives are reset on failure too, so a failed run
								// leaves neither batch marked for the next run.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _scn = "中途加材料1";
								Objective _so = _sc.getObjective(_scn);
								if (_so == null)
									_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal(_scn), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _scn = "中途加材料2";
								Objective _so = _sc.getObjective(_scn);
								if (_so == null)
									_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal(_scn), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// first mid-way material window: progress 20 to 40
				if (getEntityScore("中途加材料1", entity) != 1) {
					// Batch 1 is accepted on any call while progress is 20 to 40 inclusive and its
					// score is not yet 1. The slots must match exactly: slots 0-2 empty with count
					// 0, slots 3 and 4 one FEN_SHEN_GU each, slot 5 one HUO_ZHUA_GU, and slots 6
					// and 7 one HUO_YOU_GU each. A stack of two in any of these slots fails the
					// match.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40)
							&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 0) == 0)
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 1) == 0)
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 2) == 0)
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.FEN_SHEN_GU.get()
											&& getAmountInGUISlot(entity, 3) == 1)
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.FEN_SHEN_GU.get()
											&& getAmountInGUISlot(entity, 4) == 1)
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUO_ZHUA_GU.get()
											&& getAmountInGUISlot(entity, 5) == 1)
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUO_YOU_GU.get()
											&& getAmountInGUISlot(entity, 6) == 1)
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUO_YOU_GU.get()
											&& getAmountInGUISlot(entity, 7) == 1))) {
						{
							// The score is marked before the deadline test lower down, so a batch
							// placed exactly at progress 40 still counts in the same call.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							String _scn = "中途加材料1";
							Objective _so = _sc.getObjective(_scn);
							if (_so == null)
								_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal(_scn), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// gu carrying either protective enchantment are moved to slots 13-17 instead of being consumed
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem()
										: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor myMenu) {
							// Input slot 3 is copied to kept slot 13 when its stack carries either
							// named enchantment at any level above 0; slots 4-7 map to 14-17 the
							// same way. The copies must be made here, before the input slots are
							// emptied below.
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							// set overwrites whatever the kept slot held before.
							myMenu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// Same test and copy for slot 4. Each enchantment is looked up in the
						// world's registry on every check, and getOrThrow stops the call if the
						// key is not registered.
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor myMenu) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							myMenu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor myMenu) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							myMenu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor myMenu) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							myMenu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor myMenu) {
							ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi
									? _mi.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							myMenu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						// All eight input slots are emptied, which uses up the unprotected gu.
						// Protected gu survive only as the copies made above.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor myMenu) {
							myMenu.getSlots().get(0).set(ItemStack.EMPTY);
							myMenu.getSlots().get(1).set(ItemStack.EMPTY);
							myMenu.getSlots().get(2).set(ItemStack.EMPTY);
							myMenu.getSlots().get(3).set(ItemStack.EMPTY);
							myMenu.getSlots().get(4).set(ItemStack.EMPTY);
							myMenu.getSlots().get(5).set(ItemStack.EMPTY);
							myMenu.getSlots().get(6).set(ItemStack.EMPTY);
							myMenu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// second mid-way material window: progress 50 to 70
				if (getEntityScore("中途加材料2", entity) != 1) {
					// Batch 2 is accepted while progress is 50 to 70 inclusive. Slots 0-2 must
					// each hold exactly 64 GUCAIYUANSHI, and slots 3-7 must be empty; 63 in any
					// slot does not match. Nothing from this batch is copied to the kept slots.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70)
							&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 0) == 64)
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
											&& getAmountInGUISlot(entity, 1) == 64)
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
											&& getAmountInGUISlot(entity, 2) == 64)
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 3) == 0)
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 4) == 0)
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 5) == 0)
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 6) == 0)
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 7) == 0))) {
						{
							// The score is marked before the 70 deadline test, so a batch placed
							// at progress 70 is still accepted in the same call.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							String _scn = "中途加材料2";
							Objective _so = _sc.getObjective(_scn);
							if (_so == null)
								_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal(_scn), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Empties the three full stacks and the five empty slots, so the material
						// is used up once accepted.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor myMenu) {
							myMenu.getSlots().get(0).set(ItemStack.EMPTY);
							myMenu.getSlots().get(1).set(ItemStack.EMPTY);
							myMenu.getSlots().get(2).set(ItemStack.EMPTY);
							myMenu.getSlots().get(3).set(ItemStack.EMPTY);
							myMenu.getSlots().get(4).set(ItemStack.EMPTY);
							myMenu.getSlots().get(5).set(ItemStack.EMPTY);
							myMenu.getSlots().get(6).set(ItemStack.EMPTY);
							myMenu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// missing a mid-way material by the end of its window fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40) && getEntityScore("中途加材料1", entity) != 1) {
					// This deadline fires on the first call where progress equals 40 and batch 1
					// is not marked. Progress stays at 40 until lg_ke reaches its threshold again,
					// so an equality test is enough to catch it.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
								- ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Unlike the failure roll at 100, each kept slot is copied with its stack's
					// own count, and each slot is emptied right after its own copy.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The objective written here has no digit in its name, so the two numbered
						// batch objectives keep their current values.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						String _scn = "中途加材料";
						Objective _so = _sc.getObjective(_scn);
						if (_so == null)
							_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal(_scn), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing the state stops all later checks, including the one for 70. The
						// input slots are left as they are; the stacks kept in slots 10-17 go back
						// to the player.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (0);
						_vars.GuFang = (0);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Same failure path as the 40 deadline, applied to batch 2. It can only be reached
				// if the run got past 40, because that failure sets progress to 0.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70) && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
								- ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns the kept stacks from slots 10-17 one slot at a time, as the 40
					// deadline does.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// As at the 40 deadline, only the objective without a digit is reset here.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						String _scn = "中途加材料";
						Objective _so = _sc.getObjective(_scn);
						if (_so == null)
							_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal(_scn), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu and GuFang ends the run, so later calls only refresh
						// nothing and skip the recipe branch until a new run is set up.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (0);
						_vars.GuFang = (0);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads an entity's score by its scoreboard name and returns 0 when the objective does not
	 * exist. For an existing objective, getOrCreatePlayerScore adds an entry if the entity had
	 * none, so a read can create a score.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		else
			return 0;
	}

	/**
	 * Returns the stack count in the given slot of the open MenuAccessor menu. It returns 0 when
	 * the entity is not a player or the menu is another type. Callers here pass slot indices 0-17.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// An empty stack reports count 0, so empty slots and the fallback both read as 0 in
			// the batch tests.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

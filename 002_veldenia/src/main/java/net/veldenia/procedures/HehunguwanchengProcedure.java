/*
 * Runs one step of a timed refining process for an entity whose PLAYER_VARIABLES attachment has
 * LianGu set, keeping its progress in that attachment and in two scoreboard objectives. Each call
 * raises the counter lg_ke; while GuFang is 176, enough counted calls turn into one point of
 * LianGuJinDu, and the call then checks for completion, the two mid-way material checkpoints and
 * the two failure points. The checkpoints read slots 0-7 of the player's open menu when it
 * implements MenuAccessor, consume those slots, and record a pass by setting the matching
 * objective to 1; enchanted inputs are kept aside in slots 13-17. At progress 100 a random roll
 * either places the product or returns the kept items and applies damage; the two helpers at the
 * end read a score and a slot count, falling back to 0.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class HehunguwanchengProcedure {
	/**
	 * Built to be called repeatedly for the same entity; all progress lives in the entity's
	 * attachment, its scoreboard entries and its open menu, so nothing is held between calls here.
	 * The world parameter is used only for the generic damage type holder and the enchantment
	 * registry lookups.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any attachment, scoreboard or menu is read.
		if (entity == null)
			return;
		// While LianGu is false the whole method does nothing, so the completion and failure paths
		// that clear this flag end the process for every later call.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// Adds LIAN_GU_ZHONG for 10 ticks at amplifier 0, with both the ambient and visible
			// flags false, and only when the level is not client-side; it is applied again on
			// every call while LianGu holds, so it stays on only as long as calls keep arriving.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG,
						10, 0, false, false));
			{
				// lg_ke grows on every call while LianGu is true, even when GuFang is not 176; the
				// only place that resets it is the threshold block below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Everything below runs only while GuFang equals 176; with any other value progress
			// stays frozen while lg_ke keeps counting up.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 176) {
				// every 30 ticks the refinement progress advances by one
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Crossing the threshold zeroes lg_ke and adds one progress point, so
						// LianGuJinDu rises by at most one per call; a call that crosses it at
						// progress 39, for example, moves progress to 40 and starts the count
						// again from 0.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						// This increment is the only place in the method that raises LianGuJinDu;
						// every other write sets it back to 0.
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion is tested before the checkpoint and failure blocks and only at
				// exactly 100. Because it resets progress to 0, the range tests and the 40 and 70
				// tests later in the same call all see 0 and do nothing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// Progress, GuFang and LianGu are cleared before the outcome is decided,
						// so the run ends whatever happens next.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The roll happens only when both checkpoint objectives hold 1; if either does
					// not, the call ends after the reset above, with no product made and slots
					// 10-17 left as they are.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The chance is 0.4 plus 0.0005 per liupai_liandao point plus 0.01 per
						// LianGuChengGongLv point; with 200 and 10 it is 0.4 + 0.1 + 0.1 = 0.6. A
						// total of 1 or more always succeeds, because Math.random returns values
						// below 1.
						if (Math.random() < (0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								// A fresh HE_HUN_GU stack is built as the product and trimmed to a
								// single item before it is placed.
								ItemStack _setstack = (new ItemStack((VeldeniaModItems.HE_HUN_GU.get())
										.asItem())).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (menuAccessor.getSlots().get(9).getItem().isEmpty())
									menuAccessor.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slot contents of the open
								// menu to the player's client.
								_player.containerMenu.broadcastChanges();
							}
							// A fixed literal message is shown only on the server side; the false
							// argument puts it in the chat rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(
										"\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 8 to liupai_liandao, which raises the chance
								// of later runs by 8 × 0.0005 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both checkpoint objectives go back to 0, so the next run has to
								// pass its checkpoints again; each objective is created first, as
								// a dummy integer objective, if it is missing.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _scn = "中途加材料1";
								Objective _so = _sc.getObjective(_scn);
								if (_so == null)
									_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal(_scn), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Same reset as the block above, for the second checkpoint
								// objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _scn = "中途加材料2";
								Objective _so = _sc.getObjective(_scn);
								if (_so == null)
									_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal(_scn), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success slots 10-17 are emptied without being handed back, so
							// enchanted inputs set aside in 13-17 are used up by the run.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// failure: return the kept items from slots 10-17 to the player
							if (entity instanceof Player _player) {
								// On a failed roll each of slots 10-17 is copied, keeping the
								// stack's item and components, given the count read through
								// getAmountInGUISlot, and handed to the player.
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(10).getItem()
												: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Slot 11 gets the same copy-and-return as slot 10, and the same
							// pattern repeats for each slot up to 17.
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(11).getItem()
												: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(12).getItem()
												: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(13).getItem()
												: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(14).getItem()
												: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(15).getItem()
												: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(16).getItem()
												: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(17).getItem()
												: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight copies have been handed
							// out; emptying them first would make the copies empty stacks and the
							// kept items would be lost.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage is generic and equals zhuanshu × 10; with zhuanshu 3
							// the entity takes 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than lowered from its
								// current value: with zuida_hunpo 100 and zhuanshu 3 it becomes
								// 70, whatever it held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// The failure message, like the success one, is a fixed literal sent
							// only from the server side into chat.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(
										"\u70BC\u5236\u5931\u8D25"), false);
							{
								// As on success, both checkpoint objectives go back to 0 before
								// the call ends.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _scn = "中途加材料1";
								Objective _so = _sc.getObjective(_scn);
								if (_so == null)
									_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal(_scn), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _scn = "中途加材料2";
								Objective _so = _sc.getObjective(_scn);
								if (_so == null)
									_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal(_scn), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// first mid-way material stage (progress 20-40)
				if (getEntityScore("中途加材料1", entity) != 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40)
						&& ((((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
										? menuAccessor.getSlots().get(0).getItem()
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(1).getItem()
												: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(2).getItem()
												: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(3).getItem()
												: ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIPOGU.get()
								&& getAmountInGUISlot(entity, 3) == 1)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(4).getItem()
												: ItemStack.EMPTY)).getItem() == VeldeniaModItems.BINGPOGU.get()
								&& getAmountInGUISlot(entity, 4) == 1)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(5).getItem()
												: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUIQIGU.get()
								&& getAmountInGUISlot(entity, 5) == 1)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(6).getItem()
												: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XIAO_HUN_GU.get()
								&& getAmountInGUISlot(entity, 6) == 1)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(7).getItem()
												: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XIAO_HUN_GU.get()
								&& getAmountInGUISlot(entity, 7) == 1)) ? 1 : 0) == 1) {
					{
						// This runs only when progress is in range, the objective is not yet 1,
						// slots 0-2 are empty (air with count 0) and slots 3-7 hold exactly one
						// each of TIPOGU, BINGPOGU, GUIQIGU, XIAO_HUN_GU and XIAO_HUN_GU. The test
						// is repeated on every call in the window, so the materials can be placed
						// at any point in it, and setting the objective to 1 stops a second pass.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						String _scn = "中途加材料1";
						Objective _so = _sc.getObjective(_scn);
						if (_so == null)
							_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal(_scn), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// enchanted gu in slots 3-7 are kept aside in slots 13-17
					if (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
									? menuAccessor.getSlots().get(3).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
											? menuAccessor.getSlots().get(3).getItem()
											: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						// Slot 3 is copied into slot 13 only if it has a nonzero level of either
						// the ben_ming_gu or the lian_gu_shi_bao_liu enchantment. Both registry
						// lookups throw if either key is not registered, and the copy keeps the
						// item's enchantments.
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
								? gui.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).copy());
						// The count comes from the source slot, which the checkpoint has already
						// required to hold exactly 1.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// set replaces whatever slot 13 held rather than merging into it.
						menuAccessor.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
									? menuAccessor.getSlots().get(4).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
											? menuAccessor.getSlots().get(4).getItem()
											: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						// The same rule moves an enchanted slot 4 into slot 14; slots 5, 6 and 7
						// follow below into 15, 16 and 17.
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
								? gui.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						menuAccessor.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
									? menuAccessor.getSlots().get(5).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
											? menuAccessor.getSlots().get(5).getItem()
											: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
								? gui.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						menuAccessor.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
									? menuAccessor.getSlots().get(6).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
											? menuAccessor.getSlots().get(6).getItem()
											: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
								? gui.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						menuAccessor.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr
							&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
									? menuAccessor.getSlots().get(7).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
							|| (((entity instanceof Player _plr
									&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
											? menuAccessor.getSlots().get(7).getItem()
											: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor gui
								? gui.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						menuAccessor.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// The inputs in slots 0-7 are used up only after the enchanted ones have been
					// copied out; reversing the order would copy empty stacks into 13-17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// second mid-way material stage (progress 50-70)
				if (getEntityScore("中途加材料2", entity) != 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
						&& ((((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
										? menuAccessor.getSlots().get(0).getItem()
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YIZHUANHUNPO.get()
								&& getAmountInGUISlot(entity, 0) == 30
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(1).getItem()
												: ItemStack.EMPTY)).getItem() == VeldeniaModItems.ERZHUANHUNPO.get()
								&& getAmountInGUISlot(entity, 1) == 20)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(2).getItem()
												: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SANZHUNHUNPO.get()
								&& getAmountInGUISlot(entity, 2) == 10)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(3).getItem()
												: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(4).getItem()
												: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(5).getItem()
												: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(6).getItem()
												: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
								&& (((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
												? menuAccessor.getSlots().get(7).getItem()
												: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0)) ? 1 : 0) == 1) {
					{
						// Runs only when slot 0 holds exactly 30 YIZHUANHUNPO, slot 1 exactly 20
						// ERZHUANHUNPO, slot 2 exactly 10 SANZHUNHUNPO, and slots 3-7 are empty;
						// the counts must match exactly, so 31 in slot 0 fails. Setting the
						// objective to 1 stops a repeat pass.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						String _scn = "中途加材料2";
						Objective _so = _sc.getObjective(_scn);
						if (_so == null)
							_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal(_scn), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// All eight input slots are emptied, using up the 60 items; nothing is set
					// aside at this checkpoint.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Failure fires at exactly 40 while the first checkpoint is unmet. The checkpoint
				// block runs earlier in the same call, so materials that are in place when
				// progress reaches 40 still pass. Progress stays at 40 until the counter threshold
				// is crossed again, so the first call at 40 decides.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// The penalty matches a failed roll: generic damage of zhuanshu × 10, then
					// hunpo set to zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Unlike the failed-roll path, each of slots 10-17 is copied with its own
					// count, handed over, and emptied at once in the same loop step.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						String _scn = "中途加材料";
						Objective _so = _sc.getObjective(_scn);
						if (_so == null)
							_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal(_scn), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu ends the run; the next call stops at the flag check near
						// the top.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Same rule at exactly 70 for the second checkpoint; its checkpoint block runs
				// earlier in the call, so materials in place when progress reaches 70 still pass.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// Damage and the hunpo reset follow the same zhuanshu × 10 rule as the other
					// failure paths.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Slots 10-17 are returned and emptied one at a time, as in the failure at 40.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						String _scn = "中途加材料";
						Objective _so = _sc.getObjective(_scn);
						if (_so == null)
							_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal(_scn), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// As at 40, progress, GuFang and LianGu are cleared, so this failure also
						// ends the run.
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

	/**
	 * Looks up the entity's score in the named objective by scoreboard name and returns 0 when the
	 * objective does not exist; callers that test for != 1 therefore treat a missing objective as
	 * a checkpoint not yet passed.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// getOrCreatePlayerScore adds an entry for the holder if there is none, so reading a
			// score can create a scoreboard entry.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count of menu slot sltid, or 0 when the entity is not a player or its open
	 * menu does not implement MenuAccessor. An empty slot also gives 0, and an index outside the
	 * slot list makes get throw.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

/*
 * Runs one step of a timed crafting run for an entity whose PLAYER_VARIABLES attachment has LianGu
 * set, keeping run state in that attachment, in scoreboard objectives and in the open menu's
 * slots. Each call re-applies a short effect and counts lg_ke. When GuFang is 440, each time that
 * counter crosses its threshold it is reset and LianGuJinDu rises by one. In the progress windows
 * 20–40 and 50–70 the code checks slots 0–7 for exact material layouts, records the stage in a
 * scoreboard, moves inputs with either of two enchantments into slots 13–17 and clears 0–7.
 * Reaching 40 or 70 without the matching stage score ends the run with damage and the items from
 * slots 10–17 given back. Reaching 100 with both stage scores at 1 rolls for a HU_LI_GU in slot 9,
 * or else damage and returned items.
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has no fields, so all run state lives in the entity's PLAYER_VARIABLES attachment, the level
 * scoreboard and the player's open menu, and calls for different entities share nothing here.
 */
public class HuLiGuGuFang2Procedure {
	/**
	 * Called repeatedly while a run is active; each call reads and writes the attachment in place
	 * and does nothing when LianGu is false. world is used only for damage-type and enchantment
	 * registry lookups. Slot work needs a Player whose containerMenu is a
	 * VeldeniaModMenus.MenuAccessor, and slot indices 0 to 17 are passed straight to get on its
	 * slot list.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Must come first because every later step dereferences entity.
		if (entity == null)
			return;
		// All logic sits behind LianGu; once a finished run, a final failure or a missed stage
		// clears it, later calls do nothing until it is set again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Re-added on every call with a 10-tick duration, amplifier 0 and the ambient and
			// visible flags off, so it lasts only while calls keep coming within 10 ticks; it is
			// applied on the server side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// lg_ke is counted for every GuFang value, but it is reset and turned into progress
			// only inside the 440 branch below.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			// Each group of writes to the attachment is followed by markSyncDirty.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Only GuFang 440 is handled; for any other value lg_ke keeps rising and no progress,
			// stage or result logic runs.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 440) {
				// Progress advances by one every 30 ticks
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					// Set to 0 rather than reduced by the threshold, so a counter that overshoots
					// does not carry the excess into the next step.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					// Progress rises by exactly one per step, so the equality checks for 40, 70
					// and 100 below are always met on the way up rather than skipped.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Refinement finished: succeeds only if both mid-way material stages were completed
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					// The run is reset before the outcome is decided, so on any outcome the next
					// call returns at the LianGu check. The stage and miss checks later in this
					// same call then see progress 0 and do nothing.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// If either score is not 1, the run ends with only the reset above: no item,
					// message, damage or score change, and slots 10 to 17 keep what they hold.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Math.random gives a value in [0, 1), so the sum is the success chance
						// and any sum of 1 or more always succeeds. Example: liupai_liandao 400
						// and LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4, a 40% chance.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. Nothing is given when the
								// open menu is not a MenuAccessor.
								ItemStack _setstack = new ItemStack((VeldeniaModItems.HU_LI_GU.get())).copy();
								// The count is forced to 1, so each success yields exactly one
								// HU_LI_GU.
								_setstack.setCount(1);
								// Only an empty slot 9 is written; an item already there, even of
								// the same kind, is left in place and the new stack goes to the
								// inventory.
								if (_mt.getSlots().get(9).getItem().isEmpty())
									_mt.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed server-side slot contents to
								// the client.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent from the server side only; false puts it in chat
							// rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							// Each success adds 20 to liupai_liandao, which raises later chances
							// by 20 × 0.00025 = 0.005, half a percentage point.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							{
								// Looks the objective up by name and, when absent, creates a dummy
								// integer objective with the same text as display name, then
								// writes 0 for this entity's scoreboard name.
								Entity _ent = entity;
								Objective _obj = _ent.level().getScoreboard().getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_obj == null) {
									_obj = _ent.level().getScoreboard().addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
							}
							{
								// Same create-if-absent pattern for the second objective, also set
								// to 0.
								Entity _ent = entity;
								Objective _obj = _ent.level().getScoreboard().getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_obj == null) {
									_obj = _ent.level().getScoreboard().addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
							}
							// On success the kept inputs in slots 10 to 17 are deleted rather than
							// returned; the new item is the only thing the player gets.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
								_mt.getSlots().get(10).set(ItemStack.EMPTY);
								_mt.getSlots().get(11).set(ItemStack.EMPTY);
								_mt.getSlots().get(12).set(ItemStack.EMPTY);
								_mt.getSlots().get(13).set(ItemStack.EMPTY);
								_mt.getSlots().get(14).set(ItemStack.EMPTY);
								_mt.getSlots().get(15).set(ItemStack.EMPTY);
								_mt.getSlots().get(16).set(ItemStack.EMPTY);
								_mt.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Failure: return the preserved items in slots 10-17 to the player
							if (entity instanceof Player _player) {
								// When the menu is not a MenuAccessor this copies ItemStack.EMPTY,
								// and the helper's count is 0, so nothing is given.
								ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// The count comes from the helper, which for a MenuAccessor is the
								// slot stack's own count, so the copy keeps its size. Example: the
								// ten items that slot 5 needed and slot 15 kept come back as one
								// stack of 10.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								// giveItemToPlayer inserts the stack into the player's inventory
								// and drops what does not fit at the player's position.
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Slots 11 to 17 repeat the same return. This method never fills slots
							// 10 to 12 with anything but EMPTY, so they give back only items put
							// there by other means.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Slots are emptied only after all eight copies were given, because
							// each give copies the slot's current stack; clearing first would
							// return nothing.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
								_mt.getSlots().get(10).set(ItemStack.EMPTY);
								_mt.getSlots().get(11).set(ItemStack.EMPTY);
								_mt.getSlots().get(12).set(ItemStack.EMPTY);
								_mt.getSlots().get(13).set(ItemStack.EMPTY);
								_mt.getSlots().get(14).set(ItemStack.EMPTY);
								_mt.getSlots().get(15).set(ItemStack.EMPTY);
								_mt.getSlots().get(16).set(ItemStack.EMPTY);
								_mt.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// A final failure deals zhuanshu × 1000 generic damage, a hundred
							// times what a missed stage deals. Example: zhuanshu 2 deals 2000.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							// hunpo is replaced, not reduced: it becomes zuida_hunpo minus
							// zhuanshu × 10 whatever it was before. Example: zuida_hunpo 100 and
							// zhuanshu 2 give 80.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Resets the same two objective names as the success branch, so
								// both end at 0 on either outcome.
								Entity _ent = entity;
								Objective _obj = _ent.level().getScoreboard().getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_obj == null) {
									_obj = _ent.level().getScoreboard().addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
							}
							{
								Entity _ent = entity;
								Objective _obj = _ent.level().getScoreboard().getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_obj == null) {
									_obj = _ent.level().getScoreboard().addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
							}
						}
					}
				}
				// First mid-way material stage (progress 20-40)
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR
								.asItem()
								&& getAmountInGUISlot(entity, 0) == 0
								&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(1).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 1) == 0
										&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(2).getItem() : ItemStack.EMPTY)
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 2) == 0))))
						&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.LEIDIANLANGLIGU.get()
								&& getAmountInGUISlot(entity, 3) == 1
								&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.LIEYANXIONGLIGU.get()
										&& getAmountInGUISlot(entity, 4) == 1
										&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(5).getItem() : ItemStack.EMPTY)
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGHUROU.get() && getAmountInGUISlot(entity, 5) == 10))))
						&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGHUPI.get()
								&& getAmountInGUISlot(entity, 6) == 1
								&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(7).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGHUYA.get() && getAmountInGUISlot(entity, 7) == 5)))) {
					{
						// Reached only when the progress is 20 to 40, the score is not already 1
						// and the layout is exact: slots 0 to 2 empty, slot 3 one LEIDIANLANGLIGU,
						// slot 4 one LIEYANXIONGLIGU, slot 5 ten WANSHOUWANGHUROU, slot 6 one
						// WANSHOUWANGHUPI, slot 7 five WANSHOUWANGHUYA. Counts must match exactly,
						// so eleven in slot 5 does not qualify. The block runs before the miss
						// check, so materials in place on the call that makes progress 40 still
						// count.
						Entity _ent = entity;
						Objective _obj = _ent.level().getScoreboard().getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
						if (_obj == null) {
							_obj = _ent.level().getScoreboard().addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						// Writes 1 for this entity in that objective, after creating it as a dummy
						// objective if it is missing.
						_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(1);
					}
					// Enchanted items are kept aside in slots 13-17 instead of being consumed
					if ((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(3).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
											? 1
											: 0) == 1
							|| (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(3).getItem() : ItemStack.EMPTY)
									: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1))) {
						// An input is kept when it has a nonzero level of veldenia:ben_ming_gu or
						// veldenia:lian_gu_shi_bao_liu; both registry lookups throw if the
						// enchantment is not registered. Slots 3 to 7 map to 13 to 17 in order.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
							ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtx ? _mtx.getSlots().get(3).getItem() : ItemStack.EMPTY)
									: ItemStack.EMPTY).copy();
							// The full count of slot 3 is kept, and anything already in slot 13 is
							// overwritten.
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_mt.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same enchantment test for slot 4, kept in slot 14.
					if ((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
							|| (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY)
									: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
							ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtx ? _mtx.getSlots().get(4).getItem() : ItemStack.EMPTY)
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_mt.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same test for slot 5; its stack of ten is kept whole in slot 15.
					if ((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
							|| (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(5).getItem() : ItemStack.EMPTY)
									: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
							ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtx ? _mtx.getSlots().get(5).getItem() : ItemStack.EMPTY)
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_mt.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same test for slot 6, kept in slot 16.
					if ((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
							|| (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(6).getItem() : ItemStack.EMPTY)
									: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
							ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtx ? _mtx.getSlots().get(6).getItem() : ItemStack.EMPTY)
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_mt.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same test for slot 7; its stack of five is kept in slot 17.
					if ((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
							|| (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(7).getItem() : ItemStack.EMPTY)
									: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
													? 1
													: 0) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
							ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtx ? _mtx.getSlots().get(7).getItem() : ItemStack.EMPTY)
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_mt.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Cleared only after the copies above, which read from these slots; inputs
					// without either enchantment are consumed here.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
						_mt.getSlots().get(0).set(ItemStack.EMPTY);
						_mt.getSlots().get(1).set(ItemStack.EMPTY);
						_mt.getSlots().get(2).set(ItemStack.EMPTY);
						_mt.getSlots().get(3).set(ItemStack.EMPTY);
						_mt.getSlots().get(4).set(ItemStack.EMPTY);
						_mt.getSlots().get(5).set(ItemStack.EMPTY);
						_mt.getSlots().get(6).set(ItemStack.EMPTY);
						_mt.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Second mid-way material stage (progress 50-70)
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
								.get()
								&& getAmountInGUISlot(entity, 0) == 64
								&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(1).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 1) == 64
										&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(2).getItem() : ItemStack.EMPTY)
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
												&& getAmountInGUISlot(entity, 2) == 64))))
						&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0
								&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 4) == 0
										&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(5).getItem() : ItemStack.EMPTY)
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 5) == 0
												&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(6).getItem() : ItemStack.EMPTY)
														: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
														&& getAmountInGUISlot(entity, 6) == 0
														&& ((entity instanceof Player _plr
																? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(7).getItem() : ItemStack.EMPTY)
																: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																&& getAmountInGUISlot(entity, 7) == 0))))))) {
					{
						// Reached when progress is 50 to 70, this stage's score is not 1, slots 0
						// to 2 each hold exactly 64 GUCAIYUANSHI and slots 3 to 7 are empty; the
						// first stage's score is not tested here. Nothing is kept aside, so all 3
						// × 64 = 192 items are consumed.
						Entity _ent = entity;
						Objective _obj = _ent.level().getScoreboard().getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
						if (_obj == null) {
							_obj = _ent.level().getScoreboard().addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						// Writes 1 for this entity in that objective, creating it first when
						// absent.
						_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(1);
					}
					// Clears slots 0 to 7 after the score is written, consuming the three stacks.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
						_mt.getSlots().get(0).set(ItemStack.EMPTY);
						_mt.getSlots().get(1).set(ItemStack.EMPTY);
						_mt.getSlots().get(2).set(ItemStack.EMPTY);
						_mt.getSlots().get(3).set(ItemStack.EMPTY);
						_mt.getSlots().get(4).set(ItemStack.EMPTY);
						_mt.getSlots().get(5).set(ItemStack.EMPTY);
						_mt.getSlots().get(6).set(ItemStack.EMPTY);
						_mt.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Missed the first material stage: refinement fails
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Fires on the call where progress equals 40 while the score read here is
					// still not 1, and costs zhuanshu × 10 generic damage. Example: zhuanshu 3
					// deals 30.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					// hunpo is replaced by zuida_hunpo minus zhuanshu × 10, as on a final failure.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Unlike the final-failure branch, each slot's stack is copied as it is, given
					// and then cleared in turn, so no separate count read is needed.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							// The copy is taken before the slot is cleared; reversing these two
							// steps would hand back an empty stack.
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Creates the objective named by this string when absent and sets this
						// entity's score in it to 0.
						Entity _ent = entity;
						Objective _obj = _ent.level().getScoreboard().getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_obj == null) {
							_obj = _ent.level().getScoreboard().addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
					}
					// Reset after the items are returned; with progress back at 0 and LianGu
					// false, this branch runs once per run.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Missed the second material stage: refinement fails
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// Same handling at progress 70 for the second stage. 70 is also the last value
					// of that stage's window, and the stage block above runs first in the same
					// call.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns slots 10 to 17 the same way as the miss at 40.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Creates the objective named by this string when absent and sets this
						// entity's score in it to 0.
						Entity _ent = entity;
						Objective _obj = _ent.level().getScoreboard().getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_obj == null) {
							_obj = _ent.level().getScoreboard().addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
					}
					// Ends the run so later calls stop at the LianGu check.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist, so a missing objective reads the same as a
	 * score of 0. When it exists, getOrCreatePlayerScore adds a 0 entry for the entity if it had
	 * none, and that value is returned.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		}
		return 0;
	}

	/**
	 * Gives the stack count of the slot in the player's open MenuAccessor menu; a non-player, any
	 * other menu or a null stack gives 0. An empty slot gives its empty stack's count, which the
	 * material checks compare with 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) {
			ItemStack _stk = _mt.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

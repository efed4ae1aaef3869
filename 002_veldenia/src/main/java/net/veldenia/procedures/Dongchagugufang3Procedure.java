/*
 * Runs one step of a timed crafting process for a player whose LianGu flag is set in the
 * PLAYER_VARIABLES attachment, so repeated calls drive a whole run. Each call counts up lg_ke, and
 * for GuFang 462 turns that count into LianGuJinDu progress. Between progress 50 and 70, an exact
 * material layout in the open menu's slots 3-7 sets a per-player scoreboard flag and moves
 * enchanted inputs into storage slots 12-17. At 70 a missing flag ends the run as a failure, and
 * at 100 a set flag leads to a random roll that either yields DONGCHAGU or returns the stored
 * items and deals damage. State lives in three places: the attachment (pushed with markSyncDirty),
 * that scoreboard objective, and the slots of a VeldeniaModMenus.MenuAccessor menu; the two
 * private helpers read the last two and fall back to 0.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Dongchagugufang3Procedure {
	/**
	 * Does nothing for a null entity or while LianGu is false. Any non-player entity that gets
	 * past that check still has its variables, damage and scoreboard entry changed, but every slot
	 * read falls back to empty and every slot write is skipped.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect is renewed on each call with a 10-tick duration, amplifier 0 and both
			// boolean flags false, so it lapses shortly after calls stop. It is added only on the
			// logical server.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, (false), (false)));
			{
				// lg_ke rises on every call while LianGu is true, whatever GuFang holds; it is
				// reset only by the 462 branch below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Every step below runs only for GuFang 462, including the progress thresholds, the
			// material check and the outcomes.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 462) {
				// One progress point costs enough calls for lg_ke/20 to reach 1.5. If lg_ke is a
				// floating value, that takes 30 calls (30/20 = 1.5). Under integer division 30/20
				// is 1, so it would take 40 calls. Progress therefore rises by exactly one each
				// time, which lets the equality checks for 70 and 100 match.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						// Resetting lg_ke here starts the count toward the next progress point
						// from zero, instead of letting each later call add another point.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The completion check runs after this call's increment, so the run finishes on
				// the same call that reaches 100. Because progress climbs one point at a time, it
				// has already passed the check at 70 below.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						// The run state is cleared before the outcome is decided, so every later
						// check in this call sees progress 0. The material check and the failure
						// check at 70 cannot also fire on this call. If the flag is not 1, this
						// reset is the only effect.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = (false);
						_vars.markSyncDirty();
					}
					if (getEntityScore("中途加材料",entity) == 1) {
						// Success chance is 0.8 + liupai_liandao*0.002 + LianGuChengGongLv*0.01.
						// For example, liupai_liandao 50 and LianGuChengGongLv 5 give 0.8 + 0.1 +
						// 0.05 = 0.95. Once the two bonuses total 0.2 or more, the roll always
						// succeeds, because Math.random() stays below 1.
						if (Math.random() < 0.8+entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao*0.002+entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv*0.01 == true) {
							// Slot 0 is emptied on success only when its item carries the
							// ben_ming_gu enchantment at any level; otherwise it is left in place.
							if (((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap
									? _moduleSlotMap.getSlots().get(0).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true) {
								// The player and menu casts are repeated in each block, so any
								// slot step is skipped when the open container is not a
								// MenuAccessor.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// A fresh stack of one DONGCHAGU is created for either destination.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set((new ItemStack(VeldeniaModItems.DONGCHAGU.get())).copy());
								else
									ItemHandlerHelper.giveItemToPlayer(_player, (new ItemStack(VeldeniaModItems.DONGCHAGU.get())).copy());
								// broadcastChanges sends the changed slot contents to the client;
								// without it the client view would stay stale until the next sync.
								_player.containerMenu.broadcastChanges();
							}
							// Chat messages are sent only from the server side, so the client
							// never shows a duplicate.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 2 to liupai_liandao, which raises the next
								// run's success chance by 2*0.002 = 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// The objective is created as a dummy integer objective when
								// missing, then this player's entry is set to 0. This clears the
								// flag so the next run has to meet the material check again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								// Scores are keyed by scoreboard name through
								// ScoreHolder.forNameOnly, the same key getEntityScore reads.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the items stored in slots 10-17 are consumed: they are
							// cleared without being returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Refinement failed: hand the items kept in slots 10-17 back to the player
							if (entity instanceof Player _player) {
								// Each stored slot is copied and returned whole; the count comes
								// from getAmountInGUISlot, which also gives 0 for an empty slot.
								ItemStack _setstack = ((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(10).getItem() : ItemStack.EMPTY)).copy();
								// Setting the count from the helper keeps the returned amount
								// equal to what the slot held at this moment.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(11).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(12).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(13).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(14).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(15).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(16).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(17).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The stored slots are cleared only after all eight copies have been
							// handed out. Clearing first would make every copy empty.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure costs zhuanshu*10 generic damage. For example, zhuanshu 3
							// deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								// hunpo is set rather than reduced: it becomes zuida_hunpo -
								// zhuanshu*10 (zuida_hunpo 100 and zhuanshu 3 give 70), whatever
								// hunpo held before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The flag is cleared on failure as well, so both outcomes leave
								// the scoreboard ready for a new run.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Materials added midway: enchanted items from slots 2-7 are kept in slots 12-17
				if (!(getEntityScore("中途加材料",entity) == 1) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70
						&& (((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModBlocks.JIEKONGHUA.get().asItem()
								&& (getAmountInGUISlot(entity, 3) == 5))
						&& (((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.BAISHOUBAOYAN.get()
								&& (getAmountInGUISlot(entity, 4) == 1))
						&& (((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.BAOYAN
								.get()
								&& (getAmountInGUISlot(entity, 5) == 5))
						&& (((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 7) == 0))) {
					{
						// Reached only once per run, because the flag is set to 1 just below and
						// the condition requires it not to be 1. The layout must be exact: 5
						// JIEKONGHUA in slot 3, 1 BAISHOUBAOYAN in slot 4, 5 BAOYAN in slot 5, and
						// slots 6 and 7 empty. Progress must be between 50 and 70 inclusive, so on
						// the call that reaches 70 this check still runs before the failure check.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Setting the flag to 1 is what later lets progress 70 pass without
						// failure and lets progress 100 reach the success roll.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slot i is moved to slot i+10 only when its item has ben_ming_gu or
					// lian_gu_shi_bao_liu at any level. Unenchanted items in slots 3-7 are simply
					// destroyed by the clearing step below.
					if ((((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(2).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// The copy is placed into slot 12 with its current count, and the
							// existing contents of slot 12 are overwritten.
							ItemStack _setstack = ((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							_menu.getSlots().get(12).set(_setstack);
							// Slot 2 is emptied only inside this branch. An unenchanted item in
							// slot 2 stays where it is, because the clearing step below covers
							// slots 3-7 only.
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					// Slots 3-5 are copied here but not emptied; the block at the end of this
					// branch clears them after all copies are made.
					if ((((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(3).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							// Slot 3 maps to slot 13, continuing the i to i+10 pattern through
							// slot 7 to slot 17.
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					if ((((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(4).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					if ((((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(5).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					if ((((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(6).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					if ((((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(7).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plrCldGetItem && _plrCldGetItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlotMap ? _moduleSlotMap.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					// Clears the inputs in slots 3-7 last, so the copies above can still read the
					// slots before they are emptied.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This check follows the material check in the same call, so materials placed
				// exactly at progress 70 still count.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70) {
					// Reaching 70 without the flag ends the run early as a failure: damage, a
					// fixed hunpo value, a message, returned items and a full state reset.
					if (!(getEntityScore("中途加材料",entity) == 1)) {
						// The damage and the hunpo value use the same zhuanshu*10 formula as the
						// failed roll at 100.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
								(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// Slots 10-17 are returned in index order. Each slot is cleared right
						// after its copy is given, so no item is returned twice.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								// copy() keeps the slot's own count, so no separate count lookup
								// is needed here.
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// Clears the flag for this player, in case the scoreboard entry exists
							// from an earlier run.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true,
										null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Clearing LianGu stops all further processing until something sets it
							// again. Resetting progress and GuFang restarts any later run from
							// scratch.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0;
							_vars.GuFang = 0;
							_vars.LianGu = (false);
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when the objective does not exist.
	 * getOrCreatePlayerScore adds an entry for the scoreboard name if none exists yet, so a read
	 * can create a score.
	 */
	private static int getEntityScore(String _id, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(_id);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		else
			return 0;
	}

	/**
	 * Returns the item count in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 for non-players, other menus and empty stacks, so callers can compare counts without
	 * checking first.
	 */
	private static int getAmountInGUISlot(Entity _ent, int slotid) {
		if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleSlots) {
			ItemStack _itemstack = _moduleSlots.getSlots().get(slotid).getItem();
			// The emptiness check means a stack that counts as empty reports 0, even if its stored
			// count is nonzero.
			if (!_itemstack.isEmpty())
				return _itemstack.getCount();
		}
		return 0;
	}
}

/*
 * Advances a timed crafting run kept in per-player attachment data and settles it through slots of
 * an open mod menu. While LianGu is set, each call to execute renews a hidden effect and counts up
 * lg_ke. When GuFang is 155, that count raises LianGuJinDu one step at a time. While LianGuJinDu
 * is between 50 and 70, the run can take an exact set of materials from slots 3–7; this is
 * recorded as a score of 1 in a scoreboard objective, and certain enchanted stacks are kept in
 * slots 13–17. Reaching 70 without that score ends in failure, while reaching 100 with it rolls
 * for a BINGPOGU item or a failure; both endings clear the run state and the score.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Static only: execute holds all the logic, and the two private helpers read the objective score
 * and the size of a stack in a menu slot.
 */
public class BingpoguwanchengProcedure {
	/**
	 * Mutates the attachment data, the scoreboard and the open menu's slots, so later checks in
	 * the same call see earlier writes; a null entity is ignored.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless LianGu is set, so clearing it (as both endings do) stops the run
		// from advancing on later calls.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks with ambient and visible both false; it stays on only
			// while calls keep coming and ends 10 ticks after they stop.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts calls, not time, so the speed of the run depends entirely on how
				// often execute is invoked.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// The rest of the run logic is tied to GuFang 155; with any other value, lg_ke keeps
			// climbing but LianGuJinDu never moves.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 155) {
				// Division by 20 and a 1.5 threshold: if lg_ke is a floating type, the step comes
				// every 30 calls; with integer division, 30/20 truncates to 1 and 40 calls are
				// needed. lg_ke restarts at 0 after each step.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Exactly 100 ends the run. The reset happens first, so the 50–70 material check
				// and the 70 failure check below no longer match during this same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The roll happens only when materials were accepted earlier (score 1); at 100
					// with any other score, the run just resets and nothing is given or taken.
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) == 1) {
						// Worked example: liupai_liandao 50 and LianGuChengGongLv 5 give 0.7 +
						// 0.05 + 0.05 = 0.8, an 80% chance. A sum of 1 or more always succeeds.
						if (Math.random() < 0.7 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001)
								+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							if (entity instanceof Player _player) {
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									// Slot 9 serves as the output slot of the menu; the player
									// must have this menu open for the item to be produced.
									Slot _sltId9 = _menu.getSlots().get(9);
									// The product goes to slot 9, or to the player's inventory when
									// slot 9 still holds an earlier item.
									ItemStack _setstack2 = new ItemStack(VeldeniaModItems.BINGPOGU.get()).copy();
									// A single BINGPOGU item is produced on each success.
									_setstack2.setCount(1);
									if (_sltId9.getItem().isEmpty())
										_sltId9.set(_setstack2);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack2);
									_player.containerMenu.broadcastChanges();
								}
							}
							// The message is sent only on the logical server, where
							// displayClientMessage reaches the player; on the client side it is
							// skipped.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 3, which adds 0.003 to the
								// chance of later rolls.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// Resets the score to 0 so the next run must supply materials
								// again; the objective is created first if it does not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the stacks kept in slots 10–17 are consumed: they are
							// emptied without being returned.
							if (entity instanceof Player _player) {
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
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
							}
						} else {
							// On failure, each of slots 10–17 is copied with its current count and
							// handed back to the player, going to the inventory or dropped by
							// ItemHandlerHelper when it does not fit.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn
										? _amn.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// Count taken through getAmountInGUISlot, which gives 0 if the
								// menu stops being a MenuAccessor between the copy and this line.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn
										? _amn.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn
										? _amn.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn
										? _amn.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn
										? _amn.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn
										? _amn.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn
										? _amn.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn
										? _amn.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Cleared only after all eight copies are handed out, so every copy is
							// made from the slot contents before clearing.
							if (entity instanceof Player _player) {
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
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
							}
							// Damage equals zhuanshu × 10 as generic damage: for example, zhuanshu
							// 2 deals 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set, not reduced: with zuida_hunpo 100 and zhuanshu 2
								// it becomes 80, whatever it held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The score goes back to 0 here too, so both outcomes at 100 leave
								// no accepted materials behind.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Accepts materials only in the 50–70 window and only once per run (score not
				// already 1). Counts must match exactly: 50, 1, 10, 5 and 50 in slots 3–7; for
				// example, 51 in slot 3 is rejected. Anything other than a Player with a
				// MenuAccessor menu reads as empty and fails the check.
				if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) != 1
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn ? _amn.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.FANRENHUNPO.get()
										&& getAmountInGUISlot(entity, 3) == 50
										&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn ? _amn.getSlots().get(4).getItem() : ItemStack.EMPTY
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUNFEIGU.get()
														&& getAmountInGUISlot(entity, 4) == 1
										&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn ? _amn.getSlots().get(5).getItem() : ItemStack.EMPTY
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANHUNPO.get()
														&& getAmountInGUISlot(entity, 5) == 10
										&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn ? _amn.getSlots().get(6).getItem() : ItemStack.EMPTY
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUNHUNPO.get()
														&& getAmountInGUISlot(entity, 6) == 5
										&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn ? _amn.getSlots().get(7).getItem() : ItemStack.EMPTY
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANHUNPO.get()
														&& getAmountInGUISlot(entity, 7) == 50)
										? 1
										: 0) == 1) {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Setting the score to 1 before the 70 check lower down means materials
						// accepted when LianGuJinDu is exactly 70 also avoid that failure in the
						// same call.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// A stack that carries either enchantment at any nonzero level is kept.
					// getOrThrow throws if either key is missing from the enchantment registry, so
					// both must be registered.
					if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn ? _amn.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn ? _amn.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot _sltId13 = _menu.getSlots().get(13);
								// Kept stacks go to the slot ten higher (3→13 up to 7→17),
								// overwriting whatever was there, and keep their full count and
								// enchantments through copy().
								ItemStack _setstack2 = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn ? _amn.getSlots().get(3).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).copy();
								// The count is already preserved by copy(); this reassigns it from
								// the live slot.
								_setstack2.setCount(getAmountInGUISlot(entity, 3));
								_sltId13.set(_setstack2);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn ? _amn.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn ? _amn.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot _sltId14 = _menu.getSlots().get(14);
								ItemStack _setstack2 = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn ? _amn.getSlots().get(4).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).copy();
								_setstack2.setCount(getAmountInGUISlot(entity, 4));
								_sltId14.set(_setstack2);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn ? _amn.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn ? _amn.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot _sltId15 = _menu.getSlots().get(15);
								ItemStack _setstack2 = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn ? _amn.getSlots().get(5).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).copy();
								_setstack2.setCount(getAmountInGUISlot(entity, 5));
								_sltId15.set(_setstack2);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn ? _amn.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn ? _amn.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot _sltId16 = _menu.getSlots().get(16);
								ItemStack _setstack2 = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn ? _amn.getSlots().get(6).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).copy();
								_setstack2.setCount(getAmountInGUISlot(entity, 6));
								_sltId16.set(_setstack2);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn ? _amn.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn ? _amn.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot _sltId17 = _menu.getSlots().get(17);
								ItemStack _setstack2 = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amn ? _amn.getSlots().get(7).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY).copy();
								_setstack2.setCount(getAmountInGUISlot(entity, 7));
								_sltId17.set(_setstack2);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// All five input slots are emptied, whether or not they were kept, so stacks
					// without the enchantments are consumed.
					if (entity instanceof Player _player) {
						if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Reaching exactly 70 without accepted materials ends the run as a failure. It
				// applies the same damage and hunpo penalty as a failed roll, and likewise the
				// stacks kept in slots 10–17 go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) != 1) {
					// Same penalty formula as the failure at 100: zhuanshu × 10 damage, and hunpo
					// set to zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// The loop hands back whole stacks from slots 10–17 by copy, then empties each
					// slot, so no stack is both returned and left in place.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Clears the score; when reached, it was already not 1, but this also
						// creates the objective if it was missing.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu stops further calls from advancing, and GuFang 0 means a
						// new run needs GuFang set to 155 again.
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
	 * Reads the entity's score in the named objective, returning 0 when the objective does not
	 * exist.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// getOrCreatePlayerScore adds an entry for the entity when it has none, so a read can
			// change the scoreboard even though it only looks up a value.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		} else {
			return 0;
		}
	}

	/**
	 * Returns 0 when the entity is not a Player or its open menu is not a MenuAccessor, which
	 * makes count checks against nonzero values fail.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// An empty stack yields its count of 0 here, the same result as the fallback.
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}

/*
 * Runs one step of a timed refining process for a player, driven by fields in the entity's
 * PLAYER_VARIABLES attachment, scoreboard objectives and the slots of the open mod menu. Each call
 * renews a short effect, bumps a tick counter and, when GuFang is 368, turns that counter into
 * progress points in LianGuJinDu. The same call checks two midway material additions, aborts the
 * refining when a window closes without its addition, and at 100 progress rolls success or
 * failure. Slots 0-7 act as the input grid, 9 as the product slot and 10-17 as kept material.
 * Every state change calls markSyncDirty so the attachment is synced.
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

/**
 * Stateless holder of one static entry point and two lookup helpers; all refining state lives in
 * the entity's attachment, the scoreboard and the menu slots.
 */
public class QuanTuGuGuFang2Procedure {
	/**
	 * Reads and writes the same attachment object many times per call, so later steps see what
	 * earlier steps changed in this call (for example the progress bumped just above the
	 * completion check).
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity makes the whole step a no-op, before any attachment or scoreboard access.
		if (entity == null)
			return;
		// Nothing happens unless refining is flagged as active; the success, failure and abort
		// paths all set LianGu back to false, which stops later calls here.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// Applies a 10-tick effect with no particles or icon; the effect is only added on the
			// server side and is renewed by each call while refining is active.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// The counter rises on every active call, whatever the GuFang value, so with another
			// GuFang value it keeps climbing without being reset here.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Everything below is tied to GuFang being 368; the completion and abort paths reset
			// GuFang to 0, which keeps later calls out of this block.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 368) {
				// Progress gains one point each time the counter, divided by 20, reaches 1.5; the
				// counter then starts over from 0, so progress moves in steps rather than on every
				// call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					// Progress only ever rises by one here, so the exact-value checks below for
					// 40, 70 and 100 are each met on the call that reaches that value.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// refining finished: the outcome is only rolled when both midway additions were made
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					// The state is reset before the result is decided, so the refining ends at 100
					// whether or not the two midway additions were made; without both, no product,
					// reward or penalty follows.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Success chance is 0.2 plus 0.00025 per liupai_liandao point plus 0.01
						// per LianGuChengGongLv point. Example: liupai_liandao 400 and
						// LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4, a 40% chance; a sum of
						// 1 or more always succeeds.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product is only created when the player's open menu exposes its
							// slots; with any other menu the roll still counts as a success below
							// but yields no item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.QUAN_TU_GU.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. It is only placed when the
								// open menu exposes its slots.
								if (_mi.getSlots().get(9).getItem().isEmpty())
									_mi.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Pushes the slot changes to the client so the product shows up at
								// once.
								_player.containerMenu.broadcastChanges();
							}
							// The success message is only sent from the server side; the slot
							// updates above are not gated by side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							// Each success adds 20 liupai_liandao, which raises the next success
							// chance by 20 × 0.00025 = 0.005.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							{
								// Resets the first midway flag to 0, creating the objective if it
								// is missing, so the next refining starts with no addition
								// recorded; the score is keyed by the entity's scoreboard name.
								Entity _ent = entity;
								Scoreboard _scoreboard = _ent.level().getScoreboard();
								Objective _objective = _scoreboard.getObjective("中途加材料1");
								if (_objective == null)
									_objective = _scoreboard.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(0);
							}
							{
								// Same reset for the second midway flag.
								Entity _ent = entity;
								Scoreboard _scoreboard = _ent.level().getScoreboard();
								Objective _objective = _scoreboard.getObjective("中途加材料2");
								if (_objective == null)
									_objective = _scoreboard.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(0);
							}
							// On success the kept items in slots 10-17 are consumed rather than
							// returned; slot 9 is left alone because it may now hold the product.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								_mi.getSlots().get(10).set(ItemStack.EMPTY);
								_mi.getSlots().get(11).set(ItemStack.EMPTY);
								_mi.getSlots().get(12).set(ItemStack.EMPTY);
								_mi.getSlots().get(13).set(ItemStack.EMPTY);
								_mi.getSlots().get(14).set(ItemStack.EMPTY);
								_mi.getSlots().get(15).set(ItemStack.EMPTY);
								_mi.getSlots().get(16).set(ItemStack.EMPTY);
								_mi.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// failure: hand back the kept materials from slots 10-17, then punish the player
							if (entity instanceof Player _player) {
								// Each kept slot from 10 to 17 is copied with its full count and
								// handed to the player; an empty slot yields an empty stack. The
								// copy must happen before the slots are cleared further down.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// Count comes from the live slot, or 0 when the menu is not the
								// mod menu, in which case the copied stack is also empty.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clears slots 10-17 only after all eight copies above were given out,
							// so nothing is returned twice or lost.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								_mi.getSlots().get(10).set(ItemStack.EMPTY);
								_mi.getSlots().get(11).set(ItemStack.EMPTY);
								_mi.getSlots().get(12).set(ItemStack.EMPTY);
								_mi.getSlots().get(13).set(ItemStack.EMPTY);
								_mi.getSlots().get(14).set(ItemStack.EMPTY);
								_mi.getSlots().get(15).set(ItemStack.EMPTY);
								_mi.getSlots().get(16).set(ItemStack.EMPTY);
								_mi.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage scales with zhuanshu: zhuanshu 3 deals 3000 generic
							// damage, a hundred times the 30 dealt when a midway window is missed.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							// Sets hunpo to the maximum minus 10 per zhuanshu instead of
							// subtracting from the current value; with zuida_hunpo 100 and
							// zhuanshu 3, hunpo becomes 70 whatever it was before.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							// As on success, the message is only sent from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								Entity _ent = entity;
								Scoreboard _scoreboard = _ent.level().getScoreboard();
								Objective _objective = _scoreboard.getObjective("中途加材料1");
								if (_objective == null)
									_objective = _scoreboard.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _scoreboard = _ent.level().getScoreboard();
								Objective _objective = _scoreboard.getObjective("中途加材料2");
								if (_objective == null)
									_objective = _scoreboard.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(0);
							}
						}
					}
				}
				// first midway addition (progress 20-40): consume slots 0-7, keeping bound or protected gu in slots 13-17
				if (!(getEntityScore("中途加材料1", entity) == 1)) {
					// The window is inclusive at both ends, and this check runs before the abort
					// check for 40 in the same call, so an addition made at exactly progress 40
					// still counts.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40) {
						// The first addition needs an exact layout: slots 0-2 empty, slot 3
						// holding exactly one YU_QUAN_GU_4, slot 4 exactly 16 black banners, slots
						// 5-7 exactly 10 WAN_SHOUQUANPI each. Any other count, such as 11 in slot
						// 5, fails silently and can be retried on a later call inside the window.
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 0) == 0) {
							if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 1) == 0) {
								if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0) {
									if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(3).getItem() : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.YU_QUAN_GU_4.get() && getAmountInGUISlot(entity, 3) == 1) {
										// Each nested check reads the slot through the menu
										// accessor; without the mod menu the empty stack is air
										// with count 0, so the item checks fail and the block is
										// skipped.
										if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(4).getItem() : ItemStack.EMPTY)
												.getItem() == Blocks.BLACK_BANNER.asItem() && getAmountInGUISlot(entity, 4) == 16) {
											if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(5).getItem() : ItemStack.EMPTY)
													.getItem() == VeldeniaModItems.WAN_SHOUQUANPI.get() && getAmountInGUISlot(entity, 5) == 10) {
												if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(6).getItem() : ItemStack.EMPTY)
														.getItem() == VeldeniaModItems.WAN_SHOUQUANPI.get() && getAmountInGUISlot(entity, 6) == 10) {
													if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(7).getItem() : ItemStack.EMPTY)
															.getItem() == VeldeniaModItems.WAN_SHOUQUANPI.get() && getAmountInGUISlot(entity, 7) == 10) {
														{
															// Marks the first addition as done before the slots
															// are touched, so the outer guard keeps later calls
															// from consuming a second set.
															Entity _ent = entity;
															Scoreboard _scoreboard = _ent.level().getScoreboard();
															Objective _objective = _scoreboard.getObjective("中途加材料1");
															if (_objective == null)
																_objective = _scoreboard.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
															_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(1);
														}
														// A slot's item is kept when it carries either the
														// veldenia:ben_ming_gu or the
														// veldenia:lian_gu_shi_bao_liu enchantment at any
														// level; lookupOrThrow and getOrThrow throw if the
														// registry or these keys are missing.
														if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi3 ? _mi3.getSlots().get(3).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
																? true
																: false) == true
																|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi3 ? _mi3.getSlots().get(3).getItem() : ItemStack.EMPTY)
																		.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																		? true
																		: false) == true)
																&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
															// The copy is taken before slots 0-7 are cleared
															// below, since it reads the live slot.
															ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 3));
															// Kept items move from input slot n to slot n + 10,
															// so slots 3-7 map to 13-17; whatever was in the
															// target slot is overwritten.
															_mi.getSlots().get(13).set(_setstack);
															_player.containerMenu.broadcastChanges();
														}
														// Same keep rule for slot 4, stored in slot 14.
														if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi3 ? _mi3.getSlots().get(4).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
																? true
																: false) == true
																|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi3 ? _mi3.getSlots().get(4).getItem() : ItemStack.EMPTY)
																		.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																		? true
																		: false) == true)
																&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
															ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 4));
															_mi.getSlots().get(14).set(_setstack);
															_player.containerMenu.broadcastChanges();
														}
														// Same keep rule for slot 5, stored in slot 15.
														if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi3 ? _mi3.getSlots().get(5).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
																? true
																: false) == true
																|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi3 ? _mi3.getSlots().get(5).getItem() : ItemStack.EMPTY)
																		.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																		? true
																		: false) == true)
																&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
															ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 5));
															_mi.getSlots().get(15).set(_setstack);
															_player.containerMenu.broadcastChanges();
														}
														// Same keep rule for slot 6, stored in slot 16.
														if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi3 ? _mi3.getSlots().get(6).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
																? true
																: false) == true
																|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi3 ? _mi3.getSlots().get(6).getItem() : ItemStack.EMPTY)
																		.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																		? true
																		: false) == true)
																&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
															ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 6));
															_mi.getSlots().get(16).set(_setstack);
															_player.containerMenu.broadcastChanges();
														}
														// Same keep rule for slot 7, stored in slot 17.
														if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi3 ? _mi3.getSlots().get(7).getItem() : ItemStack.EMPTY)
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
																? true
																: false) == true
																|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi3 ? _mi3.getSlots().get(7).getItem() : ItemStack.EMPTY)
																		.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																		? true
																		: false) == true)
																&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
															ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
															_setstack.setCount(getAmountInGUISlot(entity, 7));
															_mi.getSlots().get(17).set(_setstack);
															_player.containerMenu.broadcastChanges();
														}
														// Consumes the whole input grid, including any item
														// just kept in 13-17, which survives only as the
														// copy.
														if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
															_mi.getSlots().get(0).set(ItemStack.EMPTY);
															_mi.getSlots().get(1).set(ItemStack.EMPTY);
															_mi.getSlots().get(2).set(ItemStack.EMPTY);
															_mi.getSlots().get(3).set(ItemStack.EMPTY);
															_mi.getSlots().get(4).set(ItemStack.EMPTY);
															_mi.getSlots().get(5).set(ItemStack.EMPTY);
															_mi.getSlots().get(6).set(ItemStack.EMPTY);
															_mi.getSlots().get(7).set(ItemStack.EMPTY);
															_player.containerMenu.broadcastChanges();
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
				// second midway addition (progress 50-70): consume slots 0-7
				if (!(getEntityScore("中途加材料2", entity) == 1)) {
					// Inclusive window of 50 to 70, checked before the abort for 70 in the same
					// call, so adding at exactly 70 still passes.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// The second addition needs slots 0-2 to hold exactly 64 GUCAIYUANSHI each
						// and slots 3-7 to be empty; a stack of 63 in any of them fails.
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 0) == 64) {
							if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 1) == 64) {
								if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64) {
									if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 3) == 0) {
										if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 4) == 0) {
											if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
													&& getAmountInGUISlot(entity, 5) == 0) {
												if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
														&& getAmountInGUISlot(entity, 6) == 0) {
													if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
															&& getAmountInGUISlot(entity, 7) == 0) {
														{
															// Marks the second addition as done before clearing,
															// so the outer guard skips this block from then on.
															Entity _ent = entity;
															Scoreboard _scoreboard = _ent.level().getScoreboard();
															Objective _objective = _scoreboard.getObjective("中途加材料2");
															if (_objective == null)
																_objective = _scoreboard.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
															_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(1);
														}
														// Unlike the first addition, nothing is kept here;
														// all eight input slots are simply emptied.
														if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
															_mi.getSlots().get(0).set(ItemStack.EMPTY);
															_mi.getSlots().get(1).set(ItemStack.EMPTY);
															_mi.getSlots().get(2).set(ItemStack.EMPTY);
															_mi.getSlots().get(3).set(ItemStack.EMPTY);
															_mi.getSlots().get(4).set(ItemStack.EMPTY);
															_mi.getSlots().get(5).set(ItemStack.EMPTY);
															_mi.getSlots().get(6).set(ItemStack.EMPTY);
															_mi.getSlots().get(7).set(ItemStack.EMPTY);
															_player.containerMenu.broadcastChanges();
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
				// a missed midway addition aborts the refining
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && !(getEntityScore("中途加材料1", entity) == 1)) {
					// Reached only on the call that brings progress to 40 without the first flag
					// set; damage is zhuanshu × 10, e.g. 30 for zhuanshu 3.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					// Same hunpo rule as the final failure: set to the maximum minus 10 per
					// zhuanshu.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Returns every kept item in slots 10-17 to the player and empties each slot
					// right after handing it out.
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
						Scoreboard _scoreboard = _ent.level().getScoreboard();
						Objective _objective = _scoreboard.getObjective("中途加材料");
						if (_objective == null)
							_objective = _scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(0);
					}
					// Resets the state so the refining stops; with progress back at 0 the check
					// for 70 below cannot also fire in this call.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Same abort path for the second window, reached only on the call that brings
				// progress to 70 without the second flag set.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料2", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Same return-and-clear loop over slots 10-17 as the first abort.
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
						Scoreboard _scoreboard = _ent.level().getScoreboard();
						Objective _objective = _scoreboard.getObjective("中途加材料");
						if (_objective == null)
							_objective = _scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(0);
					}
					// Ends the refining with progress, GuFang and LianGu all reset.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Reads an entity's score in a named objective, returning 0 when the objective does not exist.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// getOrCreatePlayerScore adds an entry for this holder if none exists, so a first read
			// yields its starting value rather than failing.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the item count in a menu slot by index, or 0 when the entity is not a player or the
	 * open menu does not expose its slots.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
			// The index is used directly, so it must lie within the menu's slot list.
			ItemStack _stk = _mi.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

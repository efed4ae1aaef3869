/*
 * Runs one step of a timed refining process that is driven by per-player attachment data, two
 * scoreboard flags and the slots of the player's open menu. Each call refreshes a short effect and
 * bumps a counter. While GuFang is 448.0, the counter feeds the progress value LianGuJinDu.
 * Between progress 20-40 and 50-70, slots 0-7 must hold exact materials; these are consumed and
 * recorded as flags in the objectives 中途加材料1 and 中途加材料2. Missing a window by its last step ends
 * the run with damage. At 100 the run ends, and when both flags are set a random roll decides
 * between a product in slot 9 and a heavy punishment.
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

/**
 * Holds only static members. Callers invoke execute repeatedly while a refinement is running, and
 * the two helpers read the scoreboard values and menu slot counts that execute tests.
 */
public class Shuiyuegugufang2Procedure {
	/**
	 * Reads and writes PLAYER_VARIABLES on every call, so the order of its blocks matters: the
	 * counter step, then completion at 100, then the two material windows, then the failure checks
	 * at 40 and 70. Slot work only happens when the entity is a Player whose open container is a
	 * MenuAccessor. Variable, score and damage updates happen either way.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu gates the whole process. Each ending below sets it to false, so later calls do
		// nothing until something sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect lasts only 10 ticks and is re-added on each call, so it stays active only
			// while calls continue with LianGu true.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows by 1.0 on every call whatever GuFang holds, and only the progress
				// step below resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// The refinement logic runs only while GuFang is exactly 448.0. Every ending resets
			// GuFang to 0.0, which also stops it.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 448.0) {
				// Every 30 ticks the refining progress advances by one
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Worked example: the counter was already bumped earlier in this call, so
						// lg_ke 29 gives 1.45 and waits, while lg_ke 30 gives 1.5, restarts the
						// counter at 0.0 and raises LianGuJinDu by one.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// The exact comparison holds up because this method changes LianGuJinDu only in
				// steps of 1.0 from 0.0. This check runs before the window checks, so progress 100
				// is handled in the same call that reaches it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						// State is cleared before the roll, so the outcome below is decided once.
						// With LianGuJinDu back at 0.0, none of the window or failure checks later
						// in this call can match.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both flags must be 1, meaning both material windows were met. Otherwise the
					// run simply ends, with no product, no damage and slots 10-17 left as they
					// are.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Success chance is 0.2, plus 0.00025 per point of liupai_liandao, plus
						// 0.01 per point of LianGuChengGongLv. For example, liupai_liandao 400 and
						// LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4. Once the sum reaches
						// 1.0 the roll always succeeds, since Math.random() stays below 1.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack3 = new ItemStack(VeldeniaModItems.SHUIYUEGU.get()).copy();
								_setstack3.setCount(1);
								if ((_menu.getSlots().get(9)).getItem().isEmpty())
									(_menu.getSlots().get(9)).set(_setstack3);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack3);
								// broadcastChanges pushes the slot 9 change to the client's view
								// of the open menu.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only on the server side, so the player does not
							// see it twice.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 20, which adds 20 *
								// 0.00025 = 0.005 to the chance of later rolls.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20.0;
								_vars.markSyncDirty();
							}
							{
								// Both flags return to 0 so the next run must meet both windows
								// again. The objective is created as a dummy integer objective if
								// it does not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the stacks kept in slots 10-17 are cleared without being
							// returned, so they are used up by the product.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(10)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(11)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(12)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(13)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(14)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(15)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(16)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(17)).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Failure: return the kept items from slots 10-17 to the player
							if (entity instanceof Player _player) {
								// Copies the slot 10 stack and sets its count from
								// getAmountInGUISlot, which reads the same slot. If the player has
								// no MenuAccessor open, an empty stack is handed over instead. The
								// seven blocks below repeat this for slots 11-17.
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu15 ? _menu15.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu18 ? _menu18.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu21 ? _menu21.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu24 ? _menu24.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu27 ? _menu27.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu30 ? _menu30.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33 ? _menu33.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu36 ? _menu36.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Slots 10-17 are emptied only after all eight copies have been handed
							// out, so each kept stack goes back exactly once.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(10)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(11)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(12)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(13)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(14)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(15)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(16)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(17)).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// A failed roll deals zhuanshu * 1000 generic damage, a hundred times
							// the damage of a missed window below. For zhuanshu 2 that is 2000.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000.0));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set, not reduced, to zuida_hunpo minus zhuanshu * 10.
								// For zuida_hunpo 100 and zhuanshu 3 it becomes 70, whatever it
								// held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
							{
								// Flags are reset just as on success, so a failed run does not
								// carry its window results into the next run.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First mid-process material check (progress 20-40)
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40 &&
						((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu53 ? _menu53.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 0) == 0)
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu56 ? _menu56.getSlots().get(1).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 1) == 0)
										&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59 ? _menu59.getSlots().get(2).getItem() : ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 2) == 0)
												&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu62 ? _menu62.getSlots().get(3).getItem() : ItemStack.EMPTY)
														.getItem() == VeldeniaModItems.YUE_LAN_HUA_BAN.get()
														&& getAmountInGUISlot(entity, 3) == 59)
														&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu65 ? _menu65.getSlots().get(4).getItem() : ItemStack.EMPTY)
																.getItem() == VeldeniaModItems.YUE_MANG_GU.get()
																&& getAmountInGUISlot(entity, 4) == 1)
																&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68 ? _menu68.getSlots().get(5).getItem() : ItemStack.EMPTY)
																		.getItem() == VeldeniaModItems.SHUANG_LIN_YUE_GU.get()
																		&& getAmountInGUISlot(entity, 5) == 1)
																		&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu71 ? _menu71.getSlots().get(6).getItem() : ItemStack.EMPTY)
																				.getItem() == VeldeniaModItems.YUE_MANG_GU.get()
																				&& getAmountInGUISlot(entity, 6) == 1)
																				&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu74 ? _menu74.getSlots().get(7).getItem() : ItemStack.EMPTY)
																						.getItem() == (VeldeniaModBlocks.DUANLANGHUA.get()).asItem()
																						&& getAmountInGUISlot(entity, 7) == 59)
																					? 1
																					: 0)
																				== 1
																				? 1
																				: 0)
																			== 1
																			? 1
																			: 0)
																	== 1
																	? 1
																	: 0)
															== 1
															? 1
															: 0)
													== 1
													? 1
													: 0)
											== 1
											? 1
											: 0)
									== 1
									? 1
									: 0) == 1)) {
						{
							// Reached when flag 1 is not yet 1 and progress is 20 to 40 inclusive.
							// Slots 0-2 must be empty (air with count 0). Slots 3-7 must hold
							// YUE_LAN_HUA_BAN ×59, YUE_MANG_GU ×1, SHUANG_LIN_YUE_GU ×1,
							// YUE_MANG_GU ×1 and the DUANLANGHUA block item ×59. The nested
							// ternaries reduce to a plain AND of these tests. Setting the flag to
							// 1 makes this window pass only once per run.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料1");
							if (_so == null)
								_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Items carrying either enchantment are kept in slots 13-17
						if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu78 ? _menu78.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
								|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu80 ? _menu80.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0)
										== 1))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Reached when the slot 3 stack carries ben_ming_gu or
							// lian_gu_shi_bao_liu at any level. getOrThrow throws if either
							// enchantment is not registered. The copy keeps the stack's
							// enchantments and full count and goes to slot 13, ten above its
							// source, just as slots 4-7 go to 14-17 below.
							ItemStack _setstack84 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu83 ? _menu83.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack84.setCount(getAmountInGUISlot(entity, 3));
							(_menu.getSlots().get(13)).set(_setstack84);
							_player.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu85 ? _menu85.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
								|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu87 ? _menu87.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0)
										== 1))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack91 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu90 ? _menu90.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack91.setCount(getAmountInGUISlot(entity, 4));
							(_menu.getSlots().get(14)).set(_setstack91);
							_player.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu92 ? _menu92.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
								|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu94 ? _menu94.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0)
										== 1))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack98 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu97 ? _menu97.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack98.setCount(getAmountInGUISlot(entity, 5));
							(_menu.getSlots().get(15)).set(_setstack98);
							_player.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu99 ? _menu99.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
								|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu101 ? _menu101.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0)
										== 1))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack105 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu104 ? _menu104.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack105.setCount(getAmountInGUISlot(entity, 6));
							(_menu.getSlots().get(16)).set(_setstack105);
							_player.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu106 ? _menu106.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										? 1
										: 0) == 1
								|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu108 ? _menu108.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0)
										== 1))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack112 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu111 ? _menu111.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack112.setCount(getAmountInGUISlot(entity, 7));
							(_menu.getSlots().get(17)).set(_setstack112);
							_player.containerMenu.broadcastChanges();
						}
						// Slots 0-7 are cleared only after the kept copies are made. Unenchanted
						// materials are therefore consumed, and enchanted ones survive only in
						// slots 13-17. Anything already in those target slots was overwritten by
						// the copies.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(0)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(1)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(2)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(3)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(4)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(5)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(6)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(7)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				// Second mid-process material check (progress 50-70)
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70 && ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu122 ? _menu122.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 0) == 59)
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu125 ? _menu125.getSlots().get(1).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 1) == 59)
										&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu128 ? _menu128.getSlots().get(2).getItem() : ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
												&& getAmountInGUISlot(entity, 2) == 59)
												&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu131 ? _menu131.getSlots().get(3).getItem() : ItemStack.EMPTY)
														.getItem() == Blocks.AIR.asItem()
														&& getAmountInGUISlot(entity, 3) == 0)
														&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu134 ? _menu134.getSlots().get(4).getItem() : ItemStack.EMPTY)
																.getItem() == Blocks.AIR.asItem()
																&& getAmountInGUISlot(entity, 4) == 0)
																&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu137 ? _menu137.getSlots().get(5).getItem() : ItemStack.EMPTY)
																		.getItem() == Blocks.AIR.asItem()
																		&& getAmountInGUISlot(entity, 5) == 0)
																		&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu140 ? _menu140.getSlots().get(6).getItem() : ItemStack.EMPTY)
																				.getItem() == Blocks.AIR.asItem()
																				&& getAmountInGUISlot(entity, 6) == 0)
																				&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu143 ? _menu143.getSlots().get(7).getItem() : ItemStack.EMPTY)
																						.getItem() == Blocks.AIR.asItem()
																						&& getAmountInGUISlot(entity, 7) == 0)
																					? 1
																					: 0)
																				== 1
																				? 1
																				: 0)
																			== 1
																			? 1
																			: 0)
																	== 1
																	? 1
																	: 0)
															== 1
															? 1
															: 0)
													== 1
													? 1
													: 0)
											== 1
											? 1
											: 0)
									== 1
									? 1
									: 0) == 1)) {
						{
							// Reached when flag 2 is not yet 1, progress is 50 to 70 inclusive,
							// slots 0-2 each hold GUCAIYUANSHI ×59 and slots 3-7 are empty. Unlike
							// the first window, nothing is kept here: all eight slots are cleared
							// and only the flag records the step.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料2");
							if (_so == null)
								_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							(_menu.getSlots().get(0)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(1)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(2)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(3)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(4)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(5)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(6)).set(ItemStack.EMPTY);
							(_menu.getSlots().get(7)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				// Missing the first material by progress 40 fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// This runs after the first window check in the same call. Materials that
					// match at exactly progress 40 set the flag first and so avoid this failure.
					// Damage here is zhuanshu * 10, so 20 for zhuanshu 2.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Unlike the roll failure, this loop hands over each stack with its own
						// count and empties each slot right after copying it.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						// A single broadcast after the loop sends all eight slot changes together.
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu stops all further steps. The stacks kept in
						// slots 10-17 go back to the player.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Missing the second material by progress 70 fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// Mirrors the progress-40 failure for the second window. The window check
					// above runs first, so materials that match at exactly progress 70 avoid this
					// branch.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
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
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu stops all further steps. The stacks kept in
						// slots 10-17 go back to the player.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the holder's score in the named objective, or 0 when the objective does not exist,
	 * so callers treat a missing objective as an unset flag. getOrCreatePlayerScore adds an entry
	 * for the holder when it has none.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		else
			return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open menu. A non-player, a
	 * menu that is not a MenuAccessor, or a null stack all yield 0, which the window checks treat
	 * the same as an empty slot.
	 */
	private static int getAmountInGUISlot(Entity target, int sltid) {
		if (target instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

/*
 * Advances one step of a multi-stage crafting run each time execute is called. All run state lives
 * in the player's PLAYER_VARIABLES attachment, in two scoreboard objectives and in the open menu's
 * slots. Every active call raises the lg_ke counter, which turns into one LianGuJinDu progress
 * point when it reaches its threshold. Between progress 20–40 and 50–70, slots 0–7 must hold an
 * exact set of stacks. A match clears those slots and sets that window's score to 1, and a window
 * still unmet at 40 or 70 ends the run with a penalty. At 100, with both scores set, a random roll
 * decides between the product in slot 9 and a penalty.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static methods and no fields. Every value that must persist between calls is
 * therefore read from the player attachment, the scoreboard or the open menu on each call.
 */
public class BaDaoZhan4GuGuFang2Procedure {
	/**
	 * Does nothing unless LianGu is set. The recipe steps run only while GuFang equals 455, so any
	 * other GuFang value still gets the effect and the lg_ke increment but never progresses. Each
	 * read goes through entity.getData again, so every later check in the same call sees the
	 * values written just before it.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == true) {
			// The effect lasts 10 ticks and is applied again on each call while LianGu is set, so
			// it lapses shortly after calls stop. It is only added on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows by one on every active call. The only place that resets it is the
				// threshold step below, where it is turned into a progress point.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 455) {
				// When lg_ke divided by 20 reaches 1.5, lg_ke restarts at 0 and LianGuJinDu rises
				// by one. Progress therefore advances one point per span of calls, not one point
				// per call.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress 100 ends the run before the outcome is decided, because LianGuJinDu,
				// GuFang and LianGu are reset first. If either window score is not 1 at this
				// point, the run just ends with no product and no penalty. Since progress is now
				// 0, none of the window or 40/70 checks later in this call can match.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both windows must have been met. getEntityScore gives 0 for an objective
					// that does not exist yet, so a run where a window never matched fails this
					// test.
					if ((getEntityScore("中途加材料1", entity)) == 1 && (getEntityScore("中途加材料2", entity)) == 1) {
						// The success chance is 0.4, plus 0.0005 per liupai_liandao, plus 0.01 per
						// LianGuChengGongLv. For example, liupai_liandao 100 and LianGuChengGongLv
						// 10 give 0.4 + 0.05 + 0.1 = 0.55. Math.random returns values below 1, so
						// a sum of 1 or more always succeeds.
						if (Math.random() < 0.4 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.0005
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.BA_DAO_ZHAN_GU_4.get()).copy();
								_setstack.setCount(1);
								if (menu.getSlots().get(9).getItem().isEmpty())
									menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(player, _setstack);
								// broadcastChanges sends the changed slot contents to the client
								// so the menu view matches the server.
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
							{
								// Each success raises liupai_liandao by 8, which adds 8 × 0.0005 =
								// 0.004 to the success chance of later runs.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both window scores go back to 0, and each objective is created
								// first if it is absent, so the next run has to meet both windows
								// again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// The score is stored under the entity's scoreboard name, which is
								// the same key getEntityScore reads it back with.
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
							// On success the stacks kept aside in slots 10–17 are cleared rather
							// than returned, so they are used up by the run.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									menu.getSlots().get(10).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									menu.getSlots().get(11).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									menu.getSlots().get(12).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									menu.getSlots().get(13).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									menu.getSlots().get(14).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									menu.getSlots().get(15).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									menu.getSlots().get(16).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									menu.getSlots().get(17).set(_setstack);
								}
								player.containerMenu.broadcastChanges();
							}
						} else {
							// A failed roll hands each stack in slots 10–17 back to the player
							// before those slots are emptied below. When the player's open menu is
							// not a MenuAccessor, the stack handed over is empty.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
										? _mCldMenu.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// setCount takes the slot's own count, so the whole stack comes
								// back and not just one item.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
										? _mCldMenu.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck14 && _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
										? _mCldMenu.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
										? _mCldMenu.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
										? _mCldMenu.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
										? _mCldMenu.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck26 && _plrCldCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
										? _mCldMenu.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck29 && _plrCldCheck29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
										? _mCldMenu.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight stacks have been handed
							// out, because the copies above are read from these same slots.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									menu.getSlots().get(10).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									menu.getSlots().get(11).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									menu.getSlots().get(12).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									menu.getSlots().get(13).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									menu.getSlots().get(14).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									menu.getSlots().get(15).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									menu.getSlots().get(16).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									menu.getSlots().get(17).set(_setstack);
								}
								player.containerMenu.broadcastChanges();
							}
							// The damage is zhuanshu times 10 with the generic damage type, so
							// zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								// hunpo is set from zuida_hunpo instead of being reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 3, hunpo
								// becomes 70 whatever it was before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
										- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
							{
								// Both window scores are reset, as on success, so a failed run
								// also leaves the next run starting unmet.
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
				// The first window applies for progress 20 through 40 inclusive while its score is
				// not yet 1. It is checked before the failure test at 40, so a matching layout
				// placed at progress 40 still sets the score in time for that test to pass.
				if (!((getEntityScore("中途加材料1", entity)) == 1) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40) {
					// Requires an exact layout: slots 0–3 empty, slot 4 exactly 32 gold blocks,
					// slots 5 and 7 exactly one SHAN_GUANG_GU each, and slot 6 exactly 64 gold
					// ingots. An empty slot is tested as both the air item and a count of 0. Any
					// other count makes the match fail, and the slots are then left as they are.
					if ((((entity instanceof Player _plrCldCheck49 && _plrCldCheck49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
							? _mCldMenu.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0) && (((entity instanceof Player _plrCldCheck52
									&& _plrCldCheck52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
											? _mCldMenu.getSlots().get(1).getItem()
											: ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0)
							&& (((entity instanceof Player _plrCldCheck55 && _plrCldCheck55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
									? _mCldMenu.getSlots().get(2).getItem()
									: ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0)
							&& (((entity instanceof Player _plrCldCheck58 && _plrCldCheck58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
									? _mCldMenu.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
							&& (((entity instanceof Player _plrCldCheck61 && _plrCldCheck61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
									? _mCldMenu.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getItem()) == Blocks.GOLD_BLOCK.asItem() && getAmountInGUISlot(entity, 4) == 32)
							&& (((entity instanceof Player _plrCldCheck64 && _plrCldCheck64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
									? _mCldMenu.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getItem()) == VeldeniaModItems.SHAN_GUANG_GU.get() && getAmountInGUISlot(entity, 5) == 1)
							&& (((entity instanceof Player _plrCldCheck67 && _plrCldCheck67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
									? _mCldMenu.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getItem()) == Items.GOLD_INGOT && getAmountInGUISlot(entity, 6) == 64)
							&& (((entity instanceof Player _plrCldCheck70 && _plrCldCheck70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
									? _mCldMenu.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getItem()) == VeldeniaModItems.SHAN_GUANG_GU.get() && getAmountInGUISlot(entity, 7) == 1) == true) {
						{
							// Marks window one as met for this player. Both the failure test at 40
							// and the success test at 100 read this score.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料1");
							if (_so == null)
								_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Each of slots 3–7 is checked for either of two enchantments from the
						// veldenia namespace. A stack carrying one at any level is copied into the
						// slot ten places higher, from 3→13 up to 7→17, before slots 0–7 are
						// emptied below. getOrThrow throws if either enchantment key is missing
						// from the registry.
						if ((((entity instanceof Player _plrCldCheck75 && _plrCldCheck75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu ? _mCldMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
								|| (((entity instanceof Player _plrCldCheck77 && _plrCldCheck77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
										? _mCldMenu.getSlots().get(3).getItem()
										: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
										== true) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck79 && _plrCldCheck79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
										? _mCldMenu.getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy();
								// The copy carries the full count of the source slot and replaces
								// whatever slot 13 held.
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								menu.getSlots().get(13).set(_setstack);
								player.containerMenu.broadcastChanges();
							}
						}
						// This is the same enchantment test for slot 4; a match puts a full copy
						// into slot 14.
						if ((((entity instanceof Player _plrCldCheck81 && _plrCldCheck81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu ? _mCldMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
								|| (((entity instanceof Player _plrCldCheck83 && _plrCldCheck83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
										? _mCldMenu.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
										== true) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck85 && _plrCldCheck85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
										? _mCldMenu.getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								menu.getSlots().get(14).set(_setstack);
								player.containerMenu.broadcastChanges();
							}
						}
						// This is the same test for slot 5, whose one SHAN_GUANG_GU would be kept
						// in slot 15.
						if ((((entity instanceof Player _plrCldCheck87 && _plrCldCheck87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu ? _mCldMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
								|| (((entity instanceof Player _plrCldCheck89 && _plrCldCheck89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
										? _mCldMenu.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
										== true) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck91 && _plrCldCheck91.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
										? _mCldMenu.getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								menu.getSlots().get(15).set(_setstack);
								player.containerMenu.broadcastChanges();
							}
						}
						// This is the same test for slot 6, whose 64 gold ingots would be kept in
						// slot 16.
						if ((((entity instanceof Player _plrCldCheck93 && _plrCldCheck93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu ? _mCldMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
								|| (((entity instanceof Player _plrCldCheck95 && _plrCldCheck95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
										? _mCldMenu.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
										== true) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck97 && _plrCldCheck97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
										? _mCldMenu.getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								menu.getSlots().get(16).set(_setstack);
								player.containerMenu.broadcastChanges();
							}
						}
						// This is the same test for slot 7, whose stack would be kept in slot 17.
						if ((((entity instanceof Player _plrCldCheck99 && _plrCldCheck99.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu ? _mCldMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
								|| (((entity instanceof Player _plrCldCheck101 && _plrCldCheck101.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
										? _mCldMenu.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
										== true) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck103 && _plrCldCheck103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
										? _mCldMenu.getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								menu.getSlots().get(17).set(_setstack);
								player.containerMenu.broadcastChanges();
							}
						}
						// All eight input slots are emptied, so the layout is used up whether or
						// not any stack was kept aside.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							{
								ItemStack _setstack = ItemStack.EMPTY;
								menu.getSlots().get(0).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								menu.getSlots().get(1).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								menu.getSlots().get(2).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								menu.getSlots().get(3).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								menu.getSlots().get(4).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								menu.getSlots().get(5).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								menu.getSlots().get(6).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								menu.getSlots().get(7).set(_setstack);
							}
							player.containerMenu.broadcastChanges();
						}
					}
				}
				// The second window applies for progress 50 through 70 inclusive while its score
				// is not yet 1. It is checked before the failure test at 70, for the same reason
				// as the first window is checked before 40.
				if (!((getEntityScore("中途加材料2", entity)) == 1) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70) {
					// Requires slots 0–2 to each hold exactly 64 GUCAIYUANSHI and slots 3–7 to be
					// empty. Unlike the first window, no stacks are kept aside here.
					if ((((entity instanceof Player _plrCldCheck123 && _plrCldCheck123.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
							? _mCldMenu.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64)
							&& (((entity instanceof Player _plrCldCheck126 && _plrCldCheck126.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
									? _mCldMenu.getSlots().get(1).getItem()
									: ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64)
							&& (((entity instanceof Player _plrCldCheck129 && _plrCldCheck129.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
									? _mCldMenu.getSlots().get(2).getItem()
									: ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64)
							&& (((entity instanceof Player _plrCldCheck132 && _plrCldCheck132.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
									? _mCldMenu.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
							&& (((entity instanceof Player _plrCldCheck135 && _plrCldCheck135.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
									? _mCldMenu.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
							&& (((entity instanceof Player _plrCldCheck138 && _plrCldCheck138.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
									? _mCldMenu.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
							&& (((entity instanceof Player _plrCldCheck141 && _plrCldCheck141.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
									? _mCldMenu.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
							&& (((entity instanceof Player _plrCldCheck144 && _plrCldCheck144.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldMenu
									? _mCldMenu.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) == true) {
						{
							// Marks window two as met. The failure test at 70 and the success test
							// at 100 read this score.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料2");
							if (_so == null)
								_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Emptying slots 3–7 removes nothing, since the match required them to be
						// empty; only the three stacks of 64 in slots 0–2 are taken.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							{
								ItemStack _setstack = ItemStack.EMPTY;
								menu.getSlots().get(0).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								menu.getSlots().get(1).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								menu.getSlots().get(2).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								menu.getSlots().get(3).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								menu.getSlots().get(4).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								menu.getSlots().get(5).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								menu.getSlots().get(6).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								menu.getSlots().get(7).set(_setstack);
							}
							player.containerMenu.broadcastChanges();
						}
					}
				}
				// The first window closes at exactly 40. If it was not met by then, the run fails
				// with the same damage and hunpo penalty as a failed roll. The stacks kept in
				// slots 10–17 go back to the player.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && !((getEntityScore("中途加材料1", entity)) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
								- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Each slot's stack is copied before the slot is emptied, so the player
						// receives a stack separate from the slot. An empty slot gives an empty
						// copy.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						// This sends the emptied slots 10–17 to the client.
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
						// Clearing LianGu stops the whole procedure on later calls, and
						// LianGuJinDu and GuFang restart at 0 for the next run.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// The second window closes at exactly 70 and ends the run the same way as at 40.
				// If the 40 test fired in this call, progress is already 0, so both tests cannot
				// fire together.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && !((getEntityScore("中途加材料2", entity)) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
								- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// As at 40, each of slots 10–17 is copied to the player and then emptied.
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
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// This ends the run with the same resets as the failure at 40.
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
	 * Reads the score for this entity's scoreboard name. It returns 0 when the objective does not
	 * exist, so an objective that was never created counts as unmet. When the objective exists,
	 * getOrCreatePlayerScore adds an entry for the player if none is there yet.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open menu. It returns 0 when
	 * the entity is not a player or the open menu is not a MenuAccessor, and an empty slot also
	 * counts as 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
			ItemStack _itemStack = _mAccess.getSlots().get(sltid).getItem();
			if (_itemStack != null)
				return _itemStack.getCount();
		}
		return 0;
	}
}

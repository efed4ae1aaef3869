/*
 * Runs one step of a per-player refining process and settles it when it ends. While LianGu is set,
 * each call refreshes an effect and adds one to lg_ke. When GuFang is 151, every 30 counts raise
 * LianGuJinDu by one. Between progress 50 and 70 the player can place fixed materials in the open
 * menu, which sets a scoreboard mark and moves enchanted inputs into holding slots 12 to 17.
 * Missing that window by progress 70, or losing the roll at progress 100, hurts the player and
 * hands held items back, while winning yields one GUIHUO. State lives in the PLAYER_VARIABLES
 * attachment and that scoreboard objective, so the order of the three checks within one call
 * matters.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class GuihuoguwanchengProcedure {
	/**
	 * Each call adds one to lg_ke, so the refining speed follows how often this is called. A null
	 * entity returns at once. Every menu step also needs the player's open containerMenu to be a
	 * MenuAccessor, and is skipped silently otherwise.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu gates everything: while it is false the call changes nothing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Re-added on each call with a 10-tick duration, amplifier 0, not ambient and without
			// particles, so it lapses shortly after calls stop. Only the server side adds it.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call while LianGu is set, whatever GuFang holds; only the
				// GuFang 151 branch below ever resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Progress logic exists only for GuFang 151; for any other value the call ends after
			// the effect and the lg_ke increment.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 151) {
				// every 30 ticks the refining progress advances by one
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20.0 >= 1.5) {
					{
						// lg_ke is set to 0 rather than reduced by 30, so any surplus is dropped.
						// At 30 the division gives 1.5 and progress rises; at 29 it gives 1.45 and
						// nothing happens.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Tested with == 100, so the outcome is decided once, on the call where progress
				// first reaches 100; the reset inside stops it repeating.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// Flags are cleared before the outcome is decided, so the later checks in
						// this same call see progress 0, and neither the 50 to 70 window nor the
						// progress 70 failure can fire. If the score is not 1 here, the run just
						// ends, with no product, damage or message.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = (false);
						_vars.markSyncDirty();
					}
					// the score marks that the mid-refining materials were added
					if ((getEntityScore("中途加材料", entity) == 1 ? 1 : 0) == 1) {
						// Math.random() lies in [0, 1), so the success chance is 0.8 plus 0.002
						// per liupai_liandao plus 0.01 per LianGuChengGongLv. For example,
						// liupai_liandao 50 and LianGuChengGongLv 5 give 0.8 + 0.1 + 0.05 = 0.95,
						// and once the sum reaches 1 every roll succeeds.
						if (Math.random() < (0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// An item in slot 0 carrying veldenia:ben_ming_gu is consumed on
							// success; without that enchantment it stays in place.
							if (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem
									? _moditem.getSlots().get(0).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1) {
								// Reached only when the slot 0 stack has ben_ming_gu. The
								// getOrThrow lookup above throws if that enchantment is not in the
								// registry.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Exactly one GUIHUO is made per success. Without a MenuAccessor
								// menu open, none is given, but the later variable and score
								// changes still happen.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.GUIHUO.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slot contents to the client,
								// here and after each later slot edit.
								_player.containerMenu.broadcastChanges();
							}
							// Passing false shows the text in chat rather than the action bar, and
							// the client side skips it.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which raises the next
								// success chance by 2 × 0.002 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// Setting this entity's score back to 0 removes the mid-refining
								// mark, so the next run must add materials again in its own
								// window. The objective is created as a dummy integer objective
								// first if it is missing.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// Clearing slots 10 to 17 on success discards what they hold,
							// including inputs stashed in 12 to 17; only the failure paths give
							// them back.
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
							// on failure the preserved items in slots 10-17 are returned to the player
							if (entity instanceof Player) {
								// Each held slot is copied with its current count and handed to
								// the player before anything is cleared.
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Cleared only after all eight copies are given, so every slot is
								// read before it is emptied.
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
							// Damage is zhuanshu × 10 from a generic source: zhuanshu 3 deals 30,
							// and zhuanshu 0 deals none.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is overwritten, not reduced. With zuida_hunpo 100 and
								// zhuanshu 3 it becomes 70, whatever it held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The mark is cleared on failure too, so every settled run leaves
								// the score at 0.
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
				// between 50 and 70 progress the mid-refining materials can be added
				if ((getEntityScore("中途加材料", entity) == 1 ? 1 : 0) != 1) {
					// Runs only while the score is not 1, so materials are taken at most once per
					// run. Progress 50 to 70 inclusive spans 21 values, about 630 calls at 30
					// calls each. With no MenuAccessor menu open, each slot reads as empty with
					// count 0, so the slot 3 test fails.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Counts must match exactly: slot 3 holds exactly 50 GUCAIYUANSHI, slot 4
						// exactly 10 GUI_LIAN_KUI, and slots 5 to 7 are empty. A stack of 51 is
						// rejected.
						if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 50)
								&& (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModBlocks.GUI_LIAN_KUI.get().asItem()
										&& getAmountInGUISlot(entity, 4) == 10))
								&& ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 5) == 0)
										&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(6).getItem() : ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 6) == 0
										&& (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(7).getItem() : ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 7) == 0))) ? 1 : 0) == 1) {
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Score 1 closes this window for the rest of the run and is what
								// lets the progress 100 roll take place.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// enchanted items in slots 2-7 are kept aside in slots 12-17
							if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1
									: 0) == 1
									|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
													: 0) == 1))) {
								// Only slot 2 is emptied as it is stashed. Slots 3 to 7 are
								// emptied together further down, and slot 2 stays put when it has
								// neither enchantment.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 2));
									_menu.getSlots().get(12).set(_setstack);
									_menu.getSlots().get(2).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
													: 0) == 1))) {
								// Slots 3 to 7 are copied into 13 to 17 with their counts before
								// the shared clear below, so these copies must stay ahead of that
								// clear.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									_menu.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
													: 0) == 1))) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									_menu.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
													: 0) == 1))) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									_menu.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
													: 0) == 1))) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									_menu.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
													: 0) == 1))) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moditem ? _moditem.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									_menu.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Slots 3 and 4 are emptied whether or not they were stashed, so
							// unenchanted materials are used up. Given the exact-count check, that
							// is 50 and 10 items.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(3).set(ItemStack.EMPTY);
								_menu.getSlots().get(4).set(ItemStack.EMPTY);
								_menu.getSlots().get(5).set(ItemStack.EMPTY);
								_menu.getSlots().get(6).set(ItemStack.EMPTY);
								_menu.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// materials not added by progress 70: refining fails
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && (getEntityScore("中途加材料", entity) == 1 ? 1 : 0) != 1) {
					// Because the window block runs first in the same call, materials placed at
					// progress 70 still set the score and avoid this failure. Resetting progress
					// at the end means it fires only once per run.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Same overwrite as the progress 100 failure: hunpo becomes zuida_hunpo
						// minus zhuanshu × 10.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Same hand-back as the progress 100 failure, written as a loop: each of slots
					// 10 to 17 is copied, given and then emptied in turn.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score is cleared here so the next run starts without the mark.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu ends the run: later calls skip everything, including the
						// effect refresh.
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

	/**
	 * Reads the score by objective name for the entity's scoreboard name. A missing objective
	 * yields 0, and if the objective exists with no entry, getOrCreatePlayerScore creates one at
	 * 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		} else {
			return 0;
		}
	}

	/**
	 * Returns the stack count in menu slot sltid. It returns 0 when the entity is not a player,
	 * its open menu is not a MenuAccessor, or the stack is null.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

/*
 * Advances one timed crafting run for the player's open menu each time it is called, and settles
 * the outcome when progress reaches 100. Per-player attachment values carry the run between calls:
 * LianGu switches the run on, lg_ke counts calls, LianGuJinDu holds progress and GuFang selects
 * the recipe, which must be 367. Two progress windows, 20–40 and 50–70, each accept a fixed layout
 * of ingredients from menu slots 0–7 and record completion as a score of 1 on a scoreboard
 * objective. Slots 10–17 hold stacks kept from the first window. Missing a window at its upper
 * edge, or a failed roll at 100, damages the player, returns the kept stacks and ends the run; a
 * successful roll puts the product in slot 9.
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

public class LingTuGuGuFang2Procedure {
	/**
	 * Every step runs only while LianGu is set, so clearing it halts the run. Each check reads the
	 * attachment again, so a value written earlier in the same call is seen by the checks after
	 * it.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts only 10 ticks and shows no particles, so it stays on only while
			// calls keep refreshing it. It is added on the server side only.
			if (entity instanceof LivingEntity _livingEntity0 && !_livingEntity0.level().isClientSide())
				_livingEntity0.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts calls since the last progress step. It is raised even when GuFang
				// is not 367, so it keeps growing while another recipe is selected.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only recipe 367 is handled here. With any other GuFang the call ends after the
			// counter step.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 367) {
				// One progress step per threshold. lg_ke/20 >= 1.5 needs lg_ke of at least 30 if
				// lg_ke is a floating type, or at least 40 if it is an integer, because integer
				// division truncates (39/20 = 1). Resetting lg_ke to 0 restarts the count, so
				// progress rises by exactly one per threshold.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Checked right after the step, so the call that raises progress to 100 also
				// settles the result. The state is cleared first whatever the two stage scores
				// are. If either score is not 1, nothing else happens: no product, no message and
				// no slot change.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both mid-crafting material stages must have been completed
					if (getEntityScore("\u4e2d\u9014\u52A0\u6750\u65991", entity) == 1 && getEntityScore("\u4e2d\u9014\u52A0\u6750\u65992", entity) == 1) {
						// Success chance is 0.2, plus 0.00025 per liupai_liandao point, plus 0.01
						// per LianGuChengGongLv point. For example, liupai_liandao 400 and
						// LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4. Math.random returns
						// values in [0, 1), so a sum of 1 or more always succeeds.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Only a player whose open menu exposes MenuAccessor gets the product.
							// Any other entity still gets the message, the bonus and the score
							// resets below.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product is a single LING_TU_GU; the count is forced to 1.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.LING_TU_GU.get()).copy();
								_setstack.setCount(1);
								// Slot 9 is the output slot. While slot 9 still holds an earlier
								// item, the product goes to the player's inventory instead.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slots to the client, so the
								// menu view matches the server.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only on the server side, so a client-side call
							// shows nothing.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 20 to liupai_liandao. That raises the chance
								// in later runs by 20 × 0.00025 = 0.005.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Both stage scores go back to 0, so the next run must pass both
								// windows again.
								final String _objName = "\u4e2d\u9014\u52A0\u6750\u65991";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								// addObjective is reached only when the lookup returned null,
								// because the scoreboard rejects adding a second objective with an
								// existing name.
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								// ScoreHolder.forNameOnly keys the score by the scoreboard name,
								// the same key getEntityScore reads, so the next check sees this
								// reset.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								final String _objName = "\u4e2d\u9014\u52A0\u6750\u65992";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the stacks kept in slots 10–17 are consumed: they are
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
							// On failure the preserved items in slots 10-17 are returned to the player
							if (entity instanceof Player _player) {
								// Each return hands over a copy of the slot's stack, with its
								// count read again from the same slot. The slot itself is emptied
								// only afterwards.
								ItemStack _setstack = (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu18 ? _menu18.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu21 ? _menu21.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu24 ? _menu24.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu27 ? _menu27.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu30 ? _menu30.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33 ? _menu33.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu36 ? _menu36.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight copies have been handed
							// out, so each kept stack is read before its slot is cleared.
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
							// Failure at 100 deals zhuanshu × 1000 generic damage; zhuanshu 2
							// gives 2000. The progress-40 and progress-70 failures below use
							// zhuanshu × 10.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set, not lowered. It becomes zuida_hunpo minus zhuanshu
								// × 10, so with zuida_hunpo 100 and zhuanshu 2 it is 80, whatever
								// it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// These resets match the success branch, so both outcomes at 100
								// leave the stage scores at 0.
								final String _objName = "\u4e2d\u9014\u52A0\u6750\u65991";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								final String _objName = "\u4e2d\u9014\u52A0\u6750\u65992";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First stage. It is accepted only while the first score is not 1 and progress is
				// 20 to 40, so it runs at most once per run. Slots 0–2 must be empty, slot 3 must
				// hold exactly one YU_LING_GU_4, slot 4 exactly 16 black banners, and slots 5–7
				// exactly 10 WANSHOUWANGLINGYANGPI each. Counts must match exactly, so 17 banners
				// fail. Without a MenuAccessor menu every slot reads as empty and the test fails.
				if (getEntityScore("\u4e2d\u9014\u52A0\u6750\u65991", entity) != 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40)
						&& (((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 0) == 0
								&& (entity instanceof Player _plrslotid2 && _plrslotid2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots2 ? _slots2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 1) == 0
								&& (entity instanceof Player _plrslotid3 && _plrslotid3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots3 ? _slots3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 2) == 0
								&& (entity instanceof Player _plrslotid4 && _plrslotid4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4 ? _slots4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LING_GU_4.get()
								&& getAmountInGUISlot(entity, 3) == 1
								&& (entity instanceof Player _plrslotid5 && _plrslotid5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots5 ? _slots5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.BLACK_BANNER.asItem()
								&& getAmountInGUISlot(entity, 4) == 16
								&& (entity instanceof Player _plrslotid6 && _plrslotid6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots6 ? _slots6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGLINGYANGPI
										.get()
								&& getAmountInGUISlot(entity, 5) == 10
								&& (entity instanceof Player _plrslotid7 && _plrslotid7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots7 ? _slots7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGLINGYANGPI
										.get()
								&& getAmountInGUISlot(entity, 6) == 10
								&& (entity instanceof Player _plrslotid8 && _plrslotid8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots8 ? _slots8.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGLINGYANGPI
										.get()
								&& getAmountInGUISlot(entity, 7) == 10) ? 1 : 0) == 1) {
					{
						final String _objName = "\u4e2d\u9014\u52A0\u6750\u65991";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						// Score 1 marks the first stage done. It keeps this branch from running
						// again and lets the progress-40 and progress-100 checks pass.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Enchanted items are kept in the matching slot 10 places further on
					if ((((entity instanceof Player _plrslotid9 && _plrslotid9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots9 ? _slots9.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plrslotid10 && _plrslotid10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots10 ? _slots10.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// The copy keeps the slot-3 stack, enchantments included, in slot 13
							// before slot 3 is cleared below. The enchantment lookups above throw
							// if either key is absent from the registry.
							ItemStack _setstack = (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 4 goes into slot 14 by the same rule. An unenchanted stack is not kept
					// and is simply consumed by the clearing below.
					if ((((entity instanceof Player _plrslotid11 && _plrslotid11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots11 ? _slots11.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plrslotid12 && _plrslotid12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots12 ? _slots12.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7 ? _menu7.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slots 5, 6 and 7 map to slots 15, 16 and 17 in the same way, each stack
					// tested on its own.
					if ((((entity instanceof Player _plrslotid13 && _plrslotid13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots13 ? _slots13.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plrslotid14 && _plrslotid14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots14 ? _slots14.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10 ? _menu10.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrslotid15 && _plrslotid15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots15 ? _slots15.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plrslotid16 && _plrslotid16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots16 ? _slots16.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu13 ? _menu13.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrslotid17 && _plrslotid17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots17 ? _slots17.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plrslotid18 && _plrslotid18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots18 ? _slots18.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu16 ? _menu16.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Clearing slots 0–7 consumes the ingredients. It must come after the copies
					// above, which read from these slots.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Second stage. It is accepted while the second score is not 1 and progress is 50
				// to 70. Slots 0–2 must each hold exactly 64 GUCAIYUANSHI and slots 3–7 must be
				// empty. Unlike the first stage, nothing is kept in slots 10–17 here.
				if (getEntityScore("\u4e2d\u9014\u52A0\u6750\u65992", entity) != 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
						&& (((entity instanceof Player _plrslotid19 && _plrslotid19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots99 ? _slots99.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 0) == 64
								&& (entity instanceof Player _plrslotid20 && _plrslotid20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots100 ? _slots100.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 1) == 64
								&& (entity instanceof Player _plrslotid21 && _plrslotid21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots101 ? _slots101.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 2) == 64
								&& (entity instanceof Player _plrslotid22 && _plrslotid22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots102 ? _slots102.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0
								&& (entity instanceof Player _plrslotid23 && _plrslotid23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots103 ? _slots103.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0
								&& (entity instanceof Player _plrslotid24 && _plrslotid24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots104 ? _slots104.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0
								&& (entity instanceof Player _plrslotid25 && _plrslotid25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots105 ? _slots105.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0
								&& (entity instanceof Player _plrslotid26 && _plrslotid26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots106 ? _slots106.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0) ? 1 : 0) == 1) {
					{
						final String _objName = "\u4e2d\u9014\u52A0\u6750\u65992";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						// Score 1 on the second objective passes the progress-70 failure check and
						// counts toward the result at 100.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// The 3 × 64 = 192 GUCAIYUANSHI are consumed without being kept.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Fails the run when progress is at 40 and the first stage is still missing.
				// Progress stays at 40 until the next threshold, so the first call that sees 40
				// ends the run. The stage check runs above this one, so ingredients placed by the
				// call that reaches 40 still count.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("\u4e2d\u9014\u52A0\u6750\u65991", entity) != 1) {
					// Damage here is zhuanshu × 10; zhuanshu 3 gives 30.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// The loop gives back each kept stack as a full copy and empties its slot
					// straight away.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						final String _objName = "\u4e2d\u9014\u52A0\u6750\u6599";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu stops all further steps. The stacks kept in slots
						// 10–17 go back to the player; the other slots are left as they are.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Same failure for the second stage: it fires when progress is at 70 and the
				// second score is not 1. The damage, hunpo value, stack returns and state reset
				// all match the progress-40 case.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("\u4e2d\u9014\u52A0\u6750\u65992", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						final String _objName = "\u4e2d\u9014\u52A0\u6750\u6599";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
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
	 * Reads an entity's score on the named objective, keyed by its scoreboard name. An absent
	 * objective reads as 0, so a stage never recorded counts as not done.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = _scoreboard.getObjective(score);
		if (_scoreboardObjective != null) {
			// getOrCreatePlayerScore adds a zero entry for the holder when none exists, so reading
			// a score can also create its entry.
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the stack size in the given slot of the open menu, or 0 when the entity is not a
	 * player with a MenuAccessor menu. The index must exist in the menu's slot list; callers here
	 * pass 0 to 17.
	 */
	private static int getAmountInGUISlot(Entity entity, int guislot) {
		ItemStack stk;
		return (stk = (entity instanceof Player _plrgetcount && _plrgetcount.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acit ? _acit.getSlots().get(guislot).getItem() : ItemStack.EMPTY)) != null ? stk.getCount() : 0;
	}
}

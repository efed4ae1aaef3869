/*
 * Advances a timed refining run kept in the entity's PLAYER_VARIABLES attachment by one step per
 * call, so progress only moves when execute is called repeatedly while LianGu is true. Each call
 * refreshes a short hidden effect and bumps lg_ke; when GuFang is 211, lg_ke rolls over into
 * LianGuJinDu progress. Two material checks, open at progress 20–40 and 50–70, read slots 0–7 of
 * the player's open MenuAccessor menu, record a pass as score 1 in one of two scoreboard
 * objectives, and may park enchanted items in slots 10–17. Missing a check by progress 40 or 70
 * fails the run; reaching 100 rolls for the product. getEntityScore and getAmountInGUISlot are the
 * read helpers that every branch uses.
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

public class DandaoguwanchengProcedure {
	/**
	 * Returns at once for a null entity. world is used only for the generic damage type and the
	 * enchantment registry. Every player-variable write follows one pattern: fetch the attachment
	 * with getData, assign fields, then call markSyncDirty after the writes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Lasts 10 ticks with amplifier 0 and both boolean flags false, and is added only on
			// the server side. When execute runs every tick, each call renews it before it
			// expires, so it lasts as long as LianGu stays true.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts calls and is reset only when it rolls over into LianGuJinDu below,
				// so with any GuFang other than 211 it just keeps growing.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 211 has stages. Any other value only refreshes the effect and increments
			// lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 211) {
				// The threshold depends on lg_ke's type. If it is a floating type, 30 / 20 = 1.5
				// passes, so progress rises every 30 calls. If it is an int, integer division
				// gives 1 for 20..39 and 2 at 40, so progress rises every 40 calls. In both cases
				// progress holds at each value for several consecutive calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// 100 ends the run. The state is cleared first, but the two objective scores read
				// next still hold the results of this run's checks.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both material checks must have passed, meaning both objectives hold exactly
					// 1. Otherwise the run ends here with no roll. Slots 10–17 and both scores
					// stay as they are.
					if ((getEntityScore("\u4e2d\u9014\u52a0\u6750\u65991", entity)) == 1 && (getEntityScore("\u4e2d\u9014\u52a0\u6750\u65992", entity)) == 1) {
						// Success chance is 0.4 plus 0.0005 per liupai_liandao plus 0.01 per
						// LianGuChengGongLv. For example, liupai_liandao 200 and LianGuChengGongLv
						// 10 give 0.4 + 0.1 + 0.1 = 0.6. Once the sum reaches 1, every roll
						// succeeds.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.DANDAOGU.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// liupai_liandao rises by 8 only on a successful roll. That in
								// turn raises the next run's chance by 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								// Both check scores go back to 0 so the next run has to pass both
								// material checks again. If an objective is missing, it is created
								// as an integer dummy objective.
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Items parked in slots 10–17 by the first check are consumed on
								// success rather than returned.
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
							if (entity instanceof Player _player) {
								// On failure each of slots 10–17 is handed back. The stack is
								// copied and given the count that getAmountInGUISlot reports.
								// Without a MenuAccessor menu the copy is EMPTY, so nothing is
								// given.
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The clearing must come after all eight give-backs. Clearing
								// first would make the copies empty, and skipping it would leave
								// the items in the menu as well as in the inventory.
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
							// Damage is zhuanshu × 10, so zhuanshu 3 deals 30 generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than from its current
								// value. With zuida_hunpo 100 and zhuanshu 3 it becomes 70,
								// however much hunpo the entity had before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First material check. It is skipped once passed (score 1) and is open only while
				// progress is between 20 and 40 inclusive.
				if ((getEntityScore("\u4e2d\u9014\u52a0\u6750\u65991", entity)) != 1) {
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40) {
						// The recipe needs all of these together: slots 0–2 empty (air item and
						// count 0), then exactly one item each in slots 3–7, namely XUE_REN_GU,
						// BING_REN_GU, a netherite sword, a diamond sword and an iron sword. A
						// larger stack in any of slots 3–7 fails the match.
						if (((((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 0) == 0) && ((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 1) == 0) && ((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 2) == 0)
								&& ((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUE_REN_GU.get()
										&& getAmountInGUISlot(entity, 3) == 1))
								&& ((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_REN_GU.get()
										&& getAmountInGUISlot(entity, 4) == 1)
								&& ((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Items.NETHERITE_SWORD
										&& getAmountInGUISlot(entity, 5) == 1)
								&& ((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Items.DIAMOND_SWORD
										&& getAmountInGUISlot(entity, 6) == 1)
								&& ((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Items.IRON_SWORD
										&& getAmountInGUISlot(entity, 7) == 1) ? true : false) == true) {
							{
								// Recording the pass disables this check for the rest of the run.
								// It also stops the progress-40 failure below, and that failure
								// runs later in the same call, so materials placed exactly at
								// progress 40 still count.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// An item from slots 3–7 is kept if it carries either named
							// enchantment at a nonzero level. getOrThrow throws if either
							// enchantment key is not in the registry. Slot n is copied to slot n +
							// 10, so slot 3 goes to 13 and slot 7 to 17.
							if ((((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
									|| ((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The copy keeps the source's count, which the recipe already
								// fixed at 1. It must be made before slots 0–7 are cleared below.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if ((((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
									|| ((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if ((((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
									|| ((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if ((((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
									|| ((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if ((((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
									|| ((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							// Slots 0–7 are emptied after the copies. Items without either
							// enchantment are consumed, and enchanted ones survive only in slots
							// 13–17.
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
					}
				}
				// Second material check. It is skipped once passed and is open while progress is
				// between 50 and 70 inclusive.
				if ((getEntityScore("\u4e2d\u9014\u52a0\u6750\u65992", entity)) != 1) {
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// The recipe needs exactly 64 GUCAIYUANSHI in each of slots 0–2 and slots
						// 3–7 fully empty. Any other count, such as 63 or a split stack, does not
						// match.
						if (((((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 0) == 64) && ((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 1) == 64)
								&& ((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 2) == 64))
								&& ((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 3) == 0)
								&& ((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 4) == 0)
								&& ((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 5) == 0)
								&& ((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 6) == 0)
								&& ((entity instanceof Player _plrslt && _plrslt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 7) == 0) ? true : false) == true) {
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// All of these materials are consumed. Unlike the first check, nothing
							// is parked in slots 10–17.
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
					}
				}
				// Deadline for the first check. Because progress stays at 40 for several calls,
				// the first of those calls without a pass fails the run. The state reset at the
				// end moves progress to 0, so the failure does not repeat.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && (getEntityScore("\u4e2d\u9014\u52a0\u6750\u65991", entity)) != 1) {
					// Same penalty as a failed roll: zhuanshu × 10 damage and hunpo set to
					// zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
					// Each parked stack in slots 10–17 is given back as a copy and then its slot
					// is emptied, in that order, so no item is both returned and left behind.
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
						// This resets an objective whose name differs from the two read by
						// getEntityScore, so both check scores keep whatever values they had.
						Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Ending the run here means later calls stop at the LianGu test until
						// something sets LianGu and GuFang again.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Deadline for the second check at progress 70. It follows the same steps as the
				// progress-40 failure above: damage, hunpo reset, return of slots 10–17, and
				// clearing the run state.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && (getEntityScore("\u4e2d\u9014\u52a0\u6750\u65992", entity)) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
					// Only slots 13–17 can have been filled by the first check, but all eight
					// slots 10–17 are returned and cleared.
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
						Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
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
	 * Returns the entity's score in the named objective, or 0 when the objective does not exist.
	 * The callers compare only against 1, so a missing objective reads as a check not yet passed.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * for a non-player entity or for any other menu, so the count-0 conditions in the recipes also
	 * hold then, while the item comparisons see an EMPTY stack.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stk = _menu.getSlots().get(sltid).getItem();
			// Guards against a null stack from the slot. An empty stack reports its own count,
			// which the recipes expect to be 0.
			return stk != null ? stk.getCount() : 0;
		}
		return 0;
	}
}

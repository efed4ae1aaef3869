/*
 * Runs one step of a timed crafting process that is kept in the player's data attachment. While
 * LianGu is on, each call renews an effect and counts lg_ke, and for recipe GuFang 612 it turns
 * that count into LianGuJinDu progress. Two material windows check slots 0–7 of the open
 * MenuAccessor menu and mark acceptance in the scoreboard objectives 中途加材料1 and 中途加材料2; the first
 * window may also move enchanted stacks into slots 13–17. When progress reaches 100, a weighted
 * roll either places the product or hands slots 10–17 back, hurts the entity and sets hunpo;
 * missing a window ends the process at 40 or 70. Between calls, state carries only in the
 * attachment, the scoreboard and the menu slots, and the two private helpers read scores and slot
 * counts, returning 0 when nothing is found.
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
 * Holds only static members; execute does all the work and the two private helpers serve it.
 */
public class JianyingsanGuGuFang2Procedure {

	/**
	 * Does nothing for a null entity or while LianGu is false. The steps below run in a fixed
	 * order within one call, and each re-reads the attachment, so a reset made by an earlier step
	 * is seen by the later ones.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Server side only: LIAN_GU_ZHONG for 10 ticks at amplifier 0, with the ambient and
			// visible flags false. Every call made while LianGu is on renews it, so it runs out
			// about 10 ticks after the calls stop.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call while LianGu is on, whatever GuFang holds, but only
				// the 612 branch below ever resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only recipe 612 is handled; for any other GuFang the call ends after the counter
			// update.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 612) {
				// progress advances by one step every 30 ticks
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						// The counter is zeroed before progress rises, so each step needs a fresh
						// run of calls. Progress rises by exactly one, and the checks below run in
						// the same call, so each of the exact values 40, 70 and 100 is seen when
						// it is reached.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// At 100 the process is reset before the outcome is decided. Because progress is
				// now 0, the window and failure checks later in this same call cannot fire. If
				// either score is not 1, this reset is the only thing that happens.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Clearing GuFang and LianGu stops later calls at the LianGu test at the
						// top, so the outcome below runs once.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The roll happens only when both material windows were accepted, meaning both
					// objectives read 1 for this entity.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The chance grows with liupai_liandao and LianGuChengGongLv. For example,
						// 200 and 10 give 0.4 + 0.1 + 0.1 = 0.6. Math.random() returns a value in
						// [0, 1), so a total of 1 or more always succeeds.
						if (Math.random() < 0.4 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.0005 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							// The product is placed only if the player has a MenuAccessor menu
							// open; the message, reward and score resets below still run without
							// one.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.FEN_JIAN_GU_2.get()).copy();
								// The fresh stack is set to a count of 1, so a single product item
								// is handed out.
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slot contents to the client
								// so the screen matches the server.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only on the logical server.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 8 to liupai_liandao. Through the 0.0005 factor
								// above, that raises the next success chance by 0.004.
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							// Score 1 is reset to 0, and its objective is created if missing, so
							// the next run starts with the first window not yet accepted.
							Entity ent = entity;
							Scoreboard sc = ent.level().getScoreboard();
							Objective _obj = sc.getObjective("中途加材料1");
							if (_obj == null) {
								_obj = sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _obj).set(0);
							// Score 2 is reset the same way, for the second window.
							Entity ent2 = entity;
							Scoreboard sc2 = ent2.level().getScoreboard();
							Objective _obj2 = sc2.getObjective("中途加材料2");
							if (_obj2 == null) {
								_obj2 = sc2.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							sc2.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent2.getScoreboardName()), _obj2).set(0);
							// On success slots 10–17 are emptied without returning anything, so
							// the enchanted stacks kept there by the first window are used up.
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
							// Failure branch: the stacks in slots 10–17 go back to the player
							// first, and only afterwards are the slots cleared below. In the
							// reverse order there would be nothing left to hand back.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerStackMenu && _playerStackMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuStackMenu ? _menuStackMenu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// getAmountInGUISlot reads the same slot the copy came from, so
								// the copied stack keeps the count it already had.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerStackMenu && _playerStackMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuStackMenu ? _menuStackMenu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerStackMenu && _playerStackMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuStackMenu ? _menuStackMenu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerStackMenu && _playerStackMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuStackMenu ? _menuStackMenu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerStackMenu && _playerStackMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuStackMenu ? _menuStackMenu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerStackMenu && _playerStackMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuStackMenu ? _menuStackMenu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerStackMenu && _playerStackMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuStackMenu ? _menuStackMenu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerStackMenu && _playerStackMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuStackMenu ? _menuStackMenu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// This clearing must come after the eight hand-backs above, because
							// they read these same slots.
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
							// Generic damage scales with zhuanshu; zhuanshu 3 deals 3 * 10 = 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set to a new value, not reduced from its current one.
								// With zuida_hunpo 100 and zhuanshu 3 it becomes 70, whatever it
								// was before.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// This message appears only on the logical server, as on the success
							// path.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							// Both scores are reset here as on success, so a failed final roll
							// also leaves both windows unaccepted.
							Entity ent = entity;
							Scoreboard _sc = ent.level().getScoreboard();
							Objective _scobj = _sc.getObjective("中途加材料1");
							if (_scobj == null) {
								_scobj = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _scobj).set(0);
							Entity ent2 = entity;
							Scoreboard _sc2 = ent2.level().getScoreboard();
							Objective _scobj2 = _sc2.getObjective("中途加材料2");
							if (_scobj2 == null) {
								_scobj2 = _sc2.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc2.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent2.getScoreboardName()), _scobj2).set(0);
						}
					}
				}
				// first mid-crafting material, accepted between 20 and 40 progress
				if (getEntityScore("中途加材料1", entity) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40
						&& ((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0)
								&& (((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0)
								&& (((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0)
								&& (((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 64)
								&& (((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GONGBEIGU.get() && getAmountInGUISlot(entity, 4) == 1)
								&& (((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GONGBEIGU.get() && getAmountInGUISlot(entity, 5) == 1)
								&& (((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIAN_YING_GU.get() && getAmountInGUISlot(entity, 6) == 1)
								&& (((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIAN_YING_GU.get() && getAmountInGUISlot(entity, 7) == 1)
								? 1
								: 0) == 1) {
					// The first window is accepted only while its score is not 1 and progress is
					// 20–40. Slots 0–2 must be empty, slot 3 must hold exactly 64 GUCAIYUANSHI,
					// slots 4–5 one GONGBEIGU each, and slots 6–7 one JIAN_YING_GU each. A count
					// of 63, or a second item in a slot meant for one, does not match.
					Entity ent = entity;
					Scoreboard sc = ent.level().getScoreboard();
					Objective _obj = sc.getObjective("中途加材料1");
					if (_obj == null) {
						_obj = sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// Setting score 1 to 1 closes this window for later calls, and it stops the
					// check at progress 40 from failing the craft.
					sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _obj).set(1);
					// enchanted materials are kept: moved to the matching output slot instead of being consumed
					if (((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1
							|| ((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1) {
						// Reached when slot 3's stack has ben_ming_gu or lian_gu_shi_bao_liu at a
						// level other than 0. The lookups throw if either key is missing from the
						// enchantment registry. The copy replaces whatever slot 13 holds, and it
						// must be made before slots 0–7 are cleared below.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _playerStackMenu && _playerStackMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuStackMenu
									? _menuStackMenu.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1
							|| ((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1) {
						// The same rule for slot 4, whose kept stack goes to slot 14.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _playerStackMenu && _playerStackMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuStackMenu
									? _menuStackMenu.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1
							|| ((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1) {
						// The same rule for slot 5, whose kept stack goes to slot 15.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _playerStackMenu && _playerStackMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuStackMenu
									? _menuStackMenu.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1
							|| ((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1) {
						// The same rule for slot 6, whose kept stack goes to slot 16.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _playerStackMenu && _playerStackMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuStackMenu
									? _menuStackMenu.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1
							|| ((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1) {
						// The same rule for slot 7, whose kept stack goes to slot 17.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _playerStackMenu && _playerStackMenu.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuStackMenu
									? _menuStackMenu.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Clearing slots 0–7 uses up the materials. Stacks without either enchantment
					// are gone, and the enchanted ones live on only as the copies in slots 13–17.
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
				// second mid-crafting material, accepted between 50 and 70 progress
				if (getEntityScore("中途加材料2", entity) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70
						&& ((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64)
								&& (((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64)
								&& (((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64)
								&& (((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
								&& (((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
								&& (((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
								&& (((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
								&& (((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)
								? 1
								: 0) == 1) {
					// The second window is accepted only while its score is not 1 and progress is
					// 50–70. Slots 0–2 must each hold exactly 64 GUCAIYUANSHI, and slots 3–7 must
					// be empty. There is no enchantment check here, so everything placed is used
					// up.
					Entity ent = entity;
					Scoreboard sc = ent.level().getScoreboard();
					Objective _obj = sc.getObjective("中途加材料2");
					if (_obj == null) {
						_obj = sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// Setting score 2 to 1 closes this window, and it stops the check at progress
					// 70 from failing the craft.
					sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _obj).set(1);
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
				// a material window closed without the material being added: crafting fails
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// This failure keeps the same damage and hunpo rule as the failure at 100.
					// The stacks kept in slots 10–17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						// With zuida_hunpo 100 and zhuanshu 3, hunpo becomes 70.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// The loop copies each of slots 10–17 with its current count, gives the copy
					// to the player, and empties the slot right after, so nothing is handed back
					// twice.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					Entity ent = entity;
					Scoreboard _sc = ent.level().getScoreboard();
					Objective _scobj = _sc.getObjective("中途加材料");
					if (_scobj == null) {
						_scobj = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _scobj).set(0);
					{
						// Clearing GuFang and LianGu ends the process. Because progress is now 0,
						// the check at 70 below cannot also fire in this call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// As at 40, the second window's check runs first, so materials in place exactly
				// when progress reaches 70 still count.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// The damage and hunpo rule is the same as in the other failures: zhuanshu 2
					// deals 20 damage and sets hunpo to zuida_hunpo minus 20.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// The kept stacks in slots 10–17 go back to the player one slot at a time, and
					// each slot is emptied as it is handed back.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					Entity ent = entity;
					Scoreboard _sc = ent.level().getScoreboard();
					Objective _scobj = _sc.getObjective("中途加材料");
					if (_scobj == null) {
						_scobj = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _scobj).set(0);
					{
						// Resetting the process here stops further calls at the LianGu test at the
						// top.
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
	 * Looks up the score under the entity's scoreboard name and returns 0 when the named objective
	 * does not exist. When the objective exists but has no entry for this holder,
	 * getOrCreatePlayerScore adds one, so a read can also add a scoreboard entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = scoreboard.getObjective(score);
		if (_scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns 0 unless the entity is a player whose open menu is a MenuAccessor; otherwise it
	 * returns the stack count in that slot. An empty slot gives 0, which is why the window checks
	 * pair AIR with a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int guislotid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(guislotid).getItem();
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}

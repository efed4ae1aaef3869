/*
 * Runs one step of a timed refining process for a player. While the LianGu flag is set, it keeps a
 * status effect alive and counts calls in lg_ke. When GuFang is 48, it turns each full block of
 * counted calls into one point of LianGuJinDu. While progress is between 50 and 70, it watches
 * menu slots 3 to 7 for an exact ingredient set; a match sets a scoreboard flag and moves
 * enchanted stacks into slots 12 to 17. At 70 without the flag the run fails; at 100 with the flag
 * a chance roll picks success or failure. State lives in the player attachment and the scoreboard,
 * so execute must be called repeatedly, once per step.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members and no fields, so all progress between calls is kept in the player
 * attachment and on the world scoreboard.
 */
public class SuanShuiGuWanChengProcedure {
	/**
	 * The world argument is used for damage types and the enchantment registry. For a non-player
	 * entity the counters still advance and damage still applies, but every menu step is skipped
	 * because the Player and MenuAccessor checks fail.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the step at once, before any attachment is read.
		if (entity == null)
			return;
		// Nothing happens unless the LianGu flag is set; both the failure at 70 and the finish at
		// 100 clear it, which stops further steps until something sets it again.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect is added on each call with a 10-tick duration and hidden particles, so it
			// lasts only while calls keep coming; it is only added on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls whatever GuFang holds; only the GuFang 48 branch below ever
				// resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only recipe 48 is handled; with any other GuFang value progress never moves while
			// lg_ke keeps growing.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 48) {
				// Converts the call counter into progress. If lg_ke is an int, lg_ke / 20 is
				// integer division, so the test first passes at 40 (40 / 20 = 2); for a floating
				// type it would pass at 30. Either way the counter restarts at 0 and LianGuJinDu
				// rises by exactly one.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion resets progress, recipe and flag before the outcome is decided, so
				// later checks in this same call see progress 0 and do nothing. Within this method
				// progress only rises by one, so reaching 100 means having passed 70, where a
				// missing flag would already have ended the run.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Without the mid-refinement flag, reaching 100 only ends the run: no product,
					// message or penalty follows.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.8 plus 0.002 per liupai_liandao point plus 0.01 per
						// LianGuChengGongLv point. Example: 50 and 5 give 0.8 + 0.1 + 0.05 = 0.95;
						// once the sum reaches 1 the roll always succeeds, because Math.random()
						// stays below 1.
						if (Math.random() < (0.8 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.002 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01)) {
							// Slot 0 is emptied only when its item carries the
							// veldenia:ben_ming_gu enchantment; getOrThrow throws if that
							// enchantment is not in the registry.
							if ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor2 ? _dataAccessor2.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor) {
								(_dataAccessor.getSlots().get(0)).set(ItemStack.EMPTY);
								// broadcastChanges sends the changed slot contents to the client
								// right away.
								_player.containerMenu.broadcastChanges();
							}
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor) {
								// Each success yields exactly one product item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.SUAN_SHUI_GU.get()).copy();
								_setstack.setCount(1);
								if ((_dataAccessor.getSlots().get(9)).getItem().isEmpty())
									(_dataAccessor.getSlots().get(9)).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// Sent as a chat message rather than over the action bar, since the
							// second argument is false, and only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success adds 2 to liupai_liandao, which raises the next
								// success chance by 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// Clears the flag to 0 so the next run must add the materials
								// again; the objective is created as a dummy integer objective if
								// it does not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _scn = "中途加材料";
								Objective _so = _sc.getObjective(_scn);
								if (_so == null)
									_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks held in slots 10 to 17 are discarded rather
							// than returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor) {
								(_dataAccessor.getSlots().get(10)).set(ItemStack.EMPTY);
								(_dataAccessor.getSlots().get(11)).set(ItemStack.EMPTY);
								(_dataAccessor.getSlots().get(12)).set(ItemStack.EMPTY);
								(_dataAccessor.getSlots().get(13)).set(ItemStack.EMPTY);
								(_dataAccessor.getSlots().get(14)).set(ItemStack.EMPTY);
								(_dataAccessor.getSlots().get(15)).set(ItemStack.EMPTY);
								(_dataAccessor.getSlots().get(16)).set(ItemStack.EMPTY);
								(_dataAccessor.getSlots().get(17)).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Failure path: each held slot from 10 to 17 in turn is copied and
							// given to the player, and all eight are cleared together afterwards.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor
										? _dataAccessor.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// The count is read again through getAmountInGUISlot; for a player
								// with this menu it equals the size of the stack just copied.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor
										? _dataAccessor.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor
										? _dataAccessor.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor
										? _dataAccessor.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor
										? _dataAccessor.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor
										? _dataAccessor.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor
										? _dataAccessor.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor
										? _dataAccessor.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing comes only after every give has read its slot; clearing
							// first would hand out empty stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor) {
								(_dataAccessor.getSlots().get(10)).set(ItemStack.EMPTY);
								(_dataAccessor.getSlots().get(11)).set(ItemStack.EMPTY);
								(_dataAccessor.getSlots().get(12)).set(ItemStack.EMPTY);
								(_dataAccessor.getSlots().get(13)).set(ItemStack.EMPTY);
								(_dataAccessor.getSlots().get(14)).set(ItemStack.EMPTY);
								(_dataAccessor.getSlots().get(15)).set(ItemStack.EMPTY);
								(_dataAccessor.getSlots().get(16)).set(ItemStack.EMPTY);
								(_dataAccessor.getSlots().get(17)).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure costs zhuanshu × 10 generic damage; for zhuanshu 3 that is
							// 30 damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								// hunpo is set, not reduced: it becomes zuida_hunpo minus zhuanshu
								// × 10, for example 100 − 30 = 70, whatever hunpo held before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Resets the flag on failure as well, so a new run starts without
								// it.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _scn = "中途加材料";
								Objective _so = _sc.getObjective(_scn);
								if (_so == null)
									_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Materials added mid-refinement: flag it on the scoreboard and move enchanted gu to the output slots
				if (getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70)) {
					// The counts must match exactly: 50 in slot 3 and 10 in slot 4, with slots 5
					// to 7 empty. A count of 49 or 51 fails the test.
					if (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _dataAccessor ? _dataAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 3) == 50
							&& (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _dataAccessor ? _dataAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getItem() == (VeldeniaModBlocks.LAN_DU_CAO.get()).asItem()
									&& getAmountInGUISlot(entity, 4) == 10)
							&& (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _dataAccessor ? _dataAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 5) == 0)
							&& (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _dataAccessor ? _dataAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 6) == 0
							&& ((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _dataAccessor ? _dataAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 7) == 0)) {
						{
							// Setting the flag to 1 stops this check from matching again in the
							// same run and spares the run from the failure at progress 70.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							String _scn = "中途加材料";
							Objective _so = _sc.getObjective(_scn);
							if (_so == null)
								_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Items with either enchantment are copied from slot n to slot n+10 (2→12
						// through 7→17), replacing what is there. Slot 2 is emptied once
						// copied.
						if ((((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _dataAccessor ? _dataAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _dataAccessor ? _dataAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							// Slot 2 is the only input not tested by the match above, so whatever
							// sits there is moved only if it carries one of the two enchantments.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor) {
								// The copy is taken before slot 2 is emptied, so the item moves
								// rather than vanishing.
								ItemStack _setstack = ((entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor3 ? _dataAccessor3.getSlots().get(2).getItem() : ItemStack.EMPTY))
										.copy();
								// The full stack size is kept, so a stack of 3 in slot 2 arrives
								// as 3 in slot 12.
								_setstack.setCount(getAmountInGUISlot(entity, 2));
								(_dataAccessor.getSlots().get(12)).set(_setstack);
								(_dataAccessor.getSlots().get(2)).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 3 is only copied here, not emptied; the clearing of slots 3 to 7
						// below removes the original, so an enchanted stack of 50 ends up only in
						// slot 13.
						if ((((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _dataAccessor ? _dataAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _dataAccessor ? _dataAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor) {
								ItemStack _setstack = ((entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor3 ? _dataAccessor3.getSlots().get(3).getItem() : ItemStack.EMPTY))
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								(_dataAccessor.getSlots().get(13)).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same rule for slot 4 into slot 14: the required 10 LAN_DU_CAO are copied
						// only if that stack is enchanted.
						if ((((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _dataAccessor ? _dataAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _dataAccessor ? _dataAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor) {
								ItemStack _setstack = ((entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor4 ? _dataAccessor4.getSlots().get(4).getItem() : ItemStack.EMPTY))
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								(_dataAccessor.getSlots().get(14)).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slots 5, 6 and 7 follow the same pattern into slots 15, 16 and 17.
						if ((((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _dataAccessor ? _dataAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _dataAccessor ? _dataAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor) {
								ItemStack _setstack = ((entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor5 ? _dataAccessor5.getSlots().get(5).getItem() : ItemStack.EMPTY))
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								(_dataAccessor.getSlots().get(15)).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _dataAccessor ? _dataAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _dataAccessor ? _dataAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor) {
								ItemStack _setstack = ((entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor6 ? _dataAccessor6.getSlots().get(6).getItem() : ItemStack.EMPTY))
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								(_dataAccessor.getSlots().get(16)).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _dataAccessor ? _dataAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _dataAccessor ? _dataAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor) {
								ItemStack _setstack = ((entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor7 ? _dataAccessor7.getSlots().get(7).getItem() : ItemStack.EMPTY))
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								(_dataAccessor.getSlots().get(17)).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// The matched ingredients in slots 3 to 7 are consumed whether or not
						// anything was copied, while an unenchanted item in slot 2 stays where it
						// is.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _dataAccessor) {
							(_dataAccessor.getSlots().get(3)).set(ItemStack.EMPTY);
							(_dataAccessor.getSlots().get(4)).set(ItemStack.EMPTY);
							(_dataAccessor.getSlots().get(5)).set(ItemStack.EMPTY);
							(_dataAccessor.getSlots().get(6)).set(ItemStack.EMPTY);
							(_dataAccessor.getSlots().get(7)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Runs after the mid-refinement block, so if the ingredients match on the very
				// step progress reaches 70, the flag is already 1 and the run survives. Otherwise
				// 70 is the last step at which the flag could have been set.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// As with the failure at 100, the stacks kept in slots 10–17 go back to
					// the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						// Same penalty as the failure at 100: hunpo becomes zuida_hunpo minus
						// zhuanshu × 10.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Unlike the failure at 100, each copy keeps the stack's own count directly
					// instead of reading it again.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// Each slot is emptied right after its stack is given, so the loop
							// never hands the same stack out twice.
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						String _scn = "中途加材料";
						Objective _so = _sc.getObjective(_scn);
						if (_so == null)
							_so = _sc.addObjective(_scn, ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Progress stays at 70 until here; without this reset the next call would
						// find 70 again and repeat the damage and returns.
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
	 * Returns the entity's score in the named objective, or 0 when that objective does not exist.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		// getOrCreatePlayerScore adds an entry for the entity if it has none, so even a plain read
		// can create a score.
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack size in menu slot sltid, or 0 when the entity is not a player or its open
	 * menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			Slot _slt = _menu.getSlots().get(sltid);
			ItemStack _stk = _slt.getItem();
			// An empty stack reports a count of 0, so an empty slot and a null stack both give 0.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

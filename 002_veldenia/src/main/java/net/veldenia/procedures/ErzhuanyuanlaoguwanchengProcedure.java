/*
 * Drives one crafting run for a player, advanced by repeated calls to execute while the player
 * variable LianGu is set. Each call refreshes a short effect and bumps the counter lg_ke; while
 * GuFang is 146, each time lg_ke passes its threshold the progress value LianGuJinDu rises by one.
 * Between progress 50 and 70, an exact set of items in the open menu's slots 3 to 7 sets a flag
 * score to 1 and stages enchanted inputs in slots 12 to 17. Reaching 70 without that flag fails
 * the run, and reaching 100 with it rolls for success. State lives in the synced player
 * attachment, the level scoreboard and the slots of a menu that implements MenuAccessor.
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
 * Holds only static helpers and keeps no state of its own, so every value that must survive
 * between calls goes through the player attachment or the scoreboard.
 */
public class ErzhuanyuanlaoguwanchengProcedure {
	/**
	 * Runs one step of the run, so callers must invoke it repeatedly. Each call moves progress by
	 * at most one, and the outcomes test progress with equality, so they rely on it moving in
	 * whole steps. The checks run in a fixed order: the progress step, then the 100 outcome, then
	 * the mid-way check, then the 70 failure. Because of that order, materials that qualify on the
	 * call that reaches 70 set the flag before the failure test reads it.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens, not even the counter bump, unless LianGu is true. Both finishing
		// branches clear it, which stops later calls from doing any work.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0 with ambient and particles off, so it stays
			// on only while calls keep coming faster than that. It is added on the server side
			// only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises on every call while LianGu is set, even when GuFang is not 146. In
				// this code it is reset only when it turns into a progress step.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// All progress, staging and outcome logic is gated on GuFang equal to 146; any other
			// value leaves only the effect and the counter update above. Both finishing branches
			// set GuFang to 0, so this block stops running after the call that ends the run.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 146) {
				// one progress step every 30 ticks
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						// The threshold test compares lg_ke divided by 20 with 1.5, so lg_ke must
						// reach at least 30. Resetting lg_ke to 0 here makes each progress step
						// cost the same number of calls.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress 100 ends the run. The state is cleared first, so later checks in this
				// same call see progress 0, and neither the mid-way window nor the 70 failure can
				// fire. When the flag score is not 1, the run simply ends here with no item,
				// message or damage.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The flag score is 1 only after mid-way materials were accepted.
					// getEntityScore reads 0 when the objective does not exist yet.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.8, plus 0.002 per liupai_liandao point, plus 0.01
						// per LianGuChengGongLv point, tested against Math.random() in [0, 1). For
						// example, liupai_liandao 50 and LianGuChengGongLv 5 give 0.8 + 0.1 + 0.05
						// = 0.95. Once the sum reaches 1, the roll cannot fail.
						if (0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01 > Math.random()) {
							// Slot 0 is emptied on success only when its item carries the
							// veldenia:ben_ming_gu enchantment; otherwise it stays in place.
							// getOrThrow throws if that enchantment key is missing from the
							// registry.
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor) {
									_appAccessor.getSlots().get(0).set(ItemStack.EMPTY);
									_plr.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.E_YUANLAOGURZHUAN.get()).copy();
								_setstack.setCount(1);
								if (_appAccessor.getSlots().get(9).getItem().isEmpty())
									_appAccessor.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
								_plr.containerMenu.broadcastChanges();
							}
							// The overlay argument is false, so the message goes to chat rather
							// than the action bar, and it is sent only on the server.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which raises the next
								// success chance by 0.004 through the formula above.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// Clearing the flag score to 0 means the next run must add its
								// mid-way materials again. If the objective is absent, it is first
								// created as a dummy integer objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the staged stacks in slots 10 to 17 are simply removed,
							// because they count as consumed by the product.
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor) {
								_appAccessor.getSlots().get(10).set(ItemStack.EMPTY);
								_appAccessor.getSlots().get(11).set(ItemStack.EMPTY);
								_appAccessor.getSlots().get(12).set(ItemStack.EMPTY);
								_appAccessor.getSlots().get(13).set(ItemStack.EMPTY);
								_appAccessor.getSlots().get(14).set(ItemStack.EMPTY);
								_appAccessor.getSlots().get(15).set(ItemStack.EMPTY);
								_appAccessor.getSlots().get(16).set(ItemStack.EMPTY);
								_appAccessor.getSlots().get(17).set(ItemStack.EMPTY);
								_plr.containerMenu.broadcastChanges();
							}
						} else {
							// failure: the stored materials are handed back to the player
							if (entity instanceof Player _player) {
								// Failure hands back each of slots 10 to 17 as a copy. Its count
								// comes from getAmountInGUISlot for the same slot, so the full
								// stack is returned, and giveItemToPlayer drops whatever does not
								// fit in the inventory.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, (10)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, (11)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, (12)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, (13)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, (14)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, (15)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, (16)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, (17)));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight have been copied out, so
							// each return above reads its stack before it is cleared.
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor) {
								_appAccessor.getSlots().get(10).set(ItemStack.EMPTY);
								_appAccessor.getSlots().get(11).set(ItemStack.EMPTY);
								_appAccessor.getSlots().get(12).set(ItemStack.EMPTY);
								_appAccessor.getSlots().get(13).set(ItemStack.EMPTY);
								_appAccessor.getSlots().get(14).set(ItemStack.EMPTY);
								_appAccessor.getSlots().get(15).set(ItemStack.EMPTY);
								_appAccessor.getSlots().get(16).set(ItemStack.EMPTY);
								_appAccessor.getSlots().get(17).set(ItemStack.EMPTY);
								_plr.containerMenu.broadcastChanges();
							}
							// Failure damage is zhuanshu times 10, dealt as generic damage; for
							// zhuanshu 3 that is 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set, not reduced: it becomes zuida_hunpo minus zhuanshu
								// times 10, whatever it was before. So zuida_hunpo 100 and
								// zhuanshu 3 leave hunpo at 70.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The flag score is reset on failure too, so both outcomes of a
								// progress-100 run leave it at 0.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// mid-way materials: between 50 and 70 progress the recipe inputs are moved to the storage slots
				if (getEntityScore("中途加材料", entity) != 1) {
					// Mid-way materials count only inside the inclusive 50 to 70 progress window.
					// The counts must be exact: slot 3 must hold exactly 50 GUCAIYUANSHI and slot
					// 4 exactly 10 ender pearls, and slots 5 to 7 must be empty with count 0.
					// Holding 51 of either item does not qualify.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, (3)) == 50
									&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.ENDER_PEARL
									&& getAmountInGUISlot(entity, (4)) == 10
									&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, (5)) == 0
									&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, (6)) == 0
									&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, (7)) == 0)) {
						{
							// The window is inclusive, so materials can be accepted on the very
							// call that reaches 70, because this block runs before the failure
							// test below. Setting the flag to 1 closes the window for the rest of
							// the run, since the enclosing check requires the flag not to be 1.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Slots 2 to 7 are each checked for either the veldenia:ben_ming_gu or the
						// veldenia:lian_gu_shi_bao_liu enchantment. Only a stack carrying one of
						// them is staged, into the slot ten higher (2 to 12, 3 to 13, and so on up
						// to 7 to 17). Both lookups throw if the key is not registered.
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							// Slot 2 is the only source slot emptied inside its own branch.
							// Without an enchantment, its stack stays in slot 2 untouched.
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor2 ? _appAccessor2.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, (2)));
								_appAccessor.getSlots().get(12).set(_setstack);
								_appAccessor.getSlots().get(2).set(ItemStack.EMPTY);
								_plr.containerMenu.broadcastChanges();
							}
						}
						// Slot 3 is copied to 13 without being cleared here. The bulk clear below
						// empties it afterwards, so the copy must happen first.
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor2 ? _appAccessor2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, (3)));
								_appAccessor.getSlots().get(13).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor2 ? _appAccessor2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, (4)));
								_appAccessor.getSlots().get(14).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor2 ? _appAccessor2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, (5)));
								_appAccessor.getSlots().get(15).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor2 ? _appAccessor2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, (6)));
								_appAccessor.getSlots().get(16).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor ? _appAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor2 ? _appAccessor2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, (7)));
								_appAccessor.getSlots().get(17).set(_setstack);
								_plr.containerMenu.broadcastChanges();
							}
						}
						// Slots 3 to 7 are emptied whether or not they were staged, so unenchanted
						// materials in them are consumed at this point. Slot 2 is not touched by
						// this clear.
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor) {
							_appAccessor.getSlots().get(3).set(ItemStack.EMPTY);
							_appAccessor.getSlots().get(4).set(ItemStack.EMPTY);
							_appAccessor.getSlots().get(5).set(ItemStack.EMPTY);
							_appAccessor.getSlots().get(6).set(ItemStack.EMPTY);
							_appAccessor.getSlots().get(7).set(ItemStack.EMPTY);
							_plr.containerMenu.broadcastChanges();
						}
					}
				}
				// This test runs after the mid-way block in the same call, so it sees a flag set a
				// moment earlier. Reaching progress 70 without the flag fails the run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// Damage and hunpo follow the same formulas as the failed roll at progress
					// 100: zhuanshu times 10 as damage, and hunpo set to zuida_hunpo minus that
					// amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// This path returns slots 10 to 17 in one loop, at full count, clearing each
					// slot right after its copy is handed over. Empty slots yield empty copies.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// This is the same flag reset as after a progress-100 outcome, so a later
						// run must add its mid-way materials again.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// The reset puts progress to 0 and clears GuFang and LianGu, as the
						// progress-100 branch does. This ends both the progress block and the
						// outer block for later calls.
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
	 * Reads a score by objective name for the entity's scoreboard name, and returns 0 when the
	 * objective does not exist. When the objective exists but the entity has no entry,
	 * getOrCreatePlayerScore creates one, which starts at 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the item count in slot sltid of the player's open menu, or 0 when the entity is not
	 * a player or the open menu does not implement MenuAccessor. An empty stack counts as 0, which
	 * is what lets the mid-way test require slots 5 to 7 to hold 0. An index past the menu's slot
	 * list makes get throw, so callers rely on the menu listing at least 18 slots.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appAccessor) {
			ItemStack _slotStack = _appAccessor.getSlots().get(sltid).getItem();
			if (_slotStack != null) {
				return _slotStack.getCount();
			}
		}
		return 0;
	}
}

/*
 * Runs one step of a timed crafting process for an entity on each call to execute, using the
 * player variables attached to it, a scoreboard score and the slots of the player's open
 * MenuAccessor menu. Each call renews an effect and counts calls in lg_ke, which are turned into
 * progress points in LianGuJinDu while GuFang is 63. While progress is between 50 and 70, exact
 * materials can be added, which sets the "中途加材料" score to 1 and copies marked stacks into slots
 * 12–17. At 70 without that score, or at 100 after a failed roll, the run fails with damage and
 * the stacks are returned. A successful roll at 100 puts the product in slot 9.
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
 * The class has no fields. All run state lives on the entity's PlayerVariables, the "中途加材料"
 * objective and the open menu's slots, so repeated calls on the same entity carry one run forward.
 */
public class LinJiaGuWanChengProcedure {
	/**
	 * Nothing happens unless LianGu is true, and both endings set it to false. Because each call
	 * moves lg_ke on by one, the caller's call rate sets the pace of progress. world is used only
	 * for the enchantment registry lookups and the damage type holder.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks with amplifier 0, and both ambient and visible are false.
			// It stays active only while calls keep renewing it, and it is applied on the server
			// side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke is raised before GuFang is checked, so it keeps counting calls even when
				// GuFang is not 63. In that case progress never moves and nothing else in this
				// method runs.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Every later step depends on GuFang being 63, including material intake, the roll and
			// both failure paths. Both endings set GuFang to 0, which shuts this block off.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 63) {
				// A progress point needs lg_ke/20 to reach 1.5. If lg_ke is an integer type the
				// division truncates, so 40 calls are needed (39/20 gives 1). If it is a floating
				// type, 30 calls are enough. lg_ke then restarts at 0.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// At 100, LianGuJinDu, GuFang and LianGu are all cleared before the outcome is
				// decided, so later checks in the same call see progress 0. If the score is not 1
				// at this point, that reset is the whole result.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The success roll only happens when materials were accepted during this run,
					// which is recorded by the score being 1.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.8, plus 0.002 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point. For example, 50 and 5 give 0.8 + 0.1 +
						// 0.05 = 0.95. A sum of 1 or more always succeeds, because Math.random()
						// returns values below 1.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Slot 0 is emptied only when its item carries veldenia:ben_ming_gu at
							// a nonzero level; any other item in slot 0 stays. getOrThrow throws
							// if that enchantment key is not registered.
							if ((((entity instanceof Player _plrCldCheck14 && _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current14) ? _current14.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product is a new single LIN_JIA_GU stack.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.LIN_JIA_GU.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the server-side slot edits to the client.
								// Each block here that sets slots ends with this call.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 2, which adds 2 × 0.002 =
								// 0.004 to the chance on later rolls.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// If the "中途加材料" objective is missing, it is created as a dummy
								// integer objective. Score 0 is then written under the entity's
								// scoreboard name, so the next run must accept materials again
								// before it can roll.
								final Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the stacks held in slots 10–17 are cleared and not
							// returned, so the craft uses them up.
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
							// On failure, each of slots 10–17 is copied with its current count and
							// given to the player, and all eight are cleared afterwards.
							// giveItemToPlayer puts what fits into the inventory and drops the
							// rest near the player.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck39 && _plrCldCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current39
										? _current39.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck46 && _plrCldCheck46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current46
										? _current46.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck53 && _plrCldCheck53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current53
										? _current53.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck60 && _plrCldCheck60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current60
										? _current60.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck67 && _plrCldCheck67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current67
										? _current67.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck74 && _plrCldCheck74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current74
										? _current74.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck81 && _plrCldCheck81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current81
										? _current81.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck88 && _plrCldCheck88.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current88
										? _current88.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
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
							// Failure damage and the new hunpo both scale with zhuanshu. With
							// zhuanshu 3 and zuida_hunpo 100, the entity takes 30 generic damage
							// and hunpo is set to 70, replacing its earlier value rather than
							// being reduced by 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								final Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// The score is read after the progress-100 branch, which may have just reset it to
				// 0. Progress is then 0 too, so the 50–70 window below is not entered in the same
				// call. Once materials are accepted the score stays 1, and this block is skipped
				// for the rest of the run.
				if (getEntityScore("中途加材料", entity) != 1) {
					// Materials are checked on every call while progress is anywhere from 50
					// through 70 inclusive, so the player has 21 progress values in which to place
					// them.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Counts must match exactly: 50 GUCAIYUANSHI in slot 3, 1 GU_ZHU_GU in
						// slot 4, 10 leather in slot 5, and slots 6 and 7 empty. Any surplus or
						// shortfall means the materials are not accepted.
						if (((((entity instanceof Player _plrCldCheck309 && _plrCldCheck309.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current309) ? _current309.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 50
								&& (((entity instanceof Player _plrCldCheck315 && _plrCldCheck315.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current315) ? _current315.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GU_ZHU_GU.get()
										&& getAmountInGUISlot(entity, 4) == 1)
								&& (((entity instanceof Player _plrCldCheck319 && _plrCldCheck319.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current319) ? _current319.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
										.getItem() == Items.LEATHER
										&& getAmountInGUISlot(entity, 5) == 10)
								&& (((entity instanceof Player _plrCldCheck323 && _plrCldCheck323.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current323) ? _current323.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 6) == 0
								&& ((entity instanceof Player _plrCldCheck323 && _plrCldCheck323.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current323) ? _current323.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 7) == 0)) ? 1 : 0) == 1) {
							{
								// The score is set to 1 before the slots are moved and before the
								// failure check at 70. Materials accepted at exactly 70 in this
								// call therefore prevent that failure.
								final Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// Each of slots 2 to 7 is checked for veldenia:ben_ming_gu or
							// veldenia:lian_gu_shi_bao_liu at a nonzero level. A marked stack is
							// copied to the slot ten places higher (2 to 12, 3 to 13, up to 7 to
							// 17). The outcome at 100 then either uses it up or returns it.
							if ((((entity instanceof Player _plrCldCheck329 && _plrCldCheck329.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current329) ? _current329.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
									|| (((entity instanceof Player _plrCldCheck333
											&& _plrCldCheck333.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current333) ? _current333.getSlots().get(2).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCheck342 && _plrCldCheck342.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current342
											? _current342.getSlots().get(2).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 2));
									if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										// Slot 2 is emptied only inside this branch, because the
										// clearing after these checks covers slots 3–7 but not
										// slot 2. An unmarked stack in slot 2 stays where it is.
										_menu.getSlots().get(12).set(_setstack);
										_menu.getSlots().get(2).set(ItemStack.EMPTY);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
							if ((((entity instanceof Player _plrCldCheck348 && _plrCldCheck348.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current348) ? _current348.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
									|| (((entity instanceof Player _plrCldCheck352
											&& _plrCldCheck352.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current352) ? _current352.getSlots().get(3).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCheck361 && _plrCldCheck361.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current361
											? _current361.getSlots().get(3).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										// Setting slot 13 replaces whatever it held, and the
										// sibling branches do the same for slots 12 and 14–17.
										// Slots 10 and 11 get nothing from this block.
										_menu.getSlots().get(13).set(_setstack);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
							if ((((entity instanceof Player _plrCldCheck367 && _plrCldCheck367.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current367) ? _current367.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
									|| (((entity instanceof Player _plrCldCheck371
											&& _plrCldCheck371.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current371) ? _current371.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCheck380 && _plrCldCheck380.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current380
											? _current380.getSlots().get(4).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										_menu.getSlots().get(14).set(_setstack);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
							if ((((entity instanceof Player _plrCldCheck386 && _plrCldCheck386.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current386) ? _current386.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
									|| (((entity instanceof Player _plrCldCheck390
											&& _plrCldCheck390.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current390) ? _current390.getSlots().get(5).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCheck399 && _plrCldCheck399.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current399
											? _current399.getSlots().get(5).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										_menu.getSlots().get(15).set(_setstack);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
							if ((((entity instanceof Player _plrCldCheck405 && _plrCldCheck405.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current405) ? _current405.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
									|| (((entity instanceof Player _plrCldCheck409
											&& _plrCldCheck409.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current409) ? _current409.getSlots().get(6).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCheck418 && _plrCldCheck418.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current418
											? _current418.getSlots().get(6).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										_menu.getSlots().get(16).set(_setstack);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
							if ((((entity instanceof Player _plrCldCheck424 && _plrCldCheck424.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current424) ? _current424.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
									|| (((entity instanceof Player _plrCldCheck428
											&& _plrCldCheck428.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current428) ? _current428.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCheck437 && _plrCldCheck437.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current437
											? _current437.getSlots().get(7).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										_menu.getSlots().get(17).set(_setstack);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
							// Slots 3–7 are consumed. Slot 2 is emptied above only when moved.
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
				// This is a failure when progress reaches 70 without materials. It applies the
				// same damage and hunpo rule as the final failure, and likewise the stacks kept in
				// slots 10–17 go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// This check comes after the material block, so it sees a score set in the
					// same call. Damage and hunpo follow the same zhuanshu × 10 rule as the failed
					// roll.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Unlike the failure at 100, which sets each count explicitly, this loop
					// copies each of slots 10 through 17 as it stands, gives the copy to the
					// player and empties the slot. The client is synced once after the loop.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						final Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu and GuFang makes later calls return without effect until
						// a new run sets them again. Progress returns to 0, so a new run starts
						// from the beginning.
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
	 * Returns the entity's score in the named objective, keyed by its scoreboard name as the
	 * writes in execute are. If the objective does not exist, it returns 0, which also counts as
	 * "no materials" in execute.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu. It returns 0 when the
	 * entity is not a player or the open menu is not a MenuAccessor, and an empty slot also yields
	 * 0. The material check relies on this to require exact counts and empty slots.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

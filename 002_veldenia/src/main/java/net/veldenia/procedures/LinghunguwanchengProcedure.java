/*
 * Drives one refinement run kept in the entity's PLAYER_VARIABLES attachment, advancing it by one
 * step per call to execute and settling it when it ends. While LianGu is true and GuFang is 299,
 * every 30 calls add one to LianGuJinDu. Between 50 and 70 the exact materials in menu slots 3 to
 * 7 are taken, and a scoreboard score under the objective named in the code is set to 1. That
 * score is the only link between the material step and the two endings: reaching 70 without it
 * fails the run, while reaching 100 with it rolls for a LINGHUNGU item or a failure. Menu slots
 * are reached through the player's open container when it is a MenuAccessor, and getEntityScore
 * and getAmountInGUISlot return 0 when the objective or menu is absent.
 */
package net.veldenia.procedures;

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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no state of its own: everything persists in the entity's attachment, the scoreboard and
 * the open menu, so each call picks up where the previous call left off.
 */
public class LinghunguwanchengProcedure {
	/**
	 * Each call runs, in this order, the step counter, the progress-100 ending, the material check
	 * and the progress-70 failure, so a change made by an earlier stage is already visible to the
	 * later stages in the same call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing below runs unless LianGu is true; both endings set it to false, which makes
		// later calls do nothing until it is true again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// Reapplies the effect for 10 ticks at amplifier 0 with the ambient and particle flags
			// off, on the server side only, so it lasts only while calls keep arriving with LianGu
			// true.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls and grows even when GuFang is not 299; only the progress
				// check below empties it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// All progress, material and ending logic is limited to GuFang equal to 299; any other
			// value leaves only the effect and the lg_ke counter running.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 299) {
				// lg_ke / 20 >= 1.5 holds once lg_ke reaches 30, so 30 calls give one progress
				// point, and going from 0 to LianGuJinDu 100 takes 3000 calls; lg_ke is then
				// zeroed, so the next point needs another 30.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// progress 100 ends the refinement; the result is rolled only if the extra materials were added
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run is reset before the outcome is decided, so the material block
						// and the progress-70 check later in this call both see LianGuJinDu 0 and
						// stay idle. When the score is not 1 here, this reset is all that follows:
						// no roll, item or damage.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// getEntityScore gives 0 if the objective was never created, and that counts
					// as no materials.
					if ((double) (LinghunguwanchengProcedure.getEntityScore("中途加材料", entity)) == 1) {
						// The success chance is 0.7, plus 0.001 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point; for example liupai_liandao 50 and
						// LianGuChengGongLv 5 give 0.7 + 0.05 + 0.05 = 0.8. A sum of 1 or more
						// always succeeds, since Math.random stays below 1.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. If the open menu is not a
								// MenuAccessor, no item is placed, but the message, the
								// liupai_liandao reward and the resets below still apply.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.LINGHUNGU.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The message goes to chat rather than the action bar, and is sent
							// only on the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success adds 3 to liupai_liandao, which raises the success
								// chance of later runs by 0.003.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// Sets the score back to 0 so that the next run has to add
								// materials again; if the objective does not exist yet, it is
								// first created with the dummy criterion.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								ScoreAccess _sinfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_sinfo.set(0);
							}
							// On success the stacks in slots 10 to 17 are cleared without being
							// returned, including any kept items that the material step copied to
							// slots 13 to 17.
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
							// The failure path hands back copies of the stacks in slots 11 to 17
							// one at a time, each with the count read by getAmountInGUISlot,
							// before those slots are cleared below.
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(11).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(LinghunguwanchengProcedure.getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(12).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(LinghunguwanchengProcedure.getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(13).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(LinghunguwanchengProcedure.getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(14).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(LinghunguwanchengProcedure.getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(15).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(LinghunguwanchengProcedure.getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(16).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(LinghunguwanchengProcedure.getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(17).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(LinghunguwanchengProcedure.getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all the copies above have been
							// handed out, so no copy is read from a slot that is already cleared.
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
							// The damage is zhuanshu times 10, of the generic damage type; for
							// example zhuanshu 2 deals 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set from zuida_hunpo, not reduced from its current
								// value: with zuida_hunpo 100 and zhuanshu 2 it becomes 80,
								// whatever it was before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// A failed roll also sets the score back to 0, so the materials
								// added in this run cannot carry into the next one.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								ScoreAccess _sinfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_sinfo.set(0);
							}
						}
					}
				}
				// between progress 50 and 70 the extra materials in slots 3-7 can be added; protected items are moved to slots 13-17
				if ((double) (LinghunguwanchengProcedure.getEntityScore("中途加材料", entity)) != 1) {
					// The window is inclusive at both ends, so the materials are accepted on any
					// call while LianGuJinDu is 50 through 70. Once the score is 1 the outer test
					// skips this block, so the materials are taken at most once per run.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Each of slots 3 to 7 must hold exactly the named item in exactly the
						// stated count: 16, 1, 2, 32 and 8. A larger stack, for example 17 in slot
						// 3, fails the whole test, and nothing is taken.
						if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
								? _menuAccessor.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getItem()) == VeldeniaModItems.FANRENHUNPO.get() && LinghunguwanchengProcedure.getAmountInGUISlot(entity, 3) == 16
								&& (((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor1
										? _menuAccessor1.getSlots().get(4).getItem()
										: ItemStack.EMPTY)).getItem()) == VeldeniaModItems.BAISHOUWANGLINGPI.get() && LinghunguwanchengProcedure.getAmountInGUISlot(entity, 4) == 1
								&& (((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor2
										? _menuAccessor2.getSlots().get(5).getItem()
										: ItemStack.EMPTY)).getItem()) == VeldeniaModItems.BAISHOUWANGLINGYAN.get() && LinghunguwanchengProcedure.getAmountInGUISlot(entity, 5) == 2
								&& (((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor3
										? _menuAccessor3.getSlots().get(6).getItem()
										: ItemStack.EMPTY)).getItem()) == VeldeniaModItems.BAISHOUWANGLINGROU.get() && LinghunguwanchengProcedure.getAmountInGUISlot(entity, 6) == 32
								&& (((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor4
										? _menuAccessor4.getSlots().get(7).getItem()
										: ItemStack.EMPTY)).getItem()) == VeldeniaModItems.YIZHUANHUNPO.get() && LinghunguwanchengProcedure.getAmountInGUISlot(entity, 7) == 8) {
							{
								// The score is set to 1 before the slots are copied and cleared,
								// so the progress-70 check later in this same call already sees
								// the materials as added.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								ScoreAccess _sinfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_sinfo.set(1);
							}
							// A slot 3 stack with a nonzero level of either enchantment named in
							// the code is copied, with its count, into slot 13, replacing whatever
							// slot 13 held. The lookup uses getOrThrow, so an enchantment key
							// missing from the registry throws here.
							if (((((entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor5
									? _menuAccessor5.getSlots().get(3).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(
									(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) == true
									|| ((((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor6
											? _menuAccessor6.getSlots().get(3).getItem()
											: ItemStack.EMPTY)).getEnchantmentLevel(
											(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
											? _menu1.getSlots().get(3).getItem()
											: ItemStack.EMPTY)).copy();
									_setstack.setCount(LinghunguwanchengProcedure.getAmountInGUISlot(entity, 3));
									_menu.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// The same rule applies to the remaining material slots, each with a
							// fixed offset of 10: slot 4 to 14, 5 to 15, 6 to 16 and 7 to 17.
							if (((((entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor7
									? _menuAccessor7.getSlots().get(4).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(
									(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) == true
									|| ((((entity instanceof Player _plrSlotItem8 && _plrSlotItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor8
											? _menuAccessor8.getSlots().get(4).getItem()
											: ItemStack.EMPTY)).getEnchantmentLevel(
											(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
											? _menu1.getSlots().get(4).getItem()
											: ItemStack.EMPTY)).copy();
									_setstack.setCount(LinghunguwanchengProcedure.getAmountInGUISlot(entity, 4));
									_menu.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((((entity instanceof Player _plrSlotItem9 && _plrSlotItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor9
									? _menuAccessor9.getSlots().get(5).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(
									(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) == true
									|| ((((entity instanceof Player _plrSlotItem10 && _plrSlotItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor10
											? _menuAccessor10.getSlots().get(5).getItem()
											: ItemStack.EMPTY)).getEnchantmentLevel(
											(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
											? _menu1.getSlots().get(5).getItem()
											: ItemStack.EMPTY)).copy();
									_setstack.setCount(LinghunguwanchengProcedure.getAmountInGUISlot(entity, 5));
									_menu.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((((entity instanceof Player _plrSlotItem11 && _plrSlotItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor11
									? _menuAccessor11.getSlots().get(6).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(
									(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) == true
									|| ((((entity instanceof Player _plrSlotItem12 && _plrSlotItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor12
											? _menuAccessor12.getSlots().get(6).getItem()
											: ItemStack.EMPTY)).getEnchantmentLevel(
											(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
											? _menu1.getSlots().get(6).getItem()
											: ItemStack.EMPTY)).copy();
									_setstack.setCount(LinghunguwanchengProcedure.getAmountInGUISlot(entity, 6));
									_menu.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((((entity instanceof Player _plrSlotItem13 && _plrSlotItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor13
									? _menuAccessor13.getSlots().get(7).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(
									(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) == true
									|| ((((entity instanceof Player _plrSlotItem14 && _plrSlotItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor14
											? _menuAccessor14.getSlots().get(7).getItem()
											: ItemStack.EMPTY)).getEnchantmentLevel(
											(Holder<Enchantment>) (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
											? _menu1.getSlots().get(7).getItem()
											: ItemStack.EMPTY)).copy();
									_setstack.setCount(LinghunguwanchengProcedure.getAmountInGUISlot(entity, 7));
									_menu.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// All five material slots are emptied whether or not their stacks were
							// copied, so only the enchanted stacks remain, in slots 13 to 17. A
							// failed roll hands them back; a success clears them.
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
				// reaching progress 70 without the extra materials fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && (double) (LinghunguwanchengProcedure.getEntityScore("中途加材料", entity)) != 1) {
					// This fires once, at progress 70, if the materials were never accepted.
					// Damage and hunpo follow the same rules as the failure at progress 100, and
					// likewise the stacks kept in slots 10–17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Each of slots 10 to 17 is copied whole, handed to the player and then
					// emptied, one slot at a time.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The test above means the score is already not 1 here, but it is still
						// written as 0.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _sinfo = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_sinfo.set(0);
					}
					{
						// Ends the run the same way as progress 100, so the next call stops at the
						// LianGu check.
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
	 * Returns the entity's score in the named objective, keyed by its scoreboard name, or 0 when
	 * the objective does not exist. getOrCreatePlayerScore adds a score entry for the entity if it
	 * had none.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player, when the menu is another type, or when the slot
	 * holds null.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

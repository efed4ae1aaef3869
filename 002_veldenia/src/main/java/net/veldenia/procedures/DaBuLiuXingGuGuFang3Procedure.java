/*
 * Drives one crafting run for a player from per-player attachment fields, the open menu's slots
 * and a scoreboard objective used as a flag, and ends the run with a success roll or a penalty.
 * While LianGu is true, each call reapplies a short effect and counts lg_ke; when GuFang is 352,
 * enough lg_ke adds one to LianGuJinDu. Between progress 50 and 70, an exact set of materials in
 * slots 3 to 7 is consumed and the flag is set to 1, with enchanted stacks copied into slots 13 to
 * 17. At progress 70 without the flag the run fails; at 100 with the flag a random roll places the
 * product or applies the same penalty. Both end points clear LianGu and GuFang, and the helpers at
 * the bottom read the flag and slot counts for every decision.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class DaBuLiuXingGuGuFang3Procedure {
	/**
	 * Runs one step of the run, so it has to be called repeatedly: each call raises lg_ke and
	 * LianGuJinDu by at most one. A null entity is ignored. world supplies the damage type holder
	 * and the enchantment registry used below.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// All work, including the lg_ke count, happens only while LianGu is true. Both end points
		// set it to false, so calls after a run ends do nothing until something sets it again.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			if (entity instanceof LivingEntity _entity) {
				// The effect is added only on the logical server. It lasts 10 ticks at amplifier 0
				// with ambient and visible off, and it is re-applied on each call, so it lapses
				// soon after calls stop or LianGu turns false.
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				// lg_ke counts calls since progress last rose. It is raised even when GuFang is
				// not 352, and in that case nothing in this method resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Every later step applies only when GuFang is 352; any other value leaves the run
			// just counting lg_ke.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 352) {
				// The lg_ke/20 >= 1.5 test sets the pace. If lg_ke is an integer, the division
				// truncates, so progress rises once lg_ke reaches 40; if it is floating point, at
				// 30. Resetting lg_ke to 0 means the next step needs the full count again, so
				// progress climbs one at a time.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This check follows the increment, so the call that brings progress to 100 also
				// finishes the run. The run state is cleared before the outcome is decided, so
				// both outcomes leave LianGu false and GuFang 0. If the flag is not 1 here, the
				// run just ends and nothing is given or taken.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The roll happens only when the flag is 1. getEntityScore gives 0 when the
					// objective does not exist yet.
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) == 1) {
						// Success chance is 0.7, plus 0.001 per point of liupai_liandao, plus 0.01
						// per point of LianGuChengGongLv. For example, 100 and 5 give 0.7 + 0.1 +
						// 0.05 = 0.85. Math.random is always below 1, so a total of 1 or more
						// always succeeds.
						if (Math.random()
								< 0.7 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.001 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.DA_BU_LIU_XING_GU.get()).copy();
								_setstack.setCount(1);
								if (_mp.getSlots().get(9).getItem().isEmpty())
									_mp.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the slot change to the player's client
								// copy of the menu.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player) {
								// The message is sent only from the logical server side.
								if (!_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 3, which also raises later
								// success chances by 0.003 through the roll above.
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// The objective is created on demand with dummy criteria, so the
								// reset to 0 works even when it does not exist yet. This clears
								// the flag for the next run.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the stacks in slots 10 to 17, including any enchanted
							// copies kept from slots 3 to 7, are cleared without being returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								_mp.getSlots().get(10).set(ItemStack.EMPTY);
								_mp.getSlots().get(11).set(ItemStack.EMPTY);
								_mp.getSlots().get(12).set(ItemStack.EMPTY);
								_mp.getSlots().get(13).set(ItemStack.EMPTY);
								_mp.getSlots().get(14).set(ItemStack.EMPTY);
								_mp.getSlots().get(15).set(ItemStack.EMPTY);
								_mp.getSlots().get(16).set(ItemStack.EMPTY);
								_mp.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							if (entity instanceof Player _player) {
								// Each of slots 10 to 17 is copied and given back before the slots
								// are cleared further down; doing the clearing first would lose
								// the stacks. A menu that is not a MenuAccessor yields an empty
								// copy with count 0.
								ItemStack _setstack = (entity instanceof Player _pHas && _pHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpHas ? _mpHas.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pHas && _pHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpHas ? _mpHas.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pHas && _pHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpHas ? _mpHas.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pHas && _pHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpHas ? _mpHas.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pHas && _pHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpHas ? _mpHas.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pHas && _pHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpHas ? _mpHas.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pHas && _pHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpHas ? _mpHas.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pHas && _pHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpHas ? _mpHas.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								_mp.getSlots().get(10).set(ItemStack.EMPTY);
								_mp.getSlots().get(11).set(ItemStack.EMPTY);
								_mp.getSlots().get(12).set(ItemStack.EMPTY);
								_mp.getSlots().get(13).set(ItemStack.EMPTY);
								_mp.getSlots().get(14).set(ItemStack.EMPTY);
								_mp.getSlots().get(15).set(ItemStack.EMPTY);
								_mp.getSlots().get(16).set(ItemStack.EMPTY);
								_mp.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage is zhuanshu times 10, dealt as generic damage; for
							// example, zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than lowered from its
								// current value. With zuida_hunpo 100 and zhuanshu 3, hunpo ends
								// at 70 whatever it was before.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player) {
								if (!_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							}
							{
								// The flag is cleared after a failed roll just as after a success,
								// so the next run starts without it.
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
				// The material step runs only while the flag is not 1 and progress is between 50
				// and 70 inclusive. Once it succeeds, the flag is 1 and later calls skip it, so it
				// can take materials at most once per run.
				if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) != 1) {
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70) {
						// All five slots must hold the exact item and the exact count: 50, 1, 1, 1
						// and 50 for slots 3 to 7. Having 49 or 51 in slot 3 fails the whole
						// check. A missing menu compares against EMPTY with count 0, which never
						// matches.
						if ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem()
								== VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 50)
								&& (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem()
								== VeldeniaModItems.XINGGUANGGU.get()
								&& getAmountInGUISlot(entity, 4) == 1)
								&& (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem()
								== VeldeniaModItems.XUAN_FENG_LUN_GU.get()
								&& getAmountInGUISlot(entity, 5) == 1)
								&& (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem()
								== VeldeniaModItems.XINGHUOGU.get()
								&& getAmountInGUISlot(entity, 6) == 1)
								&& (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem()
								== VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 7) == 50)) {
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Setting the flag to 1 records that the materials went in. This
								// enables the roll at progress 100 and skips the failure at 70.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// getOrThrow throws if either enchantment key is absent from the
							// registry. A slot 3 stack with either enchantment at a nonzero level
							// is copied into slot 13 before slot 3 is emptied. Slots 4, 5, 6 and 7
							// map the same way to 14, 15, 16 and 17.
							if ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
									!= 0
									|| (((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0))
									== true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
									ItemStack _setstack = (entity instanceof Player _pHas && _pHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpHas ? _mpHas.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									// set overwrites whatever slot 13 held, with no merge or
									// return of the earlier stack.
									_mp.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
									!= 0
									|| (((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0))
									== true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
									ItemStack _setstack = (entity instanceof Player _pHas && _pHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpHas ? _mpHas.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									_mp.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
									!= 0
									|| (((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0))
									== true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
									ItemStack _setstack = (entity instanceof Player _pHas && _pHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpHas ? _mpHas.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									_mp.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
									!= 0
									|| (((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0))
									== true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
									ItemStack _setstack = (entity instanceof Player _pHas && _pHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpHas ? _mpHas.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									_mp.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
									!= 0
									|| (((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0))
									== true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
									ItemStack _setstack = (entity instanceof Player _pHas && _pHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mpHas ? _mpHas.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									_mp.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// The inputs in slots 3 to 7 are always consumed once the check
							// passes. Only enchanted stacks survive, as the copies in slots 13 to
							// 17, which are returned on failure and cleared on success.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
								_mp.getSlots().get(3).set(ItemStack.EMPTY);
								_mp.getSlots().get(4).set(ItemStack.EMPTY);
								_mp.getSlots().get(5).set(ItemStack.EMPTY);
								_mp.getSlots().get(6).set(ItemStack.EMPTY);
								_mp.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// This runs after the material check, so inputs that match at progress 70 avoid
				// this failure in the same call. Reaching 70 without them ends the run with the
				// same damage and hunpo result as a failed roll, and likewise the stacks kept
				// in slots 10 to 17 go back to the player.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player) {
						if (!_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
					// Here each of slots 10 to 17 is copied, given and emptied within the same
					// loop pass, then the menu is synced once at the end.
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
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// This reset runs only when the flag is not 1, so it also clears any other
						// stale value left in the objective.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// These resets match the end at progress 100. After this, LianGu is false
						// and later calls stop at the top of execute.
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
	 * Returns the entity's score in the named objective, keyed by its scoreboard name, or 0 when
	 * the objective does not exist. getOrCreatePlayerScore adds an entry starting at 0 for a
	 * holder that has none.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in menu slot sltid, or 0 when the entity is not a player or
	 * its open menu is not a MenuAccessor. An empty stack counts 0, so callers cannot tell an
	 * empty slot from a missing menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		ItemStack retval = ItemStack.EMPTY;
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			retval = menuAccessor.getSlots().get(sltid).getItem();
			if (retval != null)
				return retval.getCount();
		}
		return 0;
	}
}

/*
 * Runs one step of a timed refining run that is stored in the player's attached variables, using
 * the open menu's slots as inputs and outputs and a per-player scoreboard score as a flag. Each
 * call, while LianGu is set and GuFang is 258, adds one to lg_ke and turns enough of those steps
 * into one point of LianGuJinDu. Between progress 50 and 70 the player must place an exact set of
 * materials in slots 3 to 7. Doing so sets the flag to 1 and keeps any stacks enchanted with
 * either of two enchantments in slots 13 to 17. Without the flag, progress 70 ends the run as a
 * failure; with it, progress 100 rolls for success, and both the flag and the run state are then
 * reset. getEntityScore and getAmountInGUISlot read the flag and slot counts, and return 0 when
 * the objective, player or menu is absent.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class HunJinGuGuFang3Procedure {
	/**
	 * Returns at once for a null entity and does nothing unless LianGu is true. All state lives on
	 * the entity's PLAYER_VARIABLES attachment and in the scoreboard, so repeated calls advance
	 * the same run.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Reapplied on each server-side call for only 10 ticks, without particles, so the
			// effect runs out about 10 ticks after calls stop.
			if (entity instanceof LivingEntity _livEnt6 && !_livEnt6.level().isClientSide())
				_livEnt6.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts the calls made during the run. Each write block here and below
				// fetches the attachment again, writes the field and then calls markSyncDirty.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 258 is handled here; with any other value lg_ke keeps counting up and
			// progress never moves.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 258) {
				// lg_ke / 20 must reach 1.5. If lg_ke is an integer the division truncates and
				// this passes at 40; if it is floating point it passes at 30. Resetting lg_ke to 0
				// below makes each progress point need that many calls again.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress 100 ends the run. LianGu, GuFang and LianGuJinDu are cleared first, so
				// later calls stop at the LianGu check whatever the roll below gives.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The roll happens only when the flag score is 1, meaning the mid-way
					// materials went in. The success threshold is 0.7 plus liupai_liandao times
					// 0.001: at liupai_liandao 100 it is 0.8, and from 300 on it reaches 1.0, so
					// every roll succeeds.
					if ((getEntityScore("中途加材料", entity) == 1 ? 1 : 0) == 1) {
						// success chance grows with the refining school value
						if ((Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 ? 1 : 0) == 1) {
							// When the stack in slot 0 has the ben_ming_gu enchantment at any
							// level, a success empties that slot; an unenchanted slot 0 is left
							// alone.
							if (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(0)).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
											? 1
											: 0) == 1 && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(0)).set(ItemStack.EMPTY);
								// broadcastChanges pushes the edited slots to the client, and
								// every slot edit in this method is followed by such a call.
								_player.containerMenu.broadcastChanges();
							}
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product is a new HUN_JIN_GUN_GU stack of exactly one item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.HUN_JIN_GUN_GU.get()).copy();
								_setstack.setCount(1);
								if ((_menu.getSlots().get(9)).getItem().isEmpty())
									(_menu.getSlots().get(9)).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only from the server side, so it is not shown
							// twice.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), (false));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the next
								// run's threshold by 0.003. Starting from 0, 100 successes would
								// lift it from 0.7 to 1.0.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Resetting the flag to 0 lets the mid-way step fire again on the
								// player's next run. If the objective does not exist yet, it is
								// created as a dummy integer objective before the score is set.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the kept stacks in slots 10 to 17 are used up rather
							// than returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(10)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(11)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(12)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(13)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(14)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(15)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(16)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(17)).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// failure: return the kept materials to the player
							if (entity instanceof Player _player) {
								// A failed roll gives back a copy of each of slots 10 to 17 with
								// the slot's current count. The block below empties those slots
								// afterwards; doing it the other way round would hand back empty
								// stacks.
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(10)).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(11)).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(12)).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(13)).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(14)).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(15)).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(16)).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(17)).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Slots 10 to 17 are emptied only after all eight returns, so each
							// kept item ends up either with the player or in the slot, not both.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(10)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(11)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(12)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(13)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(14)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(15)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(16)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(17)).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage is zhuanshu times 10 as generic damage; for example,
							// zhuanshu 2 deals 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set rather than reduced: with zuida_hunpo 100 and
								// zhuanshu 2 it becomes 80, whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), (false));
							{
								// The flag is cleared as it is on success, so the next run starts
								// without it.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// materials added mid-way between progress 50 and 70
				if (!((getEntityScore("中途加材料", entity) == 1 ? 1 : 0) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(3)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
								.get() && getAmountInGUISlot(entity, 3) == 64
								&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(4)).getItem() : ItemStack.EMPTY).getItem() == Items.GOLD_INGOT
										&& getAmountInGUISlot(entity, 4) == 64)
								&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(5)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_ZHEN_GU
										.get() && getAmountInGUISlot(entity, 5) == 1)
								&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(6)).getItem() : ItemStack.EMPTY).getItem() == Items.GOLD_INGOT
										&& getAmountInGUISlot(entity, 6) == 64)
								&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(7)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
										.get() && getAmountInGUISlot(entity, 7) == 64) ? 1 : 0) == 1) {
					{
						// The check above needs the flag unset, progress between 50 and 70
						// inclusive, and exact stacks: 64 GUCAIYUANSHI in slots 3 and 7, 64 gold
						// ingots in slots 4 and 6, and one JIN_ZHEN_GU in slot 5. A stack of 63 or
						// 65 fails it. Setting the flag to 1 here makes later calls skip this
						// step, and lets the progress-70 check and the roll at 100 see it.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Each of slots 3 to 7 whose stack carries ben_ming_gu or lian_gu_shi_bao_liu
					// is copied, with its count, into the slot ten higher (3 to 13 through 7 to
					// 17). A later success uses up these copies and a failure returns them.
					if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(3)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(3)).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The copy is taken before slots 3 to 7 are emptied further down, so these
						// blocks must stay ahead of that clearing.
						ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc ? (_menuSrc.getSlots().get(3)).getItem() : ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						(_menu.getSlots().get(13)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(4)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(4)).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc ? (_menuSrc.getSlots().get(4)).getItem() : ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						(_menu.getSlots().get(14)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(5)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(5)).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc ? (_menuSrc.getSlots().get(5)).getItem() : ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						(_menu.getSlots().get(15)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(6)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(6)).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc ? (_menuSrc.getSlots().get(6)).getItem() : ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						(_menu.getSlots().get(16)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(7)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(7)).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSrc ? (_menuSrc.getSlots().get(7)).getItem() : ItemStack.EMPTY)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						(_menu.getSlots().get(17)).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// The inputs in slots 3 to 7 are used up here whether or not they were kept
					// above.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						(_menu.getSlots().get(3)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(4)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(5)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(6)).set(ItemStack.EMPTY);
						(_menu.getSlots().get(7)).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// no materials added by progress 70: refining fails
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// Same penalty as a failed roll: zhuanshu times 10 damage, then hunpo set to
					// zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), (false));
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Each of slots 10 to 17 is copied, given to the player and then emptied.
						// Copying first keeps the given stack separate from the slot being
						// cleared.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The flag is reset so that the player's next run can take the mid-way
						// materials again.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// As with a failed roll at 100, the stacks kept in slots 10 to 17 go back
						// to the player.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Clearing LianGu makes every later call return at the first check until a
						// new run sets it again.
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
	 * Reads the entity's score under the named objective, keyed by scoreboard name. A missing
	 * objective gives 0; otherwise getOrCreatePlayerScore adds a 0 entry when the entity has none,
	 * so an unset score and 0 read the same.
	 */
	private static int getEntityScore(String objName, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(objName);
		return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get() : 0;
	}

	/**
	 * Returns the count of the stack in slot sltid of the open menu. It gives 0 when the entity is
	 * not a player or its open menu is not a MenuAccessor, and an empty slot also counts as 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stk = (_menu.getSlots().get(sltid)).getItem();
			return null != stk ? stk.getCount() : 0;
		}
		return 0;
	}
}

/*
 * Advances a multi-step refining process kept in the player's attached variables, and settles it
 * through the open menu's slots and the "中途加材料" scoreboard objective. Each call while LianGu is
 * set applies a short hidden effect and counts lg_ke toward the next LianGuJinDu step. Only when
 * GuFang is 466 does it then check three stages in a fixed order: the outcome at LianGuJinDu 100,
 * a material check from 50 to 70, and a forced failure at exactly 70. A score of 1 on the
 * objective lets a run get past 70 and decides whether anything is produced at 100; slots 3–7 are
 * checked for materials, slots 13–17 hold copies of some of them, and slot 9 receives the product.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Stateless holder of static code: execute does all the work and the two private helpers read a
 * scoreboard value and a slot's stack size.
 */
public class Chikonggugufang3Procedure {
	/**
	 * world is used for the generic damage type and the enchantment registry, so it must not be
	 * null once a damage or enchantment check is reached. The entity must carry PLAYER_VARIABLES.
	 * A non-Player entity still takes damage and state changes, but every slot step is skipped.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// While LianGu is false the call does nothing at all, including applying no effect; the
		// completion and failure paths clear LianGu, which ends the process.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Effect is applied on the server only, for 10 ticks at amplifier 0 with particles
			// hidden, so it keeps showing only while calls keep coming.
			if (entity instanceof LivingEntity livingOwner && !livingOwner.level().isClientSide())
				livingOwner.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke rises by one on every call while LianGu is set, even when GuFang isn't
				// 466, but only the GuFang 466 branch below resets it.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke
						+ 1;
				_vars.markSyncDirty();
			}
			// Every stage below runs only for GuFang 466; any other value only applies the effect
			// and counts lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 466) {
				// Once lg_ke divided by 20 reaches 1.5, lg_ke restarts at 0 and LianGuJinDu gains
				// one. LianGuJinDu therefore climbs one step per batch of calls rather than per
				// call, and because it moves by exactly one it passes through 70 and 100, which
				// the equality checks below depend on.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke
						/ 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu
								+ 1;
						_vars.markSyncDirty();
					}
				}
				// State is reset before the outcome is chosen. Since LianGuJinDu is 0 afterwards,
				// neither the 50–70 check nor the check for 70 can fire later in this same call,
				// and with LianGu false the next call returns at once.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Only a score of 1 leads to a success or failure roll. With any other score,
					// the reset above is the whole effect and no message, item or damage follows.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7 plus 0.001 per point of liupai_liandao plus 0.01
						// per point of LianGuChengGongLv. For example, liupai_liandao 50 and
						// LianGuChengGongLv 5 give 0.7 + 0.05 + 0.05 = 0.8, so the roll succeeds
						// when Math.random() is below 0.8.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item. Without a MenuAccessor menu, no item is
							// produced, but the message and the state changes below still happen.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								// Exactly one product item is made per success.
								ItemStack _setstack = new ItemStack((VeldeniaModItems.CHIKONGGU.get())).copy();
								_setstack.setCount(1);
								if (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).getItem().isEmpty())
									((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// Chat message goes out only on the server side, which keeps it from
							// being shown twice.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3.0 to liupai_liandao, which raises later
								// success chances by 0.003 per success through the formula above.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao
										+ 3.0;
								_vars.markSyncDirty();
							}
							// Score goes back to 0 so the next run must pass the material check
							// again. If the objective is missing it is created first as a dummy
							// objective with integer display.
							Entity _entityupdatescore_var = entity;
							Scoreboard _scoreboard_var = _entityupdatescore_var.level().getScoreboard();
							Objective _sobj_var = _scoreboard_var.getObjective("中途加材料");
							if (_sobj_var == null)
								_sobj_var = _scoreboard_var.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							_scoreboard_var.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityupdatescore_var.getScoreboardName()), _sobj_var).set(0);
							// On success, slots 10–17 are emptied without returning anything, so
							// stacks copied there by the material check are used up. The failure
							// path hands them back instead.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, each of slots 10–17 is returned to the player's
							// inventory. The count comes from getAmountInGUISlot, which matches
							// the slot's own stack when a MenuAccessor menu is open; otherwise the
							// copy is an empty stack with count 0.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing after handing back means each returned item ends up only in
							// the inventory and not also in its slot.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage is zhuanshu × 10, e.g. 30 for zhuanshu 3.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set, not reduced: it becomes zuida_hunpo minus zhuanshu
								// × 10 whatever it was before. For example, zuida_hunpo 100 and
								// zhuanshu 3 leave hunpo at 70.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0;
								_vars.markSyncDirty();
							}
							// Message shown on the failure roll, sent from the server only.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							// Score is reset here too, so the objective never stays at 1 once an
							// outcome is chosen.
							Entity _entityupdatescore_var = entity;
							Scoreboard _scoreboard_var = _entityupdatescore_var.level().getScoreboard();
							Objective _sobj_var = _scoreboard_var.getObjective("中途加材料");
							if (_sobj_var == null)
								_sobj_var = _scoreboard_var.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							_scoreboard_var.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityupdatescore_var.getScoreboardName()), _sobj_var).set(0);
						}
					}
				}
				// Accepts the materials only while the score isn't 1 yet and LianGuJinDu is from
				// 50 to 70 inclusive. Slot 3 and slot 7 must each hold exactly 64 GUCAIYUANSHI,
				// slots 4 and 5 exactly one of their items, and slot 6 exactly 10 JIEKONGHUA.
				// Counts are exact, so 65 in slot 3 fails. A non-Player entity or any other menu
				// yields empty stacks and never passes.
				if (!(getEntityScore("中途加材料", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70 && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 3) == 64
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGBAOZHUA.get()) && getAmountInGUISlot(entity, 4) == 1)
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUBAOPI.get()) && getAmountInGUISlot(entity, 5) == 1)
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.JIEKONGHUA.get().asItem()) && getAmountInGUISlot(entity, 6) == 10)
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 7) == 64)
								? 1
								: 0) == 1) {
					{
						// Flag is set before the slot work. That way the check for 70 later in
						// this call already sees 1, so materials added at exactly 70 still prevent
						// the forced failure.
						Entity _entityupdatescore_var = entity;
						Scoreboard _scoreboard_var = _entityupdatescore_var.level().getScoreboard();
						Objective _sobj_var = _scoreboard_var.getObjective("中途加材料");
						if (_sobj_var == null)
							_sobj_var = _scoreboard_var.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Setting 1 also blocks this block on later calls, so materials are
						// accepted once per run.
						_scoreboard_var.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityupdatescore_var.getScoreboardName()), _sobj_var).set(1);
					}
					// Slot 3's stack is kept only if it has either of the two mod enchantments.
					// Both registry lookups use getOrThrow, so this throws if either enchantment
					// key isn't registered. The kept stack, with its full count, overwrites slot
					// 13, which is the input slot plus 10.
					if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
											: 0) == 1
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
													: 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same keep rule for slot 4, copied into slot 14.
					if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
											: 0) == 1
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
													: 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same keep rule for slot 5, copied into slot 15.
					if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
											: 0) == 1
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
													: 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same keep rule for slot 6, copied into slot 16.
					if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
											: 0) == 1
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
													: 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same keep rule for slot 7, copied into slot 17.
					if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
											: 0) == 1
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
													: 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _player2.containerMenu).getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// All five input slots are emptied whether or not a copy was kept, which is
					// what uses up the materials.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
						((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Reached with LianGuJinDu at exactly 70 and no accepted materials, this fails the
				// run. Because LianGuJinDu rises by one step, a run that skips the material check
				// always hits this before it can reach 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70
						&& !(getEntityScore("中途加材料", entity) == 1)) {
					// Same zhuanshu × 10 damage and hunpo reset as the failure roll at 100.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each of slots 10–17 is handed back and then emptied. The stack is copied
					// before the slot is cleared, so what the player gets does not depend on the
					// slot object after set.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					Entity _entityupdatescore_var = entity;
					Scoreboard _scoreboard_var = _entityupdatescore_var.level().getScoreboard();
					Objective _sobj_var = _scoreboard_var.getObjective("中途加材料");
					if (_sobj_var == null)
						_sobj_var = _scoreboard_var.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Score reset mirrors the paths at 100, although the score is not 1 whenever
					// this branch runs.
					_scoreboard_var.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityupdatescore_var.getScoreboardName()), _sobj_var).set(0);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Ends the process the same way as at 100: progress back to 0, GuFang 0
						// and LianGu false, so the next call does nothing.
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
	 * Returns 0 when the objective doesn't exist. When it exists, getOrCreatePlayerScore adds an
	 * entry at 0 for the entity's scoreboard name if it has none, so reading a score can create
	 * one.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _sco = _scoreboard.getObjective(score);
		if (_sco != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sco).get();
		return 0;
	}

	/**
	 * Returns 0 for a non-Player entity or when the open menu isn't a MenuAccessor; otherwise
	 * returns the stack size in slot sltid, which must be a valid index in that menu's slot list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

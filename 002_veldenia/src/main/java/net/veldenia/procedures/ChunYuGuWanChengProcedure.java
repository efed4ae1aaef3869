/*
 * Runs one step of a timed refinement whose state lives in the entity's PLAYER_VARIABLES
 * attachment, the 中途加材料 scoreboard score and slots 3 to 17 of an open MenuAccessor menu. While
 * LianGu is set, each call to execute renews the LIAN_GU_ZHONG effect and bumps lg_ke, and under
 * GuFang 98 every 30 counts raise LianGuJinDu by one. Between progress 50 and 70, an exact set of
 * materials in slots 3 to 7 sets the score to 1 and moves enchanted stacks to slots 13 to 17.
 * Without that flag, progress 70 ends the run with damage and a hunpo cut. With it, progress 100
 * rolls for a CHUN_YU_GU item or the same penalty; getEntityScore and getAmountInGUISlot supply
 * the reads.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no fields, so successive calls share progress only through the attachment, the world
 * scoreboard and the menu slots.
 */
public class ChunYuGuWanChengProcedure {
	/**
	 * Returns at once for a null entity. Only the effect and the chat messages check isClientSide;
	 * the attachment, scoreboard and slot changes below do not.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing below runs unless LianGu is true. Each branch that ends a run clears LianGu, so
		// later calls do nothing until it is set again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, is not ambient and shows no particles, so
			// it stays only while calls keep arriving and fades once LianGu is cleared.
			if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
				_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke grows on every call for any GuFang value, but only the GuFang 98 branch
				// resets it.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// Only GuFang 98 advances progress; for any other value the call stops after the
			// counter step.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 98) {
				// lg_ke / 20 >= 1.5 means lg_ke >= 30. On the 30th count since the last reset,
				// lg_ke returns to 0 and LianGuJinDu rises by 1, so from 0 progress reaches 70
				// after 2100 counts and 100 after 3000.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Exact equality holds because progress only moves in steps of 1.0 from 0.0. The
				// run is cleared first, but the score is still read afterwards and each outcome
				// then sets it to 0 itself.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Only a run whose score is 1 gets the roll; any other score at 100 just ends
					// with the reset above, with no item and no penalty.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Chance is 0.7 plus 0.001 per liupai_liandao plus 0.01 per
						// LianGuChengGongLv; for example 100 and 5 give 0.7 + 0.1 + 0.05 = 0.85.
						// Once the sum reaches 1 the roll always passes, since Math.random() stays
						// below 1.
						if (Math.random() < 0.7d + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001d + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01d) {
							// With no player or a menu of another type no item is placed, yet the
							// message, the liupai_liandao gain and the score reset below still
							// happen.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.CHUN_YU_GU.get()).copy();
								// One item per success.
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 liupai_liandao, which raises the next
								// success chance by 0.003.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3.0;
								_vars.markSyncDirty();
							}
							{
								// Creates the objective as a dummy integer objective when absent,
								// then sets this entity's score to 0 so the next run must add
								// materials again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_sa.set(0);
							}
							// On success the stacks in slots 10 to 17 are deleted, not returned.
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
							// On a failed roll each of slots 10 to 17 is handed back at its
							// current item and count; the count comes from the same stack, so
							// setCount keeps the copy's size.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Emptying happens only after all eight gives, so each give has copied
							// the stack before its slot is cleared.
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
							// Generic damage of zhuanshu × 10; for example zhuanshu 2 deals 20,
							// and hunpo is then set to zuida_hunpo − 20, measured from the maximum
							// rather than from the current hunpo.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Same create-then-zero step as on success, so either outcome
								// leaves the score at 0.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_sa.set(0);
							}
						}
					}
				}
				// Extra materials placed between 50 and 70 progress flag the refinement; enchanted stacks move to the result slots
				if (getEntityScore("中途加材料", entity) != 1) {
					// Each slot must match item and exact count: slots 3 and 7 need 50
					// GUCAIYUANSHI, slot 4 one water bucket, slots 5 and 6 ten SHANGYOUHUA and ten
					// DUANLANGHUA. A count of 49 or 51 in any slot fails the whole check, and both
					// progress bounds are inclusive.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70 && (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (getAmountInGUISlot(entity, 3) == 50)
							&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.WATER_BUCKET)
							&& (getAmountInGUISlot(entity, 4) == 1) && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModBlocks.SHANGYOUHUA.get().asItem())
							&& (getAmountInGUISlot(entity, 5) == 10) && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
											.getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem())
							&& (getAmountInGUISlot(entity, 6) == 10) && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
													.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
							&& (getAmountInGUISlot(entity, 7) == 50))) {
						{
							// A score of 1 stops this block from firing again and also skips the
							// progress-70 failure, which is checked later in this same call.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
							_sa.set(1);
						}
						// Slot 3 is copied when either enchantment has a nonzero level on it;
						// getOrThrow throws if either key is missing from the enchantment
						// registry. Slots 4 to 7 follow the same rule into slots 14 to 17, always
						// source index plus 10.
						if (((((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1)
								|| (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								// The copy replaces whatever the target slot held; nothing is
								// merged.
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1)
								|| (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1)
								|| (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1)
								|| (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1)
								|| (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// All five input slots are emptied whether or not they were copied, so
						// unenchanted materials are used up here.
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
				// Fires on the first call at progress 70 without the flag. A player whose
				// materials complete on that same call escapes it, because the material check
				// above runs first.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// Same penalty as a failed roll: zhuanshu × 10 damage and hunpo reset to
					// zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Copies and clears slot by slot, returning whatever slots 10 to 17 hold
						// at that moment.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets the score to 0, creating the objective first when absent.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_sa.set(0);
					}
					{
						// Clearing LianGu and GuFang ends the run here, as the progress-100 branch
						// does.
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
	 * Looks up the named objective and the entity's scoreboard name, returning 0 when the
	 * objective does not exist. getOrCreatePlayerScore adds an entry when none exists, so a read
	 * can create a score, and callers treat a missing objective and a zero score alike.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return (_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get());
		return 0;
	}

	/**
	 * Reads the stack size in one slot of the player's open menu. The result is 0 when the entity
	 * is not a player, when the menu is not a MenuAccessor, or when the slot holds null.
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

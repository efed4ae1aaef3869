/*
 * Runs one step of a timed refining process driven by the entity's PLAYER_VARIABLES attachment,
 * doing work only while LianGu is set and GuFang equals 77. Each call bumps the lg_ke counter and
 * turns a full count into one point of LianGuJinDu progress. Progress is then checked at three
 * points: a window from 50 to 70 where five full stacks in slots 3-7 of the open menu must be
 * supplied, 70 where a missing addition fails the run, and 100 where a random roll decides
 * success. Whether the addition happened is carried between calls in the 中途加材料 scoreboard
 * objective under the entity's scoreboard name; the addition sets it to 1, and success or failure
 * puts it back to 0. Menu slots are touched only when the player's open container implements
 * MenuAccessor: slots 3-7 hold the added stacks, 13-17 keep enchanted copies of them, and 9
 * receives the product.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members: execute is the entry point, and the two private helpers read
 * scoreboard and slot state for it.
 */
public class TianYuanBaoLianWanChengProcedure {
	/**
	 * Does nothing for a null entity or when LianGu is false. world is used only to resolve the
	 * generic damage type and the enchantment registry; all other state comes from the entity, its
	 * attachment data, its level's scoreboard and the player's open menu.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every ending below clears LianGu, so after an outcome later calls stop here.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect lasts 10 ticks and is added again on each call, so it stays active only
			// while calls keep coming; the ambient and particle flags are both false. Client-side
			// calls skip the effect but still run everything else.
			if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide())
				livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts calls since the last progress point. It is incremented even when
				// GuFang is not 77.
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// All progress, addition and outcome logic runs only for GuFang 77; for any other
			// value a call does only the effect and the lg_ke increment.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 77) {
				// Progress advances by one every 30 ticks
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// lg_ke is reset to 0 rather than reduced by the threshold, so each
						// progress point needs a full new count, and progress rises by at most one
						// per call.
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This is checked after the increment, so the call that lifts progress from 99 to
				// 100 also settles the outcome. Clearing the state first leaves progress at 0, so
				// neither the addition window nor the 70 check later in this same call can fire.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Only a run whose addition was recorded gets a roll. If the score is not 1,
					// the run simply ends with the state already cleared: no product, message or
					// penalty.
					if (TianYuanBaoLianWanChengProcedure.getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.7, plus 0.001 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point. For example, 50 and 10 give 0.7 + 0.05
						// + 0.1 = 0.85, an 85% chance. A sum of 1 or more always succeeds because
						// Math.random() stays below 1.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.001) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01)) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item, and only when the open menu
								// is a MenuAccessor. Otherwise the message, the liupai_liandao gain
								// and the score reset still happen without a product.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.TIAN_YUAN_BAO_LIAN.get()).copy();
								_setstack.setCount(1);
								// When slot 9 is occupied, the existing item is left in place and
								// giveItemToPlayer places the product in the inventory, dropping
								// it at the player if it does not fit.
								if ((menu.getSlots().get(9)).getItem().isEmpty())
									(menu.getSlots().get(9)).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(player, _setstack);
								player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player player && !player.level().isClientSide())
								player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 3, which adds 0.003 to the
								// success chance of later runs.
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// The objective is created on demand with the dummy criterion, so
								// the score can always be set. Resetting it to 0 means the next
								// run needs its own addition.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks kept in slots 10-17 are consumed by emptying
							// them; they are not returned.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								(menu.getSlots().get(10)).set(ItemStack.EMPTY);
								(menu.getSlots().get(11)).set(ItemStack.EMPTY);
								(menu.getSlots().get(12)).set(ItemStack.EMPTY);
								(menu.getSlots().get(13)).set(ItemStack.EMPTY);
								(menu.getSlots().get(14)).set(ItemStack.EMPTY);
								(menu.getSlots().get(15)).set(ItemStack.EMPTY);
								(menu.getSlots().get(16)).set(ItemStack.EMPTY);
								(menu.getSlots().get(17)).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure the kept materials in slots 10-17 are returned to the player
							if (entity instanceof Player player) {
								// The nested check yields the slot-10 stack only for a
								// MenuAccessor menu, otherwise EMPTY. The count comes from
								// getAmountInGUISlot reading the same slot, so the gift matches
								// the whole stack held there.
								ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(10).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(TianYuanBaoLianWanChengProcedure.getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(11).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(TianYuanBaoLianWanChengProcedure.getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(12).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(TianYuanBaoLianWanChengProcedure.getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(13).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(TianYuanBaoLianWanChengProcedure.getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(14).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(TianYuanBaoLianWanChengProcedure.getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(15).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(TianYuanBaoLianWanChengProcedure.getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(16).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(TianYuanBaoLianWanChengProcedure.getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(17).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(TianYuanBaoLianWanChengProcedure.getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
							// Emptying the slots after the eight gifts keeps the materials from
							// existing both in the inventory and in the menu.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								(menu.getSlots().get(10)).set(ItemStack.EMPTY);
								(menu.getSlots().get(11)).set(ItemStack.EMPTY);
								(menu.getSlots().get(12)).set(ItemStack.EMPTY);
								(menu.getSlots().get(13)).set(ItemStack.EMPTY);
								(menu.getSlots().get(14)).set(ItemStack.EMPTY);
								(menu.getSlots().get(15)).set(ItemStack.EMPTY);
								(menu.getSlots().get(16)).set(ItemStack.EMPTY);
								(menu.getSlots().get(17)).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							// Damage scales with zhuanshu: with zhuanshu 3 the entity takes 30
							// generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is assigned, not reduced. With zuida_hunpo 100 and
								// zhuanshu 3 it becomes 100 - 30 = 70, whatever it was before.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player player && !player.level().isClientSide())
								player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Clearing the addition flag here as well means a failed run
								// carries nothing into the next run.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Five full stacks in slots 3-7 between 50 and 70 progress count as the mid-refining addition
				if (TianYuanBaoLianWanChengProcedure.getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70)
						&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& (double) TianYuanBaoLianWanChengProcedure.getAmountInGUISlot(entity, 3) == 64)
						&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& (double) TianYuanBaoLianWanChengProcedure.getAmountInGUISlot(entity, 4) == 64)
						&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& (double) TianYuanBaoLianWanChengProcedure.getAmountInGUISlot(entity, 5) == 64)
						&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& (double) TianYuanBaoLianWanChengProcedure.getAmountInGUISlot(entity, 6) == 64)
						&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& (double) TianYuanBaoLianWanChengProcedure.getAmountInGUISlot(entity, 7) == 64)) {
					{
						// This check runs before the 70 check in the same call, so supplying the
						// stacks on the very call that reaches 70 still avoids failure. Each of
						// slots 3-7 must hold exactly 64 of the item; one slot with 63, or with
						// another item, blocks the addition and leaves all five slots untouched.
						// Once the score is 1 the whole check is skipped, so the stacks are taken
						// at most once per run.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Stacks carrying either enchantment are kept in slots 13-17
					if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))))
							&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						// Slot 3 is copied whole into slot 13, overwriting whatever was there;
						// slots 4 to 7 map the same way onto 14 to 17. Both enchantment holders
						// are fetched from the world's registry with getOrThrow on every check,
						// which throws if veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is
						// not registered.
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						_setstack.setCount(TianYuanBaoLianWanChengProcedure.getAmountInGUISlot(entity, 3));
						(menu.getSlots().get(13)).set(_setstack);
						player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))))
							&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						_setstack.setCount(TianYuanBaoLianWanChengProcedure.getAmountInGUISlot(entity, 4));
						(menu.getSlots().get(14)).set(_setstack);
						player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))))
							&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						_setstack.setCount(TianYuanBaoLianWanChengProcedure.getAmountInGUISlot(entity, 5));
						(menu.getSlots().get(15)).set(_setstack);
						player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))))
							&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						_setstack.setCount(TianYuanBaoLianWanChengProcedure.getAmountInGUISlot(entity, 6));
						(menu.getSlots().get(16)).set(_setstack);
						player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))))
							&& entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
						_setstack.setCount(TianYuanBaoLianWanChengProcedure.getAmountInGUISlot(entity, 7));
						(menu.getSlots().get(17)).set(_setstack);
						player.containerMenu.broadcastChanges();
					}
					// All five input slots are emptied whether or not a copy was kept, so stacks
					// without either enchantment are consumed by the addition.
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						(menu.getSlots().get(3)).set(ItemStack.EMPTY);
						(menu.getSlots().get(4)).set(ItemStack.EMPTY);
						(menu.getSlots().get(5)).set(ItemStack.EMPTY);
						(menu.getSlots().get(6)).set(ItemStack.EMPTY);
						(menu.getSlots().get(7)).set(ItemStack.EMPTY);
						player.containerMenu.broadcastChanges();
					}
				}
				// Reaching 70 progress without the addition fails the refining
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && TianYuanBaoLianWanChengProcedure.getEntityScore("中途加材料", entity) != 1) {
					// Reaching 70 without the addition applies the same damage and hunpo penalty
					// as a failed roll. Slots 3-7 are left as they are here; the stacks kept in
					// slots 10-17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player player && !player.level().isClientSide())
						player.displayClientMessage(Component.literal("炼制失败"), false);
					// Each of slots 10-17 is copied with its full count, given to the player and
					// emptied in turn, in one pass.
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
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// The state is cleared last here, so the call ends with progress 0 and
						// LianGu false. The 100 check already ran earlier in this call with
						// progress at 70, so the two outcomes cannot both happen in one call.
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
	 * Reads the entity's value in the named objective by scoreboard name, and returns 0 when the
	 * objective does not exist. The callers compare against 1, so a missing objective counts the
	 * same as no addition. getOrCreatePlayerScore adds an entry for the holder when none exists.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the player's open menu, or 0 when the entity is not
	 * a player or the menu is not a MenuAccessor. sltid must be an index within the menu's slot
	 * list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

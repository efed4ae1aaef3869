/*
 * Advances a timed refining process stored in a player's data attachment, and ends it in success
 * or failure. While LianGu is true, each call re-applies the LIAN_GU_ZHONG effect and counts lg_ke
 * up; with GuFang at 112, every 30 counts become one point of LianGuJinDu. Between 50 and 70
 * progress, a full set of materials in menu slots 3-7 sets the 中途加材料 score to 1 and moves
 * enchanted ones into slots 13-17; without that score, progress 70 fails the run. At 100 with that
 * score, a random roll gives the ZHI_ZHUANG_GU item or a damage and hunpo penalty. getEntityScore
 * and getAmountInGUISlot read that score and the slot counts, and both give 0 when the objective
 * or a MenuAccessor menu is absent.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members; all state lives in the player's attachment, the scoreboard and the
 * open menu, so nothing is kept in the class between calls.
 */
public class ZhiZhuangGuWanChengProcedure {
	/**
	 * Runs one step of the process for the given entity; world is used for the enchantment
	 * registry lookup and the generic damage type. A non-player entity still has its attachment
	 * fields changed and can take damage, but every item and message step needs a Player, and
	 * every slot step also needs a MenuAccessor menu.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before the attachment read, which would otherwise throw.
		if (entity == null)
			return;
		// LianGu gates everything below; each path that ends a run (reaching 100, or failing at
		// 70) sets it to false, so later calls do nothing until it is set true again.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == (true)) {
			// The effect lasts 10 ticks with the ambient and particle flags off, so it stays on
			// only while this runs again within 10 ticks; it is added on the server side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(
						new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// Each variable change fetches the attachment, writes one field and calls
				// markSyncDirty; the same pattern repeats for every write below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Each anonymous getValue reads the field fresh from the attachment; its world and
				// tag arguments are not used. lg_ke rises on every call while LianGu is true, even
				// when GuFang is not 112, and is only zeroed inside that branch.
				_vars.lg_ke = new Object() {
					public double getValue(LevelAccessor world, Entity entity, String tag) {
						return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke;
					}
				}.getValue(world, entity, "lg_ke") + 1;
				_vars.markSyncDirty();
			}
			// The rest of the process runs only when GuFang is exactly 112. Until then lg_ke keeps
			// rising, so if GuFang later becomes 112 with lg_ke already at 30 or more, the first
			// call adds a point at once.
			if (new Object() {
				public double getValue(LevelAccessor world, Entity entity, String tag) {
					return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang;
				}
			}.getValue(world, entity, "GuFang") == 112) {
				// every 30 ticks of refining add one point of progress
				if (((new Object() {
					public double getValue(LevelAccessor world, Entity entity, String tag) {
						return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke;
					}
				}.getValue(world, entity, "lg_ke") / 20)) >= (1.5)) {
					{
						// lg_ke / 20 >= 1.5 holds from lg_ke = 30 on: 29 / 20 = 1.45 fails, 30 /
						// 20 = 1.5 passes. Zeroing lg_ke before adding progress makes the next
						// point need another 30 calls.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						// Progress moves by exactly 1 per point, which is why the later == 100 and
						// == 70 tests cannot be stepped over.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = new Object() {
							public double getValue(LevelAccessor world, Entity entity, String tag) {
								return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu;
							}
						}.getValue(world, entity, "LianGuJinDu") + 1;
						_vars.markSyncDirty();
					}
				}
				// The 100 check runs before the mid-run and 70 checks and sets progress to 0, so
				// neither of those fires in the same call.
				if (new Object() {
					public double getValue(LevelAccessor world, Entity entity, String tag) {
						return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu;
					}
				}.getValue(world, entity, "LianGuJinDu") == 100) {
					{
						// These three resets run whatever the score is: at 100 without a 中途加材料
						// score of 1 the run just ends, with no roll, item or penalty.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// getEntityScore returns 0 while the objective does not exist, which counts
					// the same as the materials not having been added.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7, plus 0.001 per point of liupai_liandao, plus 0.01
						// per point of LianGuChengGongLv; for example 50 and 5 give 0.7 + 0.05 +
						// 0.05 = 0.8. A sum of 1 or more always succeeds, since Math.random() is
						// below 1.
						if (Math.random() < (0.7 + (new Object() {
							public double getValue(LevelAccessor world, Entity entity, String tag) {
								return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao;
							}
						}.getValue(world, entity, "liupai_liandao")) * 0.001 + (new Object() {
							public double getValue(LevelAccessor world, Entity entity, String tag) {
								return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv;
							}
						}.getValue(world, entity, "LianGuChengGongLv")) * 0.01)) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item. This needs the player to have a
							// MenuAccessor menu open; otherwise no item is placed, while the rest
							// of the success path still runs.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna) {
								// A fresh ZHI_ZHUANG_GU stack; the copy and setCount(1) leave it
								// at a single item.
								ItemStack _setstack = new ItemStack((VeldeniaModItems.ZHI_ZHUANG_GU.get())).copy();
								_setstack.setCount(1);
								if (mna.getSlots().get(9).getItem().isEmpty())
									mna.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the slot edits to the menu's listeners;
								// it follows each group of slot writes in this method.
								_player.containerMenu.broadcastChanges();
							}
							// Messages are shown only when running on the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success raises liupai_liandao by 3, which adds 0.003 to the
								// chance of every later roll.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = new Object() {
									public double getValue(LevelAccessor world, Entity entity, String tag) {
										return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao;
									}
								}.getValue(world, entity, "liupai_liandao") + 3;
								_vars.markSyncDirty();
							}
							{
								// The score goes back to 0 so the next run must add the mid-run
								// materials again. If the objective is missing it is first created
								// with dummy criteria and integer display. Every ending path
								// repeats this block.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the kept materials in slots 10-17 are consumed: the slots
							// are cleared and nothing is returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna) {
								mna.getSlots().get(10).set(ItemStack.EMPTY);
								mna.getSlots().get(11).set(ItemStack.EMPTY);
								mna.getSlots().get(12).set(ItemStack.EMPTY);
								mna.getSlots().get(13).set(ItemStack.EMPTY);
								mna.getSlots().get(14).set(ItemStack.EMPTY);
								mna.getSlots().get(15).set(ItemStack.EMPTY);
								mna.getSlots().get(16).set(ItemStack.EMPTY);
								mna.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// on failure the kept materials in slots 10-17 are handed back to the player
							if (entity instanceof Player _player) {
								// Each block copies a slot's stack and gives it to the player at
								// the slot's count. Without a MenuAccessor menu the copy comes
								// from ItemStack.EMPTY and getAmountInGUISlot returns 0.
								ItemStack _copyStack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
										? mna.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// Setting the count from getAmountInGUISlot gives the copy the
								// same count the slot stack holds.
								_copyStack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _copyStack);
							}
							if (entity instanceof Player _player) {
								ItemStack _copyStack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
										? mna.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_copyStack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _copyStack);
							}
							if (entity instanceof Player _player) {
								ItemStack _copyStack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
										? mna.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_copyStack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _copyStack);
							}
							if (entity instanceof Player _player) {
								ItemStack _copyStack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
										? mna.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_copyStack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _copyStack);
							}
							if (entity instanceof Player _player) {
								ItemStack _copyStack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
										? mna.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_copyStack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _copyStack);
							}
							if (entity instanceof Player _player) {
								ItemStack _copyStack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
										? mna.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_copyStack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _copyStack);
							}
							if (entity instanceof Player _player) {
								ItemStack _copyStack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
										? mna.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_copyStack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _copyStack);
							}
							if (entity instanceof Player _player) {
								ItemStack _copyStack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
										? mna.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_copyStack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _copyStack);
							}
							// The slots are cleared only after all eight copies have been handed
							// out, so every copy reads its stack before it is emptied.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna) {
								mna.getSlots().get(10).set(ItemStack.EMPTY);
								mna.getSlots().get(11).set(ItemStack.EMPTY);
								mna.getSlots().get(12).set(ItemStack.EMPTY);
								mna.getSlots().get(13).set(ItemStack.EMPTY);
								mna.getSlots().get(14).set(ItemStack.EMPTY);
								mna.getSlots().get(15).set(ItemStack.EMPTY);
								mna.getSlots().get(16).set(ItemStack.EMPTY);
								mna.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// The penalty is zhuanshu * 10 generic damage. hunpo becomes
							// zuida_hunpo minus the same amount, not its current value minus it:
							// with zhuanshu 3 and zuida_hunpo 100, the entity takes 30 damage and
							// hunpo is set to 70, even if it was lower before.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// The failure message comes after the penalty and before the score
							// reset; none of these steps depend on one another.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// between 50 and 70 progress the extra materials in slots 3-7 may be added
				if (getEntityScore("中途加材料", entity) != 1) {
					// The window includes both 50 and 70. Each slot must hold exactly the listed
					// item at exactly the listed count: 50 GUCAIYUANSHI in slots 3 and 7, and one
					// each of HUA_SHI_GU, HEI_SHI_GU and BAI_SHI_GU in slots 4, 5 and 6. A count
					// of 49 or 51 in slot 3 does not match. Without a MenuAccessor menu every slot
					// reads as ItemStack.EMPTY and the check fails.
					if ((((new Object() {
						public double getValue(LevelAccessor world, Entity entity, String tag) {
							return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu;
						}
					}.getValue(world, entity, "LianGuJinDu")) >= 50) && ((new Object() {
						public double getValue(LevelAccessor world, Entity entity, String tag) {
							return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu;
						}
					}.getValue(world, entity, "LianGuJinDu")) <= 70)
							&& (((((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
									? mna.getSlots().get(3).getItem()
									: ItemStack.EMPTY)).getItem()) == (VeldeniaModItems.GUCAIYUANSHI
											.get()))
									&& ((getAmountInGUISlot(entity, 3)) == 50))
							&& (((((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
									? mna.getSlots().get(4).getItem()
									: ItemStack.EMPTY)).getItem()) == (VeldeniaModItems.HUA_SHI_GU.get()))
									&& ((getAmountInGUISlot(entity, 4)) == 1))
							&& (((((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
									? mna.getSlots().get(5).getItem()
									: ItemStack.EMPTY)).getItem()) == (VeldeniaModItems.HEI_SHI_GU.get()))
									&& ((getAmountInGUISlot(entity, 5)) == 1))
							&& (((((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
									? mna.getSlots().get(6).getItem()
									: ItemStack.EMPTY)).getItem()) == (VeldeniaModItems.BAI_SHI_GU.get()))
									&& ((getAmountInGUISlot(entity, 6)) == 1))
							&& (((((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
									? mna.getSlots().get(7).getItem()
									: ItemStack.EMPTY)).getItem()) == (VeldeniaModItems.GUCAIYUANSHI
											.get()))
									&& ((getAmountInGUISlot(entity, 7)) == 50))) == (true)) {
						{
							// Setting the score to 1 first stops this block from running again,
							// and it lets the roll at 100 go ahead and the 70 check pass. At
							// exactly 70 this runs before the 70 check in the same call, so adding
							// the materials then still avoids the failure.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// materials carrying one of these enchantments are kept in slots 13-17
						if (((((((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
								? mna.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
								|| (((((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
										? mna.getSlots().get(3).getItem()
										: ItemStack.EMPTY)).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna) {
							// Only those of slots 3-7 whose stack has a nonzero level of either
							// enchantment are copied, at full count, into the slot ten places
							// higher. The rest vanish when slots 3-7 are cleared below. Slots
							// 10-12 are not written here.
							ItemStack _copyStack = (entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
									? _srcMenu.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
							_copyStack.setCount(getAmountInGUISlot(entity, 3));
							// Slot.set replaces whatever slot 13 held, and the earlier stack is
							// not given back.
							mna.getSlots().get(13).set(_copyStack);
							_player.containerMenu.broadcastChanges();
						}
						if (((((((entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
								? mna.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
								|| (((((entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
										? mna.getSlots().get(4).getItem()
										: ItemStack.EMPTY)).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna) {
							ItemStack _copyStack = (entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
									? _srcMenu.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
							_copyStack.setCount(getAmountInGUISlot(entity, 4));
							mna.getSlots().get(14).set(_copyStack);
							_player.containerMenu.broadcastChanges();
						}
						if (((((((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
								? mna.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
								|| (((((entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
										? mna.getSlots().get(5).getItem()
										: ItemStack.EMPTY)).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna) {
							ItemStack _copyStack = (entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
									? _srcMenu.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
							_copyStack.setCount(getAmountInGUISlot(entity, 5));
							mna.getSlots().get(15).set(_copyStack);
							_player.containerMenu.broadcastChanges();
						}
						if (((((((entity instanceof Player _plr42 && _plr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
								? mna.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
								|| (((((entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
										? mna.getSlots().get(6).getItem()
										: ItemStack.EMPTY)).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna) {
							ItemStack _copyStack = (entity instanceof Player _plr46 && _plr46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
									? _srcMenu.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
							_copyStack.setCount(getAmountInGUISlot(entity, 6));
							mna.getSlots().get(16).set(_copyStack);
							_player.containerMenu.broadcastChanges();
						}
						if (((((((entity instanceof Player _plr49 && _plr49.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
								? mna.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
								|| (((((entity instanceof Player _plr52 && _plr52.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna
										? mna.getSlots().get(7).getItem()
										: ItemStack.EMPTY)).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna) {
							ItemStack _copyStack = (entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
									? _srcMenu.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
							_copyStack.setCount(getAmountInGUISlot(entity, 7));
							mna.getSlots().get(17).set(_copyStack);
							_player.containerMenu.broadcastChanges();
						}
						// All five input slots are emptied whether or not their stack was kept,
						// which consumes the materials.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna) {
							mna.getSlots().get(3).set(ItemStack.EMPTY);
							mna.getSlots().get(4).set(ItemStack.EMPTY);
							mna.getSlots().get(5).set(ItemStack.EMPTY);
							mna.getSlots().get(6).set(ItemStack.EMPTY);
							mna.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// reaching 70 progress without the extra materials fails the refinement
				if (((new Object() {
					// Tested after the earlier blocks, so this needs progress to be exactly 70 at
					// that point. Materials accepted in this same call have already set the score
					// to 1, which skips the failure.
					public double getValue(LevelAccessor world, Entity entity, String tag) {
						return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu;
					}
				}.getValue(world, entity, "LianGuJinDu")) == 70) && (!(getEntityScore("中途加材料", entity) == 1))) {
					// This is the same penalty as a failed roll at 100: zhuanshu * 10 damage, and
					// hunpo set to zuida_hunpo minus that amount. As with that path, the stacks
					// kept in slots 10-17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					// The failure message is again shown only on the server side.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Gives back a plain copy of each of slots 10-17 at its own count, then
						// empties that slot. The failed roll at 100 does the same with eight
						// separate blocks.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score reset lets a later run require the mid-run materials again.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Progress, GuFang and LianGu are reset last, ending the run the same way
						// as at 100.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's score in the named objective, keyed by the entity's scoreboard name. A
	 * missing objective gives 0 and is not created here. When the objective exists,
	 * getOrCreatePlayerScore adds a zero entry for an entity that had none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in menu slot sltid, or 0 when the entity is not a player or
	 * the open menu is not a MenuAccessor. sltid indexes getSlots() directly, so it must lie
	 * within the menu's slot list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mna) {
			ItemStack stack = mna.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}

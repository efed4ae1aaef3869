/*
 * Each call while the LianGu flag is set advances one crafting run, and the run only finishes when
 * GuFang holds 518. Every call bumps the lg_ke counter, and enough calls turn into one step of
 * LianGuJinDu. The per-player score "中途加材料" records whether extra ingredients were added between
 * steps 50 and 70. At step 100 a random roll either places a YANSHIGU item in the open menu, or
 * hurts the player and returns slots 10-17. Reaching step 70 without the extra ingredients ends
 * the run the same losing way. State is spread over the PLAYER_VARIABLES attachment, the
 * scoreboard and the player's open menu, and each ending clears LianGuJinDu, GuFang and LianGu
 * together.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members: execute drives the run, and the two private helpers read the
 * scoreboard and the open menu's slots.
 */
public class YanShiGuGuFang3Procedure {
	/**
	 * world supplies the damage type and enchantment registries; entity supplies the variables,
	 * the scoreboard name and, when it is a Player with a MenuAccessor menu open, the slots.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any read, since every later step dereferences it.
		if (entity == null)
			return;
		// LianGu gates the whole run; once an ending sets it false, later calls do nothing until
		// something sets it again.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Re-applied on each call with a 10-tick duration, so the effect lapses soon after
			// calls stop; the two false flags make it non-ambient and hide its particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// lg_ke counts calls since the last progress step, and it grows on every call even
			// when GuFang is not 518.
			_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
			_vars.markSyncDirty();
			// Every remaining step applies only to recipe 518; for other GuFang values the call
			// just accumulates lg_ke.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 518) {
				// A step needs lg_ke / 20 to reach 1.5. With a fractional lg_ke that is 30 calls;
				// under integer division 30 / 20 gives 1, so the step waits until 40 / 20 = 2.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					VeldeniaModVariables.PlayerVariables _vars0 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Resetting lg_ke before the bump makes each progress step cost a full
					// threshold of calls again.
					_vars0.lg_ke = 0;
					_vars0.markSyncDirty();
					VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars1.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
					_vars1.markSyncDirty();
				}
				// This is checked right after the bump, so the step that brings LianGuJinDu to 100
				// finishes the run in the same call. The three resets come first, so the run ends
				// whichever way the roll goes.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					VeldeniaModVariables.PlayerVariables _vars0 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars0.LianGuJinDu = 0;
					_vars0.markSyncDirty();
					VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars1.GuFang = 0;
					_vars1.markSyncDirty();
					VeldeniaModVariables.PlayerVariables _vars2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars2.LianGu = false;
					_vars2.markSyncDirty();
					// Only a run whose extra ingredients were recorded gets a roll. With any other
					// score, the run ends after the resets with no item, and slots 10-17 are left
					// untouched.
					if ((getEntityScore("中途加材料", entity)) == 1) {
						// The winning chance is 0.7, plus 0.001 per point of liupai_liandao, plus
						// 0.01 per point of LianGuChengGongLv. For example, 50 and 5 give 0.7 +
						// 0.05 + 0.05 = 0.8. Math.random is in [0, 1), so a total of 1 or more
						// always wins.
						if (Math.random() < 0.7 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.001
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							// The single YANSHIGU is placed only when the player has a
							// MenuAccessor menu open; with another menu no item is given, but the
							// rest of the winning branch still runs.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YANSHIGU.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the slot edits to the client side of the
								// menu.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							VeldeniaModVariables.PlayerVariables _vars3 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each win adds 3 to liupai_liandao, which raises the next roll's
							// chance by 0.003.
							_vars3.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 3;
							_vars3.markSyncDirty();
							{
								Entity ent = entity;
								Scoreboard scoreboard = ent.level().getScoreboard();
								// The objective is created on first use as a dummy integer
								// objective, so the reset works even if nothing has created it
								// yet.
								Objective _sco = scoreboard.getObjective("中途加材料");
								if (_sco == null)
									_sco = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY,
											Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Setting the score back to 0 makes the next run start with no
								// recorded extra ingredients.
								scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _sco).set(0);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Slots 10-17 are emptied without being returned, so a win uses up
								// the stored ingredients.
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
							// On a losing roll each of slots 10-17 is copied back to the player,
							// one block per slot, before all eight are emptied below.
							if (entity instanceof Player _player) {
								// The copy comes from the live slot stack, and setCount gives it
								// that slot's count (0 for an empty slot). giveItemToPlayer puts
								// it in the inventory or drops whatever does not fit.
								ItemStack _setstack = (entity instanceof Player _plr3
										? (_plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor1 ? _mAccessor1.getSlots().get(10).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr3
										? (_plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor1 ? _mAccessor1.getSlots().get(11).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr3
										? (_plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor1 ? _mAccessor1.getSlots().get(12).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr3
										? (_plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor1 ? _mAccessor1.getSlots().get(13).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr3
										? (_plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor1 ? _mAccessor1.getSlots().get(14).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr3
										? (_plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor1 ? _mAccessor1.getSlots().get(15).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr3
										? (_plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor1 ? _mAccessor1.getSlots().get(16).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr3
										? (_plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor1 ? _mAccessor1.getSlots().get(17).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing after the returns keeps the same ingredients from being
							// both given back and left in the menu.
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
							// Damage is zhuanshu * 10 of the generic type: zhuanshu 3 deals 30,
							// and zhuanshu 0 deals 0.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							VeldeniaModVariables.PlayerVariables _vars4 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is set outright from zuida_hunpo rather than reduced from its
							// current value. zuida_hunpo 100 and zhuanshu 3 give 70, whatever
							// hunpo held before.
							_vars4.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
							 - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
							_vars4.markSyncDirty();
							// Shown only on the server side; the losing path at step 70 uses the
							// same text.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								Entity ent = entity;
								Scoreboard scoreboard = ent.level().getScoreboard();
								Objective _sco = scoreboard.getObjective("中途加材料");
								if (_sco == null)
									_sco = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY,
											Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Reset to 0 as in the winning branch, so a retry must add the
								// extra ingredients again.
								scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _sco).set(0);
							}
						}
					}
				}
				// Between 50 and 70 progress, slots 3-7 must hold the exact extra ingredients to mark them as added
				if (getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70)
						&& ((entity instanceof Player _plr62 ? (_plr62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor63 ? _mAccessor63.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHE_YA_3.get()
								&& getAmountInGUISlot(entity, 3) == 10
								&& ((entity instanceof Player _plr64 ? (_plr64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor65 ? _mAccessor65.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHIKEJUN
										.get().asItem()
										&& getAmountInGUISlot(entity, 4) == 15
										&& ((entity instanceof Player _plr66 ? (_plr66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor67 ? _mAccessor67.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
												.getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem()
												&& getAmountInGUISlot(entity, 5) == 15
												&& ((entity instanceof Player _plr68 ? (_plr68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor69 ? _mAccessor69.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
														.getItem() == VeldeniaModItems.SHE_YA_3.get()
														&& getAmountInGUISlot(entity, 6) == 10
														&& ((entity instanceof Player _plr70 ? (_plr70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor71 ? _mAccessor71.getSlots().get(7).getItem() : ItemStack.EMPTY)
																: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																&& getAmountInGUISlot(entity, 7) == 0)))))) {
					{
						// The check above also requires slot 7 to be empty with count 0, so any
						// stack there blocks the addition. Score 1 records it, and since the
						// condition needs a score other than 1, the ingredients are taken only
						// once per run even if the slots are refilled.
						Entity ent = entity;
						Scoreboard scoreboard = ent.level().getScoreboard();
						Objective _sco = scoreboard.getObjective("中途加材料");
						if (_sco == null)
							_sco = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY,
									Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _sco).set(1);
					}
					// Slots 3 to 7 map to slots 13 to 17 by adding 10. A stack with the
					// ben_ming_gu or lian_gu_shi_bao_liu enchantment at any nonzero level is kept
					// by copying it across, replacing what the target slot held. An unenchanted
					// stack is simply consumed by the clearing below. getOrThrow throws if either
					// enchantment key is missing from the registry.
					if ((((entity instanceof Player _plr74 ? (_plr74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor75 ? _mAccessor75.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| ((entity instanceof Player _plr79 ? (_plr79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor80 ? _mAccessor80.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0)
							&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
						ItemStack _setstack = (entity instanceof Player _plr84 ? (_plr84.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor85 ? _mAccessor85.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.copy();
						// setCount re-applies the source slot's count, which is 10 or 15 given the
						// amounts the addition check required.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plr91 ? (_plr91.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor92 ? _mAccessor92.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| ((entity instanceof Player _plr96 ? (_plr96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor97 ? _mAccessor97.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0)
							&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
						ItemStack _setstack = (entity instanceof Player _plr101 ? (_plr101.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor102 ? _mAccessor102.getSlots().get(4).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plr108 ? (_plr108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor109 ? _mAccessor109.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| ((entity instanceof Player _plr113 ? (_plr113.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor114 ? _mAccessor114.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0)
							&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
						ItemStack _setstack = (entity instanceof Player _plr118 ? (_plr118.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor119 ? _mAccessor119.getSlots().get(5).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plr125 ? (_plr125.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor126 ? _mAccessor126.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| ((entity instanceof Player _plr130 ? (_plr130.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor131 ? _mAccessor131.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0)
							&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
						ItemStack _setstack = (entity instanceof Player _plr135 ? (_plr135.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor136 ? _mAccessor136.getSlots().get(6).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plr142 ? (_plr142.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor143 ? _mAccessor143.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| ((entity instanceof Player _plr147 ? (_plr147.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor148 ? _mAccessor148.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0)
							&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
						ItemStack _setstack = (entity instanceof Player _plr152 ? (_plr152.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccessor153 ? _mAccessor153.getSlots().get(7).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Slots 3-7 are emptied whenever the addition is recorded and a MenuAccessor
					// menu is open, whether or not any stack was kept in 13-17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This runs after the addition check in the same call. Ingredients placed exactly
				// at step 70 set the score to 1 first and avoid this ending; reaching 70 without
				// them ends the run as a loss.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					VeldeniaModVariables.PlayerVariables _vars156 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars156.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
					 - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
					_vars156.markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// This gives the same return as the step-100 loss, written as a loop over
					// slots 10 to 17; each slot is copied to the player and then emptied, so
					// nothing is given twice.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity ent = entity;
						Scoreboard scoreboard = ent.level().getScoreboard();
						Objective _sco = scoreboard.getObjective("中途加材料");
						if (_sco == null)
							_sco = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						// As in the other endings, the score goes back to 0.
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _sco).set(0);
					}
					// These resets mirror the step-100 ending: with LianGu false, further calls
					// stop doing anything.
					VeldeniaModVariables.PlayerVariables _vars157 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars157.LianGuJinDu = 0;
					_vars157.markSyncDirty();
					VeldeniaModVariables.PlayerVariables _vars158 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars158.GuFang = 0;
					_vars158.markSyncDirty();
					VeldeniaModVariables.PlayerVariables _vars159 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars159.LianGu = false;
					_vars159.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist yet. Otherwise getOrCreatePlayerScore adds an
	 * entry for the entity's scoreboard name if needed and returns its value, so a read can also
	 * create the entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		}
		return 0;
	}

	/**
	 * Reads the count in slot sltid of the player's open menu. It gives 0 for a non-player, for a
	 * menu that is not a MenuAccessor, or for an empty slot, so callers compare it to exact
	 * amounts without further checks.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr) {
			ItemStack _ist = _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor mat ? mat.getSlots().get(sltid).getItem() : ItemStack.EMPTY;
			if (_ist != null)
				return _ist.getCount();
		}
		return 0;
	}
}

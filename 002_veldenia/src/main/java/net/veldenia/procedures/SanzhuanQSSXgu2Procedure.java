/*
 * Advances one refinement run per call for an entity whose LianGu flag is set and whose GuFang is
 * 323, keeping its state in the entity's PLAYER_VARIABLES attachment and in the scoreboard
 * objective 中途加材料. Each call adds one to lg_ke, and every thirtieth call turns into one point of
 * LianGuJinDu. While progress is between 50 and 70, an exact set of extra ingredients in menu
 * slots 3–7 sets the objective to 1 and moves enchanted stacks to slots 13–17; reaching 70 without
 * that ends the run with a penalty. At 100, with the objective at 1, a random roll either puts the
 * product in slot 9 or fails, and both outcomes clear the run state and the objective. The blocks
 * run in a fixed order within one call, so a change made by an earlier block is seen by the later
 * ones.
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
 * Holds only static members: execute is the entry point, and the two private helpers read a
 * scoreboard score and a menu slot count for it.
 */
public class SanzhuanQSSXgu2Procedure {
	/**
	 * Meant to be called repeatedly while a run is active. world is used only for the damage type
	 * holder and the enchantment registry lookups, and all other state is read through entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before any attachment access.
		if (entity == null)
			return;
		// When LianGu is false nothing at all happens, so clearing this flag is what stops further
		// progress and penalties.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with no ambient flag and no particles. It
			// is re-added on every call and only on the server side, so it stays on only while
			// calls keep coming.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls, and it grows on every call while LianGu is set, even when
				// GuFang is not 323.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				// markSyncDirty follows each field write so the attachment change is flagged for
				// syncing; the same pattern repeats after every write below.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Everything below applies only to the GuFang value 323; with any other value lg_ke
			// still grows, but progress never moves here.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 323) {
				// lg_ke / 20 >= 1.5 first holds when lg_ke reaches 30. Counts 1 to 29 pass, and
				// the 30th call resets lg_ke and adds one progress point, so reaching 100 progress
				// takes 3000 calls.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						// Resetting lg_ke to 0 starts a new 30-call cycle, so the threshold is
						// crossed once per cycle.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// Exact equality works because progress moves only in steps of 1 from 0 and is
				// reset to 0. The check comes right after the increment, so the call that reaches
				// 100 finishes the run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// Run state is cleared before the objective is read, so the run ends at
						// 100 whatever the objective holds; when it is not 1, no product, message
						// or penalty follows.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// The objective holds 1 only after the extra ingredients were accepted in the
					// 50–70 window.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7, plus 0.001 per liupai_liandao point, plus 0.01
						// per LianGuChengGongLv point. For example, 100 and 5 give 0.7 + 0.1 +
						// 0.05 = 0.85, and any sum of 1 or more always succeeds because
						// Math.random stays below 1.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack copyItemstack = ((new ItemStack(VeldeniaModItems.QIAN_SHOU_SHI_XIN_GU.get())).copy());
								// A fresh stack of the product item is set to a count of exactly
								// one.
								copyItemstack.setCount(1);
								if (_slot.getSlots().get(9).getItem().isEmpty())
									_slot.getSlots().get(9).set(copyItemstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, copyItemstack);
								// broadcastChanges sends the changed slot contents to the client's
								// view of the open menu.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success adds 3 to liupai_liandao, which raises the chance
								// of later runs by 0.003.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// The objective is created on demand with dummy criteria. The
								// entry keyed by the scoreboard name is then reset to 0, so the
								// next run must supply the extra ingredients again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot) {
								// On success the stacks held in slots 10–17 are removed without
								// being returned, so they are used up in making the product.
								_slot.getSlots().get(10).set(ItemStack.EMPTY);
								_slot.getSlots().get(11).set(ItemStack.EMPTY);
								_slot.getSlots().get(12).set(ItemStack.EMPTY);
								_slot.getSlots().get(13).set(ItemStack.EMPTY);
								_slot.getSlots().get(14).set(ItemStack.EMPTY);
								_slot.getSlots().get(15).set(ItemStack.EMPTY);
								_slot.getSlots().get(16).set(ItemStack.EMPTY);
								_slot.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On a failed roll, each of slots 10–17 is copied and handed back.
							// giveItemToPlayer places the stack in the inventory and drops
							// whatever does not fit.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// Setting the count to the slot's own count keeps the copy equal
								// to the slot's stack, and an empty slot yields an empty stack.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing happens only after all eight copies are made; clearing
							// first would hand back empty stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot) {
								_slot.getSlots().get(10).set(ItemStack.EMPTY);
								_slot.getSlots().get(11).set(ItemStack.EMPTY);
								_slot.getSlots().get(12).set(ItemStack.EMPTY);
								_slot.getSlots().get(13).set(ItemStack.EMPTY);
								_slot.getSlots().get(14).set(ItemStack.EMPTY);
								_slot.getSlots().get(15).set(ItemStack.EMPTY);
								_slot.getSlots().get(16).set(ItemStack.EMPTY);
								_slot.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage is zhuanshu × 10 from a generic damage source, so
							// zhuanshu 3 deals 30 and zhuanshu 0 deals none.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set to the maximum minus the same amount, not reduced
								// from its current value: zuida_hunpo 200 with zhuanshu 3 leaves
								// 170, whatever hunpo held before.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The objective is reset to 0 here too, so a failed roll clears
								// the extra-ingredient state in the same way a success does.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Between progress 50 and 70, slots 3-7 must hold the exact extra ingredients
				if (getEntityScore("中途加材料", entity) != 1) {
					// The window is inclusive at both ends and is checked before the failure test
					// at 70, so ingredients present on the call that reaches 70 still count and
					// prevent that failure.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Each nested test needs the exact item and the exact count: 50 in slot 3,
						// 30 in slots 4 and 5, and 10 in slots 6 and 7. A count of 51 or a wrong
						// item in any slot fails the whole chain, and nothing is consumed.
						if (((entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 3) == 50) {
							if (((entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINZANG.get()) && getAmountInGUISlot(entity, 4) == 30) {
								if (((entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_CHAN_CHU_SHI.get()) && getAmountInGUISlot(entity, 5) == 30) {
									if (((entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGHUROU.get()) && getAmountInGUISlot(entity, 6) == 10) {
										if (((entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGLINGROU.get()) && getAmountInGUISlot(entity, 7) == 10) {
											{
												// Setting the objective to 1 first marks the
												// ingredients as supplied; the later checks at 70
												// and 100 both read this value.
												Entity _ent = entity;
												Scoreboard _sc = _ent.level().getScoreboard();
												Objective _so = _sc.getObjective("中途加材料");
												if (_so == null)
													_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
												_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
											}
											// A slot 3 stack carrying either the ben_ming_gu or
											// the lian_gu_shi_bao_liu enchantment at any nonzero
											// level is kept. getOrThrow throws if either key is
											// absent from the enchantment registry.
											if ((((entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(3).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
													|| (((entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(3).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot) {
													// The copy goes to the slot ten places higher (3 to
													// 13) and replaces whatever that slot held.
													ItemStack copyItemstack = ((entity instanceof Player _playerHasItem6 && _playerHasItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot1 ? _slot1.getSlots().get(3).getItem() : ItemStack.EMPTY).copy());
													copyItemstack.setCount(getAmountInGUISlot(entity, 3));
													_slot.getSlots().get(13).set(copyItemstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Slots 4–7 repeat the same test and map 4 to 14, 5 to
											// 15, 6 to 16 and 7 to 17.
											if ((((entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(4).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
													|| (((entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(4).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot) {
													ItemStack copyItemstack = ((entity instanceof Player _playerHasItem6 && _playerHasItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot1 ? _slot1.getSlots().get(4).getItem() : ItemStack.EMPTY).copy());
													copyItemstack.setCount(getAmountInGUISlot(entity, 4));
													_slot.getSlots().get(14).set(copyItemstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											if ((((entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(5).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
													|| (((entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(5).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot) {
													ItemStack copyItemstack = ((entity instanceof Player _playerHasItem6 && _playerHasItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot1 ? _slot1.getSlots().get(5).getItem() : ItemStack.EMPTY).copy());
													copyItemstack.setCount(getAmountInGUISlot(entity, 5));
													_slot.getSlots().get(15).set(copyItemstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											if ((((entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(6).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
													|| (((entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(6).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot) {
													ItemStack copyItemstack = ((entity instanceof Player _playerHasItem6 && _playerHasItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot1 ? _slot1.getSlots().get(6).getItem() : ItemStack.EMPTY).copy());
													copyItemstack.setCount(getAmountInGUISlot(entity, 6));
													_slot.getSlots().get(16).set(copyItemstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											if ((((entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(7).getItem() : ItemStack.EMPTY)
													.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
													|| (((entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(7).getItem() : ItemStack.EMPTY)
															.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot) {
													ItemStack copyItemstack = ((entity instanceof Player _playerHasItem6 && _playerHasItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot1 ? _slot1.getSlots().get(7).getItem() : ItemStack.EMPTY).copy());
													copyItemstack.setCount(getAmountInGUISlot(entity, 7));
													_slot.getSlots().get(17).set(copyItemstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// All five input slots are emptied whether or not they
											// were copied. Unenchanted ingredients are consumed
											// here, while enchanted ones stay in 13–17 until the
											// run ends.
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot) {
												_slot.getSlots().get(3).set(ItemStack.EMPTY);
												_slot.getSlots().get(4).set(ItemStack.EMPTY);
												_slot.getSlots().get(5).set(ItemStack.EMPTY);
												_slot.getSlots().get(6).set(ItemStack.EMPTY);
												_slot.getSlots().get(7).set(ItemStack.EMPTY);
												_player.containerMenu.broadcastChanges();
											}
										}
									}
								}
							}
						}
					}
				}
				// Progress reached 70 without the extra ingredients: the refinement fails
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// This failure applies the same damage and hunpo rule as a failed roll at 100.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// The message is shown only on the server side, matching the other two
					// messages.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// The extra ingredients never arrived in this case, so slots 10–17 hold only
					// what was placed there before, and all of it is returned.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// The loop covers slots 10 through 17 inclusive, eight slots. Each stack
						// is copied and given back before its slot is emptied, with the same
						// result as the unrolled failure branch above.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resetting the objective to 0 keeps a stale value from affecting the next
						// run.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the refinement. Progress, GuFang and LianGu return to their idle
						// values, and the stacks kept in slots 10–17 go back to the player.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						// Clearing LianGu stops later calls at the first check, so no further
						// progress, effect or penalty occurs until the flag is set again.
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the score of the entity's scoreboard name under the given objective, or 0 when the
	 * objective does not exist. When the objective exists, getOrCreatePlayerScore adds an entry
	 * for that name if none is there yet.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu. It returns 0 when the
	 * entity is not a player or the open menu is not a MenuAccessor, and slot indices use the same
	 * numbering as execute.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// The null check guards the returned stack, and an empty stack reports a count of 0.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

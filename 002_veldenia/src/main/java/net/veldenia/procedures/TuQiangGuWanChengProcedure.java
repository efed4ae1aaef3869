/*
 * Advances and settles one refinement run kept in the entity's PLAYER_VARIABLES attachment, one
 * step per call. While LianGu is set, each call refreshes a hidden effect and bumps the lg_ke
 * counter; with GuFang at 107 that counter drives LianGuJinDu from 0 up to 100. Between progress
 * 50 and 70, an exact set of materials must be found in menu slots 3–7, which sets the "中途加材料"
 * scoreboard score to 1; reaching 70 without it fails the run. At 100 a random roll either places
 * a TU_QIANG_GU in slot 9 or fails with damage, a hunpo reset and the return of the stacks in
 * slots 10–17. Menu work needs the player's open container to be a VeldeniaModMenus.MenuAccessor,
 * and every attachment change is marked dirty for sync.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Only static code: execute does the work, and the two private helpers read a scoreboard score and
 * a menu slot's count.
 */
public class TuQiangGuWanChengProcedure {
	/**
	 * Meant to be called repeatedly for the same entity. The run's state lives only in the
	 * attachment and the scoreboard, so every caller shares it; nothing happens unless LianGu is
	 * true.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect lasts 10 ticks, with ambient and visible both false, so it stays on only
			// while calls keep refreshing it; it is added only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call while LianGu is set, whatever GuFang holds, but it is
				// reset only inside the GuFang 107 branch below.
				var _pv = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_pv.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_pv.markSyncDirty();
			}
			// Only GuFang 107 drives progress and settlement here; any other value leaves the call
			// at the effect and the counter.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 107) {
				// Progress moves one step each time lg_ke/20 reaches 1.5, and lg_ke restarts at 0
				// then. LianGuJinDu changes only here, right after lg_ke is zeroed, so the checks
				// for 100 and 70 below always see lg_ke at 0.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) / 20 >= 1.5) {
					{
						var _pv = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_pv.lg_ke = 0;
						_pv.markSyncDirty();
					}
					{
						var _pv = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_pv.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_pv.markSyncDirty();
					}
				}
				// Reaching 100 normally needs the marker, because reaching 70 without it resets
				// progress further down. If the score is not 1 here anyway, the three resets still
				// end the run, with no roll, no item and no penalty.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// Progress, recipe id and flag are cleared before the roll, so the run
						// ends whichever way the roll goes.
						var _pv = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_pv.LianGuJinDu = 0;
						_pv.markSyncDirty();
					}
					{
						var _pv = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_pv.GuFang = 0;
						_pv.markSyncDirty();
					}
					{
						var _pv = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_pv.LianGu = false;
						_pv.markSyncDirty();
					}
					// Only a run whose marker is 1 gets rolled.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7 plus 0.001 per liupai_liandao plus 0.01 per
						// LianGuChengGongLv; for example, 100 and 5 give 0.7 + 0.1 + 0.05 = 0.85.
						// A sum of 1 or more always succeeds, since Math.random() stays below 1.
						if (Math.random() < (0.7 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.TU_QIANG_GU.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_ma.getSlots().get(9).getItem().isEmpty())
									_ma.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Sends the changed slot contents of the open menu to the client.
								_player.containerMenu.broadcastChanges();
							}
							// Sent only from the server, as a chat line rather than the action
							// bar, since the overlay flag is false.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								var _pv = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the next
								// success chance by 0.003.
								_pv.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_pv.markSyncDirty();
							}
							// Putting the marker back to 0 lets the 50..70 material check run
							// again in the next refinement; the objective is created first if it
							// is missing.
							Entity _entity = entity;
							Scoreboard _sc = _entity.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
							// On success the stacks in slots 10–17 are cleared without being
							// returned, so the materials kept there are spent.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(10).set(ItemStack.EMPTY);
								_ma.getSlots().get(11).set(ItemStack.EMPTY);
								_ma.getSlots().get(12).set(ItemStack.EMPTY);
								_ma.getSlots().get(13).set(ItemStack.EMPTY);
								_ma.getSlots().get(14).set(ItemStack.EMPTY);
								_ma.getSlots().get(15).set(ItemStack.EMPTY);
								_ma.getSlots().get(16).set(ItemStack.EMPTY);
								_ma.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Failure hands slots 10–17 back one by one. Each stack is copied,
							// given the count from getAmountInGUISlot, and passed to
							// ItemHandlerHelper, which drops near the player whatever does not fit
							// in the inventory.
							if (entity instanceof Player _player) {
								ItemStack _retstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? (_mat.getSlots().get(10).getItem()) : ItemStack.EMPTY).copy();
								_retstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _retstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _retstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? (_mat.getSlots().get(11).getItem()) : ItemStack.EMPTY).copy();
								_retstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _retstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _retstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? (_mat.getSlots().get(12).getItem()) : ItemStack.EMPTY).copy();
								_retstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _retstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _retstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? (_mat.getSlots().get(13).getItem()) : ItemStack.EMPTY).copy();
								_retstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _retstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _retstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? (_mat.getSlots().get(14).getItem()) : ItemStack.EMPTY).copy();
								_retstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _retstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _retstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? (_mat.getSlots().get(15).getItem()) : ItemStack.EMPTY).copy();
								_retstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _retstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _retstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? (_mat.getSlots().get(16).getItem()) : ItemStack.EMPTY).copy();
								_retstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _retstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _retstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? (_mat.getSlots().get(17).getItem()) : ItemStack.EMPTY).copy();
								_retstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _retstack);
							}
							// The slots are emptied only after all eight copies have been handed
							// out, so each copy reads its stack before it is removed.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(10).set(ItemStack.EMPTY);
								_ma.getSlots().get(11).set(ItemStack.EMPTY);
								_ma.getSlots().get(12).set(ItemStack.EMPTY);
								_ma.getSlots().get(13).set(ItemStack.EMPTY);
								_ma.getSlots().get(14).set(ItemStack.EMPTY);
								_ma.getSlots().get(15).set(ItemStack.EMPTY);
								_ma.getSlots().get(16).set(ItemStack.EMPTY);
								_ma.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Damage is zhuanshu × 10 from a generic damage source; with zhuanshu
							// 3 the entity takes 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								var _pv = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not lowered from its current
								// value: zuida_hunpo 200 and zhuanshu 3 leave hunpo at 170, even
								// if it was lower before.
								_pv.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
								_pv.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							// The marker is reset here just as in the success branch, so every
							// settled roll leaves it at 0.
							Entity _entity = entity;
							Scoreboard _sc = _entity.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
						}
					}
				}
				// Materials added mid-refinement (progress 50..70) are moved into slots 13-17 if enchanted, otherwise consumed
				if (getEntityScore("中途加材料", entity) != 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)) {
					// The match needs exact counts: slots 3 and 7 must each hold 50 GUCAIYUANSHI,
					// and slots 4–6 must each hold 64 dirt, so one item more or less fails it.
					// Once a match sets the marker to 1, the outer test keeps this block from
					// running again in the same run.
					if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 50
							&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.DIRT.asItem() && getAmountInGUISlot(entity, 4) == 64
							&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.DIRT.asItem() && getAmountInGUISlot(entity, 5) == 64
							&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.DIRT.asItem() && getAmountInGUISlot(entity, 6) == 64
							&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 7) == 50) {
						Entity _entity = entity;
						Scoreboard _sc = _entity.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// A score of 1 is what keeps the run alive at progress 70 and lets the
						// roll at 100 happen.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(1);
						// A slot's stack is kept if it has a nonzero level of either
						// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu. The second lookup
						// runs only when the first finds nothing, and getOrThrow throws if either
						// enchantment is absent from the registry.
						if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) == true
								|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) == true))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							// The whole stack, enchantments included, is copied with its full
							// count and overwrites whatever slot 13 held; slots 4–7 map the same
							// way onto 14–17.
							ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? (_mat.getSlots().get(3).getItem()) : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_ma.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) == true
								|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) == true))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? (_mat.getSlots().get(4).getItem()) : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_ma.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) == true
								|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) == true))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? (_mat.getSlots().get(5).getItem()) : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_ma.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) == true
								|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) == true))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? (_mat.getSlots().get(6).getItem()) : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_ma.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) == true
								|| (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) == true))
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? (_mat.getSlots().get(7).getItem()) : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_ma.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
							// Slots 3–7 are emptied after the copies are made. Unenchanted
							// materials are used up, while enchanted ones survive in 13–17, to be
							// returned on failure or cleared on success.
							_ma.getSlots().get(3).set(ItemStack.EMPTY);
							_ma.getSlots().get(4).set(ItemStack.EMPTY);
							_ma.getSlots().get(5).set(ItemStack.EMPTY);
							_ma.getSlots().get(6).set(ItemStack.EMPTY);
							_ma.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// This is the last step of the 50..70 window. Without the marker, the run fails
				// with the same damage and hunpo loss as a failed roll, and likewise the stacks
				// kept in slots 10–17 go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// This check runs after the window check in the same call, so a match found
					// exactly at progress 70 sets the marker first and avoids this failure.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						var _pv = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_pv.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
						_pv.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Unlike the failure at 100, each copy keeps the stack's own count instead
						// of reading it through getAmountInGUISlot, and each slot is emptied right
						// after its stack is handed out.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					Entity _entity = entity;
					Scoreboard _sc = _entity.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料");
					if (_so == null)
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
					{
						// With LianGu false and GuFang 0, later calls skip everything, including
						// the effect and the counter, until LianGu is set again.
						var _pv = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_pv.LianGuJinDu = 0;
						_pv.markSyncDirty();
					}
					{
						var _pv = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_pv.GuFang = 0;
						_pv.markSyncDirty();
					}
					{
						var _pv = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_pv.LianGu = false;
						_pv.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise it looks up the score by scoreboard
	 * name and creates an entry at 0 if the holder has none, so a missing objective and a fresh
	 * entry both read as 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		return (_so != null) ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get() : 0;
	}

	/**
	 * Returns 0 for a non-player, for a player whose open menu is not a MenuAccessor, and for an
	 * empty slot, so the exact-count checks above can only match for a player with that menu open.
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

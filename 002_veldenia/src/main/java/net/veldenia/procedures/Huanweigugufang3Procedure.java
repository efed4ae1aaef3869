/*
 * Advances a timed crafting process kept in the player's PLAYER_VARIABLES data while LianGu is
 * true, and settles its outcome from items in the open menu when that menu is a
 * VeldeniaModMenus.MenuAccessor. Each call raises lg_ke, and when GuFang is 470 every 30 calls
 * turn into one point of LianGuJinDu. While LianGuJinDu is between 50 and 70, a fixed set of
 * stacks in slots 3–7 sets a per-player scoreboard flag to 1 and moves enchanted stacks into slots
 * 13–17. Reaching 70 without the flag fails the craft. At 100 a random roll either places one
 * product in slot 9 or hurts the player and returns the stacks held in slots 10–17. Both end paths
 * clear LianGu, GuFang and LianGuJinDu.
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
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Huanweigugufang3Procedure {
	/**
	 * Returns at once for a null entity and does nothing while LianGu is false, so the counters
	 * below only move during an active craft. It reads PLAYER_VARIABLES again for almost every
	 * field and calls markSyncDirty after each group of writes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Reapplied on every call, server side only, with a 10-tick duration, amplifier 0 and
			// both boolean flags false. It lapses unless calls keep arriving within that span.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke rises by 1 on every call whatever GuFang holds. Only the GuFang 470 branch
				// below reads it and resets it.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 470) {
				// lg_ke / 20 >= 1.5 is the same as lg_ke >= 30. After 30 calls lg_ke returns to 0
				// and LianGuJinDu gains 1, so 100 is reached after 3000 calls from zero.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// The exact comparison holds because this method only ever moves LianGuJinDu from
				// 0.0 in whole steps of 1.0. The reset below runs whatever the flag holds, and
				// only the roll depends on it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The score is 1 only after the midway block below has accepted the materials.
					// getEntityScore gives 0 when the objective does not exist yet.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.7 + liupai_liandao × 0.001 + LianGuChengGongLv ×
						// 0.01. For example, values of 50 and 5 give 0.7 + 0.05 + 0.05 = 0.8. A
						// sum of 1 or more always succeeds, because Math.random() stays below 1.
						if ((Math.random()) < (0.7 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)))) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor e) {
								@SuppressWarnings({"unchecked", "rawtypes"})
								ItemStack stack = new ItemStack(VeldeniaModItems.HUANWEIGU.get()).copy();
								// Exactly one product per success, on a fresh stack that is not
								// tied to any slot.
								stack.setCount(1);
								if (e.getSlots().get(9).getItem().isEmpty())
									e.getSlots().get(9).set(stack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, stack);
								// Sends the slot change to the client side of the menu. Without
								// it, the client would not see the product until some later sync.
								_player.containerMenu.broadcastChanges();
							}
							// The success and failure branches send different messages, and both
							// are sent only from the server.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 3 to liupai_liandao, which raises the next
								// roll's chance by 0.003.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								// Resets the flag to 0 and creates the dummy integer objective
								// first if it is missing, so the next craft has to add the midway
								// materials again.
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								ScoreAccess _sc2 = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_sc2.set(0);
							}
							// On success the stacks held in slots 10–17 are used up instead of
							// returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor e) {
								e.getSlots().get(10).set(ItemStack.EMPTY);
								e.getSlots().get(11).set(ItemStack.EMPTY);
								e.getSlots().get(12).set(ItemStack.EMPTY);
								e.getSlots().get(13).set(ItemStack.EMPTY);
								e.getSlots().get(14).set(ItemStack.EMPTY);
								e.getSlots().get(15).set(ItemStack.EMPTY);
								e.getSlots().get(16).set(ItemStack.EMPTY);
								e.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							if (entity instanceof Player _player) {
								// Hands back the slot 10 stack as a copy. Its count comes from
								// getAmountInGUISlot on the same slot, so the full stack goes
								// back. An empty slot yields an empty copy. The seven blocks that
								// follow do the same for slots 11–17.
								ItemStack _setstack = ((_player instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((_player instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((_player instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((_player instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((_player instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((_player instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((_player instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((_player instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight hand-backs, because
							// clearing first would leave nothing to copy.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor e) {
								e.getSlots().get(10).set(ItemStack.EMPTY);
								e.getSlots().get(11).set(ItemStack.EMPTY);
								e.getSlots().get(12).set(ItemStack.EMPTY);
								e.getSlots().get(13).set(ItemStack.EMPTY);
								e.getSlots().get(14).set(ItemStack.EMPTY);
								e.getSlots().get(15).set(ItemStack.EMPTY);
								e.getSlots().get(16).set(ItemStack.EMPTY);
								e.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Damage of zhuanshu × 10 from the generic damage type. For example,
							// zhuanshu 2 deals 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is overwritten from zuida_hunpo, not reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 2 it becomes 80
								// whatever it held before.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								ScoreAccess _sc2 = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_sc2.set(0);
							}
						}
					}
				}
				// materials added midway (progress 50-70): enchanted ones are moved to slots 13-17, then slots 3-7 are cleared
				if (getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 64 && (((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QIANSHOUWANGBAOZHUA.get()
								&& getAmountInGUISlot(entity, 4) == 1 && (((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.BAISHOUBAOYAN.get()
								&& getAmountInGUISlot(entity, 5) == 10 && (((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(6).getItem() : ItemStack.EMPTY))
										.getItem() == VeldeniaModItems.QIANSHOUWANGBAOYAN.get()
								&& getAmountInGUISlot(entity, 6) == 1 && (((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(7).getItem() : ItemStack.EMPTY))
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 7) == 64)) {
					{
						// The match is exact. Slots 3 and 7 each need exactly 64 GUCAIYUANSHI,
						// slot 4 one QIANSHOUWANGBAOZHUA, slot 5 ten BAISHOUBAOYAN and slot 6 one
						// QIANSHOUWANGBAOYAN, so 63 in slot 3 does not count. LianGuJinDu must
						// also be between 50 and 70 inclusive.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
						if (_so == null) {
							_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						ScoreAccess _sc2 = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						// The block's own condition requires a score other than 1, so setting it
						// to 1 here lets the materials be taken only once per craft.
						_sc2.set(1);
					}
					//3
					if ((((entity instanceof Player _plrCldCheck10 && _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| ((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor e) {
						// A slot 3 stack that carries ben_ming_gu or lian_gu_shi_bao_liu at any
						// nonzero level is copied with its full count into slot 13, replacing
						// whatever was there. Stacks without either enchantment are used up when
						// slots 3–7 are cleared. Both keys go through lookupOrThrow and
						// getOrThrow, so an enchantment missing from the registry throws.
						@SuppressWarnings({"unchecked", "rawtypes"})
						ItemStack _setstack = ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						e.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					//4
					if ((((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| ((entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor e) {
						// Same rule for slot 4, moving into slot 14. Each target is the source
						// slot plus 10, so slots 10–12 are never written by this block.
						@SuppressWarnings({"unchecked", "rawtypes"})
						ItemStack _setstack = ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						e.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					//5
					if ((((entity instanceof Player _plrCldCheck24 && _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| ((entity instanceof Player _plrCldCheck25 && _plrCldCheck25.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor e) {
						// Same rule for slot 5, moving into slot 15.
						@SuppressWarnings({"unchecked", "rawtypes"})
						ItemStack _setstack = ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						e.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					//6
					if ((((entity instanceof Player _plrCldCheck31 && _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| ((entity instanceof Player _plrCldCheck32 && _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor e) {
						// Same rule for slot 6, moving into slot 16.
						@SuppressWarnings({"unchecked", "rawtypes"})
						ItemStack _setstack = ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						e.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					//7
					if ((((entity instanceof Player _plrCldCheck38 && _plrCldCheck38.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| ((entity instanceof Player _plrCldCheck39 && _plrCldCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor e) {
						// Same rule for slot 7, moving into slot 17.
						@SuppressWarnings({"unchecked", "rawtypes"})
						ItemStack _setstack = ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor e2) ? e2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						e.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Runs after all five checks, since they read slots 3–7 and would find nothing
					// once these slots are emptied.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor e) {
						e.getSlots().get(3).set(ItemStack.EMPTY);
						e.getSlots().get(4).set(ItemStack.EMPTY);
						e.getSlots().get(5).set(ItemStack.EMPTY);
						e.getSlots().get(6).set(ItemStack.EMPTY);
						e.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// The midway block runs just before this check. Materials supplied on the very
				// call that reaches 70 therefore set the flag in time and avoid this failure.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// Same penalty as a failed roll at 100, and likewise the stacks kept in slots
					// 10–17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Each slot is copied before it is set to ItemStack.EMPTY, and the copy
						// keeps the full count.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The flag is reset only after the hand-back, as on the failed roll at
						// 100.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
						if (_so == null) {
							_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						ScoreAccess _sc2 = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_sc2.set(0);
					}
					{
						// Ends the craft. With LianGu false, later calls skip everything past the
						// first check until some other code sets it again.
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
	 * Reads the entity's score under the named objective by its scoreboard name. Returns 0 when
	 * the objective is missing. getOrCreatePlayerScore adds an entry when the entity has none yet,
	 * so the first read also creates it.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = _scoreboard.getObjective(score);
		if (_scoreboardObjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in slot sltid of the open menu. Returns 0 when the entity is
	 * not a player or the menu is not a MenuAccessor. The result feeds both the exact-count checks
	 * and the counts of copied stacks.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
